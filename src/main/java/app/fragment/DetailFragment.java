/*
 * Lists every network of the latest scan in a RecyclerView backed by a HistoryAdapter. The
 * fragment is itself a scanner listener while resumed. Each update hands the sample's networks to
 * a NetworkListUpdater of type 3 working on this fragment. The refresh on resume fills the list
 * without waiting for the next scan.
 */
package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jjoe64.graphview.GraphView;

import app.adapter.HistoryAdapter;
import app.adapter.NetworkListUpdater;
import app.services.AppServices;

import graph.Graph;

import sample.Sample;

/**
 * The analyzer's detail tab: every network of the last scan as a card.
 */
public final class DetailFragment extends Fragment implements Graph {
    public HistoryAdapter allNetworkAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(requireContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        allNetworkAdapter = new HistoryAdapter((AppCompatActivity) requireActivity());
        recyclerView.setAdapter(allNetworkAdapter);
        return recyclerView;
    }

    @Override
    public void onResume() {
        super.onResume();
        AppServices.INSTANCE.getScanner().listeners.add(this);
        AppServices.INSTANCE.refresh();
    }

    @Override
    public void onPause() {
        // The listener is removed before super.onPause, so a paused fragment gets no further
        // samples.
        AppServices.INSTANCE.getScanner().listeners.remove(this);
        super.onPause();
    }

    @Override
    public void update(Sample sample) {
        new NetworkListUpdater(3, this).dispatch(sample.networks);
    }

    @Override
    public GraphView getGraphView() {
        // This screen has no chart, so it returns null; implementing Graph lets it join the
        // scanner's listeners.
        return null;
    }
}
