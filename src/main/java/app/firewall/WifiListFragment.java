/*
 * A fragment that lists nearby Wi-Fi access points. onViewCreated registers a connectivity
 * receiver, prepares the list and, when the network is available, starts an
 * ActivityCountdownTimer. scanNetworks rebuilds scanResults from WifiManager results, turning each
 * into a WifiNetwork with a security scheme, a signal percent and a channel, and refreshAdapter
 * then sorts the list and attaches a new ResultAdapter. onResume registers this fragment as the
 * static ConnectivityReceiver listener, and onNetworkConnectionChanged restarts the timer when the
 * connection returns. onDestroy releases the receiver, the timer and that listener slot.
 */
package app.firewall;

import android.net.ConnectivityManager;
import android.content.Context;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.R;
import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.app_class.ApplicationClass;
import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.check_wifi_connection.ConnectivityReceiver;

import ads.AdManager;
import compare.NetworkComparator;
import app.core.NetworkUtils;
import listener.ConnectivityListener;
import model.WifiNetwork;
import settings.AppPreferences;
import viewbinding.WifiListBinding;

import java.util.ArrayList;
import java.util.Collections;

public class WifiListFragment extends BaseFragment implements ConnectivityListener {

    /**
     * Set in onCreateView. onViewCreated and onNetworkConnectionChanged read its offline layout
     * and ad container from it.
     */
    public WifiListBinding binding;
    public FragmentActivity activity;
    public RecyclerView resultList;
    /**
     * Created in onViewCreated and handed by reference to each ResultAdapter. ClickDispatcher also
     * indexes it by adapter position.
     */
    public ArrayList scanResults;
    public TextView emptyView;
    public WifiManager wifiManager;
    public CountDownTimer refreshTimer;
    public AdManager bannerAd;
    public final ConnectivityReceiver connectivityReceiver = new ConnectivityReceiver();
    /**
     * Holds the layout manager state saved before a rescan, which is restored afterwards so the
     * scroll position survives a rebuild.
     */
    public Parcelable layoutState;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // missingId always holds the id being checked, so the exception names the first required
        // view that is absent. For example, if no_result_layout is missing, the message names
        // no_result_layout.
        View root = inflater.inflate(2131492956, container, false);
        int missingId = R.id.advert_layout;
        FrameLayout advertLayout = (FrameLayout) root.findViewById(R.id.advert_layout);
        if (advertLayout != null) {
            missingId = R.id.network_error_layout;
            LinearLayout networkErrorLayout = (LinearLayout) root.findViewById(R.id.network_error_layout);
            if (networkErrorLayout != null) {
                missingId = R.id.no_result_layout;
                if ((LinearLayout) root.findViewById(R.id.no_result_layout) != null) {
                    missingId = R.id.resultList;
                    if ((RecyclerView) root.findViewById(R.id.resultList) != null) {
                        missingId = R.id.emptyView;
                        if ((TextView) root.findViewById(R.id.emptyView) != null) {
                            RelativeLayout rootLayout = (RelativeLayout) root;
                            binding = new WifiListBinding(rootLayout, advertLayout, networkErrorLayout, 3);
                            return rootLayout;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroy() {
        // Failures here are only printed. For example, unregisterReceiver throws
        // IllegalArgumentException if registration failed silently in onViewCreated.
        try {
            if (bannerAd != null)
                bannerAd.destroy();
            if (connectivityReceiver != null)
                activity.unregisterReceiver(connectivityReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
        if (refreshTimer != null)
            refreshTimer.cancel();
        // The static listener is cleared only if it is still this fragment, so a newer listener is
        // not removed.
        if (ConnectivityReceiver.listener == this)
            ConnectivityReceiver.listener = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        ApplicationClass.getInstance().getClass();
        // This runs on every resume, so this fragment takes back the static listener slot from
        // whoever held it.
        ConnectivityReceiver.listener = this;
    }

    @Override
    public final void onViewCreated(View v, Bundle bundle) {
        super.onViewCreated(v, bundle);
        // If getActivity returns null, any earlier activity reference is kept.
        if (getActivity() != null)
            activity = getActivity();
        bannerAd = new AdManager(activity);
        try {
            // Registration errors are swallowed, which leaves the receiver unregistered.
            activity.registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        } catch (Exception ignored) {
        }
        try {
            WifiManager wifiManager = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            this.wifiManager = wifiManager;
            resultList = v.findViewById(R.id.resultList);
            emptyView = v.findViewById(R.id.emptyView);
            resultList.setLayoutManager(new LinearLayoutManager(activity));
            scanResults = new ArrayList();
            if (NetworkUtils.isNetworkAvailable(activity)) {
                // The timer is started only when the network is available. Otherwise the offline
                // layout is shown and no timer exists.
                refreshTimer = new ActivityCountdownTimer(this, 1800, 0).start();
            } else {
                ((LinearLayout) binding.offlineLayout).setVisibility(View.VISIBLE);
                Toast.makeText(activity, 2131886446, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ignored) {
        }
        AppPreferences.getInstance().getClass();
        // Paid versions remove the ad container entirely. Unpaid versions show a banner only while
        // online.
        if (AppPreferences.isPaidVersion()) {
            ((FrameLayout) binding.adContainer).removeAllViews();
            ((FrameLayout) binding.adContainer).setVisibility(View.GONE);
        } else if (NetworkUtils.isNetworkAvailable(activity)) {
            bannerAd.showBanner(true, (FrameLayout) binding.adContainer, getString(2131886124), true);
        } else {
            ((FrameLayout) binding.adContainer).setVisibility(View.GONE);
        }
    }

    public final void refreshAdapter() {
        // The list is sorted in place. A new adapter with a fresh type-0 dispatcher replaces the
        // old one on every refresh.
        Collections.sort(scanResults, new NetworkComparator(12));
        ResultAdapter adapter = new ResultAdapter(this, scanResults);
        adapter.clickHandler = new ClickDispatcher(0, this);
        resultList.setAdapter(adapter);
    }

    public final void scanNetworks() {
        int level;
        // The list is cleared first, so if scanning throws, it stays empty and the empty view is
        // shown.
        scanResults.clear();
        try {
            if (resultList.getLayoutManager() != null)
                layoutState = resultList.getLayoutManager().onSaveInstanceState();
        } catch (Exception ignored) {
        }
        try {
            // startScan is not waited on. getScanResults below returns whatever results the system
            // already has.
            wifiManager.startScan();
        } catch (Exception ignored) {
        }
        try {
            for (ScanResult result : wifiManager.getScanResults()) {
                // Quote characters are stripped from the SSID, and the BSSID is upper-cased for
                // display.
                String ssid = result.SSID.replace("\"", "");
                String bssid = result.BSSID.toUpperCase();
                String capabilities = result.capabilities;
                String[] schemes = {"WEP", "WPA", "WPA2", "WPA-EAP", "IEEE8021X"};
                // Search from the end of the list so the last matching scheme wins
                int i = 4;
                while (true) {
                    if (i < 0) {
                        capabilities = getResources().getString(2131886492);
                        break;
                    }
                    // For example, "[WPA2-PSK-CCMP][ESS]" fails IEEE8021X and WPA-EAP, then
                    // matches WPA2. If nothing matches, a string resource is used instead.
                    if (capabilities.contains(schemes[i])) {
                        capabilities = schemes[i];
                        break;
                    }
                    i--;
                }
                level = result.level;
                // Map the signal level from -100..-50 dBm onto 0..100 percent
                int percent = level <= -100 ? 0 : (level >= -50 ? 100 : (int) (((100.0f * (float) (level + 100)) / 50.0f) + 0.0f));
                int frequency = result.frequency;
                String frequencyText = String.valueOf(frequency);
                // Channel number derived from the frequency in MHz
                int channel = frequency == 2484 ? 14 : frequency < 2484 ? (frequency - 2407) / 5 : (frequency / 5) - 1000;
                String title = ssid + " [" + bssid + "]";
                WifiNetwork network = new WifiNetwork();
                network.ssid = ssid;
                network.title = title;
                network.bssid = bssid;
                network.security = capabilities;
                network.level = level;
                network.percent = percent;
                network.frequency = frequencyText;
                network.channel = String.valueOf(channel);
                scanResults.add(network);
            }
        } catch (Exception ignored) {
        }
        // Both branches rebuild the adapter, but only a non-empty list restores the saved scroll
        // state.
        if (scanResults.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            refreshAdapter();
        } else {
            emptyView.setVisibility(View.GONE);
            refreshAdapter();
            try {
                if (resultList.getLayoutManager() != null)
                    resultList.getLayoutManager().onRestoreInstanceState(layoutState);
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public final void onNetworkConnectionChanged(boolean connected) {
        // A disconnect does nothing here. A connection with no usable network shows the offline
        // layout.
        if (connected) {
            if (NetworkUtils.isNetworkAvailable(activity)) {
                try {
                    if (refreshTimer != null)
                        refreshTimer.cancel();
                    // The old timer is cancelled before a new one starts, so only one refresh
                    // timer runs at a time.
                    refreshTimer = new ActivityCountdownTimer(this, 1800, 0).start();
                } catch (Exception ignored) {
                }
                ((LinearLayout) binding.offlineLayout).setVisibility(View.GONE);
                return;
            }
            ((LinearLayout) binding.offlineLayout).setVisibility(View.VISIBLE);
        }
    }
}
