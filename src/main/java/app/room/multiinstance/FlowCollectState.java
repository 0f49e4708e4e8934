/*
 * Continuation state for ActionCallback.emit: it keeps the value a step resumed with and a label,
 * and on each resumption passes itself back into emit.
 */
package app.room.multiinstance;

import actions.ActionCallback;
import continuations.SuspendStep;
import suspension.CoroutineState;

public final class FlowCollectState extends SuspendStep {
    public Object result;
    public int label;
    public final ActionCallback owner;

    public FlowCollectState(ActionCallback owner, SuspendStep completion) {
        super(completion);
        this.owner = owner;
    }

    /**
     * Re-runs emit with this same state and returns what emit returns.
     */
    @Override
    public final Object invokeStep(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
