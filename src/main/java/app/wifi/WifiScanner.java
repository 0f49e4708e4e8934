package app.wifi;

import android.net.wifi.WifiManager;
import android.content.IntentFilter;

import app.action.AnalyzerSettings;
import app.scan.ScanCallback;
import app.schedule.ScanScheduler;
import app.transform.ResultTransformer;
import app.wrapper.WifiManagerWrapper;

import graph.Graph;

import sample.Sample;

import java.util.ArrayList;

/**
 * The analyzer's scanner: requests scans, takes results through its receiver and callback, and
 * publishes each scan as a Sample to the registered graphs and lists.
 */
public final class WifiScanner {
    public final WifiManagerWrapper wifiManagerWrapper;
    public final AnalyzerSettings settings;
    public final ScanCallback permissionService;
    public final ResultTransformer transformer;
    public ScanScheduler periodicScan;
    public ScanCallback scannerCallback;
    public ScanResultsReceiver scanResultsReceiver;
    /**
     * Every listener is cast to Graph in publish, so any other object fails there.
     */
    public final ArrayList listeners = new ArrayList();
    // The networks of the last published scan.
    public final ArrayList scanResults = new ArrayList();
    public int scanCount;

    public WifiScanner(WifiManagerWrapper wifiManagerWrapper, AnalyzerSettings settings, ScanCallback permissionService, ResultTransformer transformer) {
        this.wifiManagerWrapper = wifiManagerWrapper;
        this.settings = settings;
        this.permissionService = permissionService;
        this.transformer = transformer;
    }

    // Requests a scan (fresh results arrive through the receiver) and publishes the results the
    // WifiManager holds now.
    public void refresh() {
        // The flag keeps the receiver from being registered again on later refreshes. Registering
        // before startScan means the broadcast for this scan is not missed. scanResultsReceiver
        // and scannerCallback must be set before refresh is called.
        if (!scanResultsReceiver.registered) {
            scanResultsReceiver.context.registerReceiver(scanResultsReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
            scanResultsReceiver.registered = true;
        }
        // The boolean result is ignored, so a refused or failed request still goes on to publish
        // the results held now.
        wifiManagerWrapper.startScan();
        scannerCallback.onScanResultsUpdated();
    }

    public void publish() {
        // Cleared first, so each publish replaces the last scan's networks instead of appending to
        // them.
        scanResults.clear();
        scanResults.addAll(transformer.transform(wifiManagerWrapper.connectedBssid()));
        // The sample gets its own copy, so the next publish's clear cannot change a sample a graph
        // still holds. Samples are numbered 0, 1, 2 and so on.
        Sample sample = new Sample(scanCount++, new ArrayList(scanResults));
        // Iterates over a copy, so a graph that adds or removes listeners during update does not
        // break the loop.
        for (Object listener : new ArrayList(listeners)) {
            ((Graph) listener).update(sample);
        }
    }
}
