/*
 * Routes one scan's network list to the allNetworkAdapter of the fragment held in captured,
 * picking the fragment type by caseIndex. dispatch is the only entry point: case 3 casts captured
 * to DetailFragment, case 9 to TimelineFragment, and any other case index returns without doing
 * anything.
 */
package app.adapter;

import app.fragment.DetailFragment;

import java.util.List;

import ui.timeline.TimelineFragment;

/**
 * Hands each scan's network list to a tab's list adapter: case 3 the detail tab, case 9 the
 * time tab.
 */
public final class NetworkListUpdater {
    /**
     * Fixed at construction; only 3 and 9 lead to work in dispatch.
     */
    public final int caseIndex;
    /**
     * Must be a DetailFragment for case 3 and a TimelineFragment for case 9, or the cast in
     * dispatch throws ClassCastException.
     */
    public final Object captured;

    public NetworkListUpdater(int caseIndex, Object captured) {
        this.caseIndex = caseIndex;
        this.captured = captured;
    }

    /**
     * Always throws IllegalStateException naming the property, so a call to it never returns.
     */
    public static void throwUninitialized(String name) {
        throw new IllegalStateException("lateinit property " + name + " has not been initialized");
    }

    public final void dispatch(Object networks) {
        Object captured = this.captured;
        switch (caseIndex) {
            case 3:
                List list = (List) networks;
                HistoryAdapter adapter = ((DetailFragment) captured).allNetworkAdapter;
                // A null adapter makes dispatch throw rather than skip the list.
                if (adapter == null) {
                    throwUninitialized("allNetworkAdapter");
                    throw null;
                }
                adapter.submitList(list);
                return;
            case 9:
                List list3 = (List) networks;
                HistoryAdapter adapter2 = ((TimelineFragment) captured).allNetworkAdapter;
                if (adapter2 == null) {
                    throwUninitialized("allNetworkAdapter");
                    throw null;
                }
                adapter2.submitList(list3);
                return;
            default:
                return;
        }
    }
}
