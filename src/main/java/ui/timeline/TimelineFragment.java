package ui.timeline;

import store.ActionDispatcher;

import databinding.LayoutBinding;

import intrinsics.Intrinsics;

import refresh.RefreshListener;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.firewall.BaseFragment;
import app.wifi.StatsRepository;

import chart.ChartView;

import core.AppServices;

import list.TimelineListAdapter;

import java.util.ArrayList;
import java.util.Iterator;

public final class TimelineFragment extends BaseFragment implements RefreshListener {
    public TimelineEventAdapter timeGraphAdapter;
    public TimelineListAdapter timelineAdapter;
    public SwipeRefreshLayout swipeRefresh;
    public LayoutBinding binding;

    @Override // BaseFragment
    public final View C(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.e("inflater", layoutInflater);
        binding = LayoutBinding.inflate(layoutInflater, viewGroup);
        LinearLayout linearLayout = (LinearLayout) binding.root;
        Intrinsics.d("getRoot(...)", linearLayout);
        return linearLayout;
    }

    @Override // BaseFragment
    public final void H() {
        StatsRepository repository = AppServices.INSTANCE.getStatsRepository();
        TimelineEventAdapter timelineEventAdapter = timeGraphAdapter;
        if (timelineEventAdapter != null) {
            ((ArrayList) repository.listeners).remove(timelineEventAdapter);
            super.H();
            return;
        }
        Intrinsics.j("timeGraphAdapter");
        throw null;
    }

    @Override // BaseFragment
    public final void J() {
        super.J();
        StatsRepository repository = AppServices.INSTANCE.getStatsRepository();
        TimelineEventAdapter timelineEventAdapter = timeGraphAdapter;
        if (timelineEventAdapter != null) {
            ((ArrayList) repository.listeners).add(timelineEventAdapter);
            onRefresh();
        } else {
            Intrinsics.j("timeGraphAdapter");
            throw null;
        }
    }

    @Override // BaseFragment
    public final void N(View view, Bundle bundle) {
        Intrinsics.e("view", view);
        super.N(view, bundle);
        TimelineListAdapter listAdapter = new TimelineListAdapter(Q());
        timelineAdapter = listAdapter;
        if (binding == null) {
            Intrinsics.j("binding");
            throw null;
        }
        ((RecyclerView) binding.recyclerView).setAdapter(listAdapter);
        if (binding == null) {
            Intrinsics.j("binding");
            throw null;
        }
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) binding.refreshLayout;
        this.swipeRefresh = swipeRefreshLayout;
        swipeRefreshLayout.setOnRefreshListener(this);
        if (Build.VERSION.SDK_INT == 28) {
            SwipeRefreshLayout swipeRefreshLayout2 = this.swipeRefresh;
            if (swipeRefreshLayout2 == null) {
                Intrinsics.j("swipeRefreshLayout");
                throw null;
            }
            swipeRefreshLayout2.setRefreshing(false);
            SwipeRefreshLayout swipeRefreshLayout3 = this.swipeRefresh;
            if (swipeRefreshLayout3 == null) {
                Intrinsics.j("swipeRefreshLayout");
                throw null;
            }
            swipeRefreshLayout3.setEnabled(false);
        }
        TimelineEventAdapter timelineEventAdapter = new TimelineEventAdapter(new ActionDispatcher(9, this));
        timeGraphAdapter = timelineEventAdapter;
        Iterator it = ((ArrayList) timelineEventAdapter.getCharts()).iterator();
        while (it.hasNext()) {
            ChartView chartView = (ChartView) it.next();
            if (binding == null) {
                Intrinsics.j("binding");
                throw null;
            }
            ((ViewFlipper) binding.flipper).addView(chartView);
        }
    }

    @Override // RefreshListener
    public final void onRefresh() {
        SwipeRefreshLayout swipeRefreshLayout = swipeRefresh;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(true);
            AppServices.INSTANCE.getStatsRepository().refresh();
        } else {
            Intrinsics.j("swipeRefreshLayout");
            throw null;
        }
        SwipeRefreshLayout swipeRefreshLayout1 = swipeRefresh;
        if (swipeRefreshLayout1 == null) {
            Intrinsics.j("swipeRefreshLayout");
            throw null;
        }
        swipeRefreshLayout1.setRefreshing(false);
    }
}
