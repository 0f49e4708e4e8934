package com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AlertDialog;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.R;

import ads.AdManager;
import app.adapter.HistoryAdapter;
import app.dispatch.DispatchAdapter;
import app.history.FinishOnAdCloseListener;
import config.AdConfig;

/**
 * Lists the saved speed tests, newest first. A row opens its result, the clear button asks before
 * deleting every record, and back leaves through an interstitial.
 */
public class HistoryActivity extends BaseActivity {
    public static final int REQUEST_CODE = 0;
    public View dialogView;
    public AlertDialog dialog;
    public app.database.SpeedHistoryRepository repository;
    public HistoryAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_history);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.history_main), new DispatchAdapter(25));
        // Listener mode 0 is the clear button and mode 1 is back.
        findViewById(R.id.history_clear).setOnClickListener(new HistoryButtonListener(this, 0));
        findViewById(R.id.history_back).setOnClickListener(new HistoryButtonListener(this, 1));
        repository = new app.database.SpeedHistoryRepository(this);
        // Opened before reloadHistory reads the records.
        repository.openDatabase();
        adapter = new HistoryAdapter(this);
        RecyclerView list = findViewById(R.id.history_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        reloadHistory();
    }

    /** Reads every stored record again and shows it. */
    public final void reloadHistory() {
        // Copied into a new list on each call, so the adapter never shares the list it was given.
        adapter.submitList(new ArrayList<>(app.database.SpeedHistoryRepository.loadAllRecords()));
    }

    /**
     * Back does not finish directly; the callback finishes the screen after the ad.
     */
    @Override
    public final void handleBack() {
        // Leaving this screen goes through an interstitial; the callback finishes after the ad.
        AdManager.showAd(this, AdConfig.historyBackInterstitialEnabled, new FinishOnAdCloseListener(25, this));
    }
}
