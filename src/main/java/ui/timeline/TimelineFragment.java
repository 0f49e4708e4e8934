/*
 * Shows a network list in a RecyclerView, one chart per band in a ViewFlipper, and
 * pull-to-refresh. onCreateView inflates the binding, and onViewCreated wires the adapter, the
 * refresh listener and a new TimeGraphGroup. onResume adds that group to the shared scanner's
 * listeners and onPause removes it, so samples reach the charts only while resumed. Each null
 * check on a field set in an earlier lifecycle step calls throwUninitialized and then throws, so
 * using a field before it is assigned fails fast.
 */
package ui.timeline;

import app.adapter.NetworkListUpdater;

import databinding.TimelineBinding;

import app.adapter.HistoryAdapter;
import app.services.AppServices;
import app.wifi.WifiScanner;

import com.jjoe64.graphview.GraphView;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.Iterator;

public final class TimelineFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    public TimeGraphGroup timeGraphGroup;
    public HistoryAdapter allNetworkAdapter;
    public SwipeRefreshLayout swipeRefresh;
    public TimelineBinding binding;

    @Override // Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        binding = TimelineBinding.inflate(layoutInflater, viewGroup);
        return (LinearLayout) binding.root;
    }

    @Override // Fragment
    public final void onPause() {
        WifiScanner scanner = AppServices.INSTANCE.getScanner();
        TimeGraphGroup timeGraphs = timeGraphGroup;
        if (timeGraphs != null) {
            // Pairs with the add in onResume; if it were skipped, the scanner would keep holding
            // the group and feeding it samples while the fragment is off-screen.
            scanner.listeners.remove(timeGraphs);
            // super.onPause is reached only on the non-null path; the else branch throws before
            // it.
            super.onPause();
            return;
        }
        NetworkListUpdater.throwUninitialized("timeGraphGroup");
        throw null;
    }

    @Override // Fragment
    public final void onResume() {
        super.onResume();
        WifiScanner scanner = AppServices.INSTANCE.getScanner();
        TimeGraphGroup timeGraphs = timeGraphGroup;
        if (timeGraphs != null) {
            scanner.listeners.add(timeGraphs);
            // Each resume asks for a scan at once, so charts need not wait for the next scheduled
            // one.
            onRefresh();
        } else {
            NetworkListUpdater.throwUninitialized("timeGraphGroup");
            throw null;
        }
    }

    @Override // Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // A fresh adapter is made on every view creation; requireActivity throws when detached,
        // and the cast needs the host to be an AppCompatActivity.
        HistoryAdapter listAdapter = new HistoryAdapter((AppCompatActivity) requireActivity());
        allNetworkAdapter = listAdapter;
        if (binding == null) {
            NetworkListUpdater.throwUninitialized("binding");
            throw null;
        }
        ((RecyclerView) binding.recyclerView).setAdapter(listAdapter);
        if (binding == null) {
            NetworkListUpdater.throwUninitialized("binding");
            throw null;
        }
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) binding.refreshLayout;
        this.swipeRefresh = swipeRefreshLayout;
        swipeRefreshLayout.setOnRefreshListener(this);
        // On API 28 exactly, the gesture is disabled and any spinner cleared, though onResume
        // still calls onRefresh directly.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
            if (swipeRefresh == null) {
                NetworkListUpdater.throwUninitialized("swipeRefreshLayout");
                throw null;
            }
            swipeRefresh.setRefreshing(false);
            swipeRefresh.setEnabled(false);
        }
        // Created here, after the views exist, because onResume dereferences timeGraphGroup and
        // runs after view creation.
        TimeGraphGroup timeGraphs = new TimeGraphGroup(new NetworkListUpdater(9, this));
        timeGraphGroup = timeGraphs;
        Iterator it = timeGraphs.getCharts().iterator();
        while (it.hasNext()) {
            GraphView chartView = (GraphView) it.next();
            if (binding == null) {
                NetworkListUpdater.throwUninitialized("binding");
                throw null;
            }
            ((ViewFlipper) binding.flipper).addView(chartView);
        }
    }

    @Override // SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        if (swipeRefresh != null) {
            // The spinner is shown, a scan requested, and the spinner hidden in one call, so it
            // clears as soon as refresh() returns rather than when results arrive.
            swipeRefresh.setRefreshing(true);
            AppServices.INSTANCE.getScanner().refresh();
        } else {
            NetworkListUpdater.throwUninitialized("swipeRefreshLayout");
            throw null;
        }
        if (swipeRefresh == null) {
            NetworkListUpdater.throwUninitialized("swipeRefreshLayout");
            throw null;
        }
        swipeRefresh.setRefreshing(false);
    }
}
