/*
 * Builds one ChannelGraph per WifiBand, puts their views in a ViewFlipper and shows the band
 * chosen in the settings. The whole group listens to the scanner only between onResume and
 * onPause. Each resume also asks for a fresh scan, so the graphs fill without waiting for the next
 * result.
 */
package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;

import app.band.WifiBand;
import app.core.AppContainer;
import app.services.AppServices;

import graph.GraphGroup;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The analyzer's channel tab: the channel graph of the band chosen in the settings.
 */
public final class ChannelFragment extends Fragment {
    public GraphGroup channelGraphs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ArrayList graphs = new ArrayList();
        for (WifiBand band : WifiBand.values()) {
            graphs.add(new ChannelGraph(band));
        }
        channelGraphs = new GraphGroup(graphs);
        ViewFlipper flipper = new ViewFlipper(requireContext());
        for (Object chart : channelGraphs.getCharts()) {
            flipper.addView((View) chart);
        }
        WifiBand band = AppContainer.INSTANCE.settings.find(Arrays.asList(WifiBand.values()), 2131886252, WifiBand.GHZ2);
        // Children are added in WifiBand.values() order, so a band's ordinal is the index of its
        // graph. GHZ2 is passed as the fallback band.
        flipper.setDisplayedChild(band.ordinal());
        return flipper;
    }

    @Override
    public void onResume() {
        super.onResume();
        AppServices.INSTANCE.getScanner().listeners.add(channelGraphs);
        AppServices.INSTANCE.refresh();
    }

    @Override
    public void onPause() {
        AppServices.INSTANCE.getScanner().listeners.remove(channelGraphs);
        super.onPause();
    }
}
