/*
 * Shows the device's network details and a list of scanned hosts, with a scan button.
 * onViewCreated registers the connectivity receiver on API 24 and above, builds the WirelessHelper
 * and a main-thread Handler, and attaches a HostAdapter over the shared hosts list. When an active
 * network exists, it also calls checkWifiConnection, which fills the MAC, starts a HostScanTask
 * and loads the IP and BSSID. onResume makes this fragment the static ConnectivityReceiver
 * listener, and onDestroy clears it only if it still points here. Background work reaches the UI
 * through mainHandler posts in showError and finishScan.
 */
package app.firewall;

import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.R;
import adapters.HostAdapter;
import listener.ConnectivityListener;
import databinding.HostScanBinding;
import app.measurement2.DispatchTask;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import listeners.ItemClickListener;
import network.WirelessHelper;
import task.HostScanTask;
import ui.UiTask;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.database.sqlite.SQLiteException;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.Adapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.app_class.ApplicationClass;
import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.check_wifi_connection.ConnectivityReceiver;

import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HostScanFragment extends Fragment implements ConnectivityListener {
    /**
     * Set only by onCreateView, and only when every required view is found. updateWifiStatus,
     * checkWifiConnection and onViewCreated read its text views, so they depend on onCreateView
     * having run first.
     */
    public HostScanBinding binding;

    public WirelessHelper wanInfoHelper;
    public TextView ipText;
    public ProgressDialog progressDialog;
    public TextView scanButton;
    public String scanLabel;

    /**
     * Starts true, and finishScan sets it back to true before posting its UI task.
     */
    public boolean scanFinished = true;
    public final ConnectivityReceiver connectivityReceiver = new ConnectivityReceiver();
    /**
     * Set in onViewCreated from getActivity. It is the Context for toasts, the adapter, the
     * WirelessHelper and unregistering the receiver in onDestroy.
     */
    public FragmentActivity hostActivity;

    public String wanIp;
    public ListView hostList;
    public Handler mainHandler;
    public HostAdapter hostAdapter;
    /**
     * Static, so it is shared by every instance and holds the activity set by the most recent
     * onViewCreated. The connectivity receiver is registered against it.
     */
    public static FragmentActivity currentActivity;

    /**
     * Any callbacks still queued on this handler are removed in onDestroy, so none run after the view is
     * gone.
     */
    public final Handler callbackHandler = new Handler();
    public final int maxHosts = 150;

    /**
     * The list handed to HostAdapter and counted for the result title. Each single call on it is
     * synchronized, but iterating it still needs a lock on the list itself.
     */
    public final List hosts = Collections.synchronizedList(new ArrayList());

    @Override
    public final void onResume() {
        super.onResume();
        ApplicationClass.getInstance();
        // The listener field is static, so only the most recently resumed fragment receives
        // onNetworkConnectionChanged.
        ConnectivityReceiver.listener = this;
    }

    /**
     * Calls prepare on the helper before asking it for the WAN IP. On an UnknownHostException,
     * ipText is left unchanged and a short toast is shown instead.
     */
    public final void loadWanIp() {
        wanInfoHelper.prepare();
        try {
            wanInfoHelper.getWanIp(String.class);
            ipText.setText((CharSequence) wanInfoHelper.getWanIp(String.class));
        } catch (UnknownHostException e) {
            Toast.makeText(hostActivity, getResources().getString(2131886617), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Refreshes the MAC text and starts a HostScanTask on every call. The IP and BSSID are filled
     * only when Wi-Fi is enabled and networkInfo is connected. Any other failure, including a null
     * networkInfo, is only logged.
     */
    public final void checkWifiConnection(NetworkInfo networkInfo) {
        try {
            updateWifiStatus();
            // The task is started before the Wi-Fi checks, so it runs even when the checks below
            // end the method early.
            HostScanTask ipTask = new HostScanTask(this, 1);
            ipTask.execute(new Void[0]);
            WifiManager wifiManager = (WifiManager) wanInfoHelper.context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            // Without Wi-Fi or a connection the failure is reported by the catch below
            if (!wifiManager.isWifiEnabled()) {
                throw new NullPointerException();
            }
            if (!networkInfo.isConnected()) {
                throw new NullPointerException();
            }

            // Reached only when Wi-Fi is enabled and networkInfo is connected.
            loadWanIp();

            ((TextView) binding.bssidText).setText(wifiManager.getConnectionInfo().getBSSID());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The DispatchTask with code 24 is posted to the main looper, so this can be called from a
     * background thread.
     */
    public final void showError(Exception exc) {
        mainHandler.post(new DispatchTask(this, exc, 24, false));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Looks up each required view in turn and builds the binding only if all of them exist.
        // The root is then cast to RelativeLayout.
        View inflate = layoutInflater.inflate(2131492957, viewGroup, false);
        // missingId always holds the ID being checked, so the exception at the end can name
        // the view that was missing.
        int missingId = 2131296322;
        if ((LinearLayout) inflate.findViewById(2131296322) != null) {
            missingId = 2131296324;
            if ((RelativeLayout) inflate.findViewById(2131296324) != null) {
                missingId = 2131296488;
                if ((TextView) inflate.findViewById(2131296488) != null) {
                    missingId = 2131296555;
                    TextView textView = (TextView) inflate.findViewById(2131296555);
                    if (textView != null) {
                        missingId = 2131296582;
                        if ((TextView) inflate.findViewById(2131296582) != null) {
                            missingId = 2131296590;
                            if ((TextView) inflate.findViewById(2131296590) != null) {
                                missingId = 2131296630;
                                TextView textView2 = (TextView) inflate.findViewById(2131296630);
                                if (textView2 != null) {
                                    missingId = 2131296663;
                                    FrameLayout frameLayout = (FrameLayout) inflate.findViewById(2131296663);
                                    if (frameLayout != null) {
                                        missingId = 2131296727;
                                        if ((ListView) inflate.findViewById(2131296727) != null) {
                                            missingId = 2131296753;
                                            if ((TextView) inflate.findViewById(2131296753) != null) {
                                                missingId = 2131296813;
                                                TextView textView3 = (TextView) inflate.findViewById(2131296813);
                                                if (textView3 != null) {
                                                    missingId = 2131296852;
                                                    if ((ImageView) inflate.findViewById(2131296852) != null) {
                                                        missingId = 2131296981;
                                                        if ((LinearLayout) inflate.findViewById(2131296981) != null) {
                                                            missingId = 2131297124;
                                                            if ((LinearLayout) inflate.findViewById(2131297124) != null) {
                                                                missingId = 2131297175;
                                                                if ((RelativeLayout) inflate.findViewById(2131297175) != null) {
                                                                    // Only five of the checked views are kept in the
                                                                    // binding. ipText, hostList and scanButton are
                                                                    // looked up again by ID in onViewCreated.
                                                                    this.binding = new HostScanBinding((RelativeLayout) inflate, textView, textView2, frameLayout, textView3);

                                                                    return (RelativeLayout) inflate;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if the ListView is absent, missingId still holds 2131296727, and that ID's
        // resource name goes into the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {

        if (getActivity() != null) {
            // getActivity returns null when the fragment is not attached. In that case the
            // previous hostActivity is kept.
            hostActivity = getActivity();
        }
        currentActivity = hostActivity;
        // Below API 24 no receiver is registered here. onDestroy still tries to unregister it, and that
        // failure is caught and logged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        {
            BroadcastReceiver broadcastReceiver = (connectivityReceiver);
            IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            currentActivity.registerReceiver(broadcastReceiver, intentFilter);

        }
        // These IDs were all confirmed present in onCreateView, so these lookups find their views.
        this.ipText = view.findViewById(2131296753);
        this.hostList = view.findViewById(2131296727);
        this.scanButton = view.findViewById(2131296590);
        this.scanLabel = "Scan Devices";
        // The host list starts hidden, even when restored hosts are shown in the adapter below.
        this.hostList.setVisibility(View.GONE);

        // The helper's context must be set here, because updateWifiStatus and loadWanIp both reach
        // the system services through it.
        WirelessHelper helper = new WirelessHelper();
        helper.context = hostActivity;
        wanInfoHelper = helper;
        // Bound to the main looper, so tasks posted by showError and finishScan run on the UI
        // thread.
        this.mainHandler = new Handler(Looper.getMainLooper());

        WifiManager wifi=(WifiManager)hostActivity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifi.getConnectionInfo();//Wifi Info
        int ipAddress = wifiInfo.getIpAddress();
        @SuppressWarnings("deprecation") String ip = Formatter.formatIpAddress(ipAddress); //Current IP Address


        try {
            LayoutAnimationController animation =
                    AnimationUtils.loadLayoutAnimation(hostActivity, R.anim.layout_anim_hosts);
            hostList.setLayoutAnimation(animation);
            // Shows a count only when hosts already has entries. For example, three hosts give the
            // title "Scan Devices (3)".
            if (hosts != null) {
                HostAdapter adapter = new HostAdapter(hostActivity, hosts);
                this.hostAdapter = adapter;
                hostList.setAdapter(adapter);
                if (!hosts.isEmpty()) {
                    String str = scanLabel + " (" + hosts.size() + ")";
                    ((TextView) binding.resultTitle).setText(str);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) currentActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            // With no active network the check is skipped, and the MAC, IP and BSSID texts keep
            // their layout values.
            if (activeNetwork != null) {
                checkWifiConnection(activeNetwork);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }



        try {
            scanButton.setOnClickListener(new ClickDispatcher(1, this));
            hostList.setOnItemClickListener(new ItemClickListener(1, this));
            // Passing this fragment lets long presses on a host row build the menu through the
            // fragment's onCreateContextMenu.
            hostList.setOnCreateContextMenuListener(this);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        callbackHandler.removeCallbacksAndMessages(null);
        // The listener is cleared only while it still refers to this fragment, so a newer fragment
        // set in onResume keeps receiving callbacks.
        if (ConnectivityReceiver.listener == this) {
            ConnectivityReceiver.listener = null;
        }
        try {
            if (connectivityReceiver != null) {
                hostActivity.unregisterReceiver(connectivityReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The dialog is dismissed and the reference dropped, so it does not outlive the paused
        // view. Showing progress again needs a new dialog.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        // Copies the adapter's items into an ArrayList so they can be stored as one Serializable.
        // wanIp is saved only when an adapter exists, and each item must itself be serializable
        // for the bundle to be written.
        Adapter adapter = hostList.getAdapter();
        if (adapter != null) {
            ArrayList savedHosts = new ArrayList();
            for (int i = 0; i < adapter.getCount(); i++) {
                savedHosts.add(adapter.getItem(i));
            }
            bundle.putSerializable("hosts", savedHosts);
            bundle.putString("wanIp", wanIp);
        }
    }

    @Override
    public final void onNetworkConnectionChanged(boolean connected) {
        // Only a lost connection is reported; a regained connection shows nothing.
        if (!connected) {
            Toast.makeText(hostActivity, getString(2131886305), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Chooses the MAC text by outcome. With Wi-Fi on it shows the helper's MAC address, or "No
     * WiFi connection" on a socket or host error, or "Failed to get MAC Address" on a
     * SQLiteException. With Wi-Fi off it shows "Internet Problem". Any other exception, such as a
     * null binding, is only printed.
     */
    public final void updateWifiStatus() {
        try {

            WifiManager wManager = (WifiManager) wanInfoHelper.context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            String info;
            if (wManager.isWifiEnabled()) {
                try {
                    info = wanInfoHelper.getMacAddress();
                    ((TextView) binding.macAddressText).setText(info  );
                } catch (SocketException | UnknownHostException e) {
                    ((TextView) binding.macAddressText).setText("No WiFi connection"
                            );
                } catch (SQLiteException e) {
                    ((TextView) binding.macAddressText).setText("Failed to get MAC Address"
                            );
                }
            } else {
                ((TextView) binding.macAddressText).setText("Internet Problem"
                );
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The flag is set before the UiTask with code 15 is posted, so it is already true when that
     * task runs on the main thread.
     */
    public final void finishScan() {
        scanFinished = true;
        mainHandler.post(new UiTask(15,this));
    }
}
