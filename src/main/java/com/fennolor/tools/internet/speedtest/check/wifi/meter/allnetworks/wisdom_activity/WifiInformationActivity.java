package com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity;

import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ListView;

import androidx.core.view.ViewCompat;

import app.adapter.NameValueAdapter;
import app.firewall.ActivityCountdownTimer;
import app.item.KeyValueItem;

import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.R;

import java.util.ArrayList;

/**
 * Lists the details of the current Wi-Fi connection and refreshes them on every tick of
 * refreshTimer while the screen is open.
 */
public final class WifiInformationActivity extends BaseActivity {

    public static int INITIAL_STATE;

    public final ArrayList items = new ArrayList();
    public NameValueAdapter adapter;
    public ActivityCountdownTimer refreshTimer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_wifi_information, null, false);
        setContentView(root);
        ViewCompat.setOnApplyWindowInsetsListener(root, new InsetsListener(3));
        adapter = new NameValueAdapter(this, items);
        ((ListView) root.findViewById(R.id.wifi_info_list)).setAdapter(adapter);
        refreshInfo();
        // Ticks every second; the timer restarts itself when its minute is up.
        refreshTimer = new ActivityCountdownTimer(this, 1000L, 3);
        refreshTimer.start();
    }

    /**
     * Reads the connection and DHCP info of the Wi-Fi link again and shows them.
     */
    public final void refreshInfo() {
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        WifiInfo connectionInfo = wifiManager.getConnectionInfo();
        DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
        items.clear();
        addItem(R.string.wifi_info_ssid, connectionInfo.getSSID());
        addItem(R.string.wifi_info_ip, Formatter.formatIpAddress(connectionInfo.getIpAddress()));
        // No DHCP info is reported while the link is not set up.
        if (dhcpInfo != null) {
            addItem(R.string.wifi_info_gateway, Formatter.formatIpAddress(dhcpInfo.gateway));
            addItem(R.string.wifi_info_dns1, Formatter.formatIpAddress(dhcpInfo.dns1));
            addItem(R.string.wifi_info_dns2, Formatter.formatIpAddress(dhcpInfo.dns2));
            addItem(R.string.wifi_info_netmask, Formatter.formatIpAddress(dhcpInfo.netmask));
        }
        addItem(R.string.wifi_info_frequency, connectionInfo.getFrequency() + " MHz");
        addItem(R.string.wifi_info_link_speed, connectionInfo.getLinkSpeed() + " Mbps");
        addItem(R.string.wifi_info_mac, connectionInfo.getMacAddress());
        addItem(R.string.wifi_info_rssi, connectionInfo.getRssi() + " dBm");
        adapter.notifyDataSetChanged();
    }

    private void addItem(int nameId, String value) {
        items.add(new KeyValueItem(getString(nameId), value));
    }

    @Override
    public final void handleBack() {
        finish();
    }

    @Override
    public final void onDestroy() {
        refreshTimer.cancel();
        adManager.destroy();
        super.onDestroy();
    }
}
