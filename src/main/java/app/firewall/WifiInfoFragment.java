/*
 * Shows a summary of the current connection, covering signal level, gateway, network name and IP
 * address, and sets up an ad slot, card click handlers and a high-accuracy location request.
 * onCreateView checks that every required view exists and keeps ten of them in a WifiInfoBinding.
 * onViewCreated then registers a connectivity receiver, reopens the shared SpeedHistoryRepository
 * database, writes signal and network details into static NetworkUtils fields, posts DispatchTask
 * work to the UI thread, and starts either a location-enable dialog or a settings check.
 * updateWifiDetails, called from both onViewCreated and onResume, fills the name and IP text from
 * those static fields with fallbacks. Both later steps depend on binding and hostActivity being
 * set by the earlier lifecycle calls.
 */
package app.firewall;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;

import config.AdConfig;
import app.database.SpeedHistoryRepository;
import app.databinding.WifiInfoBinding;
import app.listeners.PermissionListener;
import app.core.NetworkUtils;
import settings.AppPreferences;

import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.check_wifi_connection.ConnectivityReceiver;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.Priority;

import fragments.DismissListener;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;

public class WifiInfoFragment extends BaseFragment {

    /**
     * Created from hostActivity near the end of onViewCreated.
     */
    public FusedLocationProviderClient locationClient;

    /**
     * Set to the host activity in onViewCreated; notified only when request code 11 returns a
     * granted first result.
     */
    public PermissionListener permissionListener;

    /**
     * Registered on hostActivity in onViewCreated and unregistered in onDestroy.
     */
    public final ConnectivityReceiver connectivityReceiver = new ConnectivityReceiver();

    /**
     * Built in onViewCreated before checkLocationSettings, which adds it to the settings request
     * only when non-null.
     */
    public LocationRequest locationRequest;

    /**
     * If this is null or both the gps and network providers are off, onViewCreated shows the
     * enable dialog instead of checking settings.
     */
    public LocationManager locationManager;
    public boolean pendingState = false;
    /**
     * Last SSID read by updateWifiDetails; used as the name only when NetworkUtils.networkName is
     * empty.
     */
    public String ssid;
    /**
     * Set only when onCreateView finds every required view; onViewCreated and updateWifiDetails
     * read its views without null checks.
     */
    public WifiInfoBinding binding;

    /**
     * Source of every system service and context used here; must be non-null by the time
     * onViewCreated registers the receiver.
     */
    public FragmentActivity hostActivity;
    /**
     * Created with a Handler made on the thread that runs onViewCreated.
     */
    public AddressResultReceiver addressReceiver;
    public final FragmentCallback observer = new FragmentCallback(this);

    public final ActivityResultLauncher<IntentSenderRequest> activityLauncher;

    // Registers the activity result launcher while the fragment is still being created.
    {
        this.activityLauncher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), new FragmentCallback(this));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Inflated without attaching to the container, because the fragment manager adds the
        // returned view itself.
        View inflate = layoutInflater.inflate(2131492955, viewGroup, false);
        // Before each lookup this holds the ID being looked up, so when a view is absent the
        // exception names exactly that ID.
        int missingId = 2131296277;
        TextView textView = (TextView) inflate.findViewById(2131296277);
        if (textView != null) {
            missingId = 2131296281;
            TextView textView2 = (TextView) inflate.findViewById(2131296281);
            if (textView2 != null) {
                missingId = 2131296426;
                CardView cardView = (CardView) inflate.findViewById(2131296426);
                if (cardView != null) {
                    missingId = 2131296428;
                    RelativeLayout relativeLayout = (RelativeLayout) inflate.findViewById(2131296428);
                    if (relativeLayout != null) {
                        missingId = 2131296458;
                        RelativeLayout relativeLayout2 = (RelativeLayout) inflate.findViewById(2131296458);
                        if (relativeLayout2 != null) {
                            missingId = 2131296545;
                            TextView textView3 = (TextView) inflate.findViewById(2131296545);
                            if (textView3 != null) {
                                missingId = 2131296566;
                                CardView cardView2 = (CardView) inflate.findViewById(2131296566);
                                if (cardView2 != null) {
                                    missingId = 2131296632;
                                    RelativeLayout relativeLayout3 = (RelativeLayout) inflate.findViewById(2131296632);
                                    if (relativeLayout3 != null) {
                                        missingId = 2131296663;
                                        FrameLayout frameLayout = (FrameLayout) inflate.findViewById(2131296663);
                                        if (frameLayout != null) {
                                            missingId = 2131296676;
                                            TextView textView4 = (TextView) inflate.findViewById(2131296676);
                                            if (textView4 != null) {
                                                missingId = 2131296757;
                                                LinearLayout linearLayout = (LinearLayout) inflate.findViewById(2131296757);
                                                if (linearLayout != null) {
                                                    missingId = 2131296777;
                                                    LinearLayout linearLayout2 = (LinearLayout) inflate.findViewById(2131296777);
                                                    if (linearLayout2 != null) {
                                                        missingId = 2131296848;
                                                        LinearLayout linearLayout3 = (LinearLayout) inflate.findViewById(2131296848);
                                                        if (linearLayout3 != null) {
                                                            missingId = 2131296898;
                                                            CardView cardView3 = (CardView) inflate.findViewById(2131296898);
                                                            if (cardView3 != null) {
                                                                missingId = 2131296975;
                                                                ProgressBar progressBar = (ProgressBar) inflate.findViewById(2131296975);
                                                                if (progressBar != null) {
                                                                    missingId = 2131297046;
                                                                    TextView textView5 = (TextView) inflate.findViewById(2131297046);
                                                                    if (textView5 != null) {
                                                                        missingId = 2131297055;
                                                                        CardView cardView4 = (CardView) inflate.findViewById(2131297055);
                                                                        if (cardView4 != null) {
                                                                            missingId = 2131297095;
                                                                            TextView textView6 = (TextView) inflate.findViewById(2131297095);
                                                                            if (textView6 != null) {
                                                                                missingId = 2131297222;
                                                                                TextView textView7 = (TextView) inflate.findViewById(2131297222);
                                                                                if (textView7 != null) {
                                                                                    missingId = 2131297297;
                                                                                    TextView textView8 = (TextView) inflate.findViewById(2131297297);
                                                                                    if (textView8 != null) {
                                                                                        missingId = 2131297299;
                                                                                        TextView textView9 = (TextView) inflate.findViewById(2131297299);
                                                                                        if (textView9 != null) {
                                                                                            missingId = 2131297300;
                                                                                            TextView textView10 = (TextView) inflate.findViewById(2131297300);
                                                                                            if (textView10 != null) {
                                                                                                missingId = 2131297292;
                                                                                                TextView textView11 = (TextView) inflate.findViewById(2131297292);
                                                                                                if (textView11 != null) {
                                                                                                    missingId = 2131297302;
                                                                                                    TextView textView12 = (TextView) inflate.findViewById(2131297302);
                                                                                                    if (textView12 != null) {
                                                                                                        // The inflated root is returned as a RelativeLayout,
                                                                                                        // so the layout's root element must be one or this
                                                                                                        // cast fails.
                                                                                                        RelativeLayout relativeLayout4 = (RelativeLayout) inflate;
                                                                                                        // Only ten of the twenty-four looked-up views are
                                                                                                        // kept; the rest must exist but are not stored.
                                                                                                        WifiInfoBinding wifiInfoBinding = new WifiInfoBinding();
                                                                                                        wifiInfoBinding.gatewayText = textView;
                                                                                                        wifiInfoBinding.analyzerCard = cardView;
                                                                                                        wifiInfoBinding.contentLayout = relativeLayout;
                                                                                                        wifiInfoBinding.signalCard = cardView2;
                                                                                                        wifiInfoBinding.adContainer = frameLayout;
                                                                                                        wifiInfoBinding.pingCard = cardView3;
                                                                                                        wifiInfoBinding.dataUsageCard = cardView4;
                                                                                                        wifiInfoBinding.ipAddressText = textView9;
                                                                                                        wifiInfoBinding.networkNameText = textView10;
                                                                                                        wifiInfoBinding.signalStrengthText = textView11;
                                                                                                        this.binding = wifiInfoBinding;
                                                                                                        return relativeLayout4;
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
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached as soon as any lookup returns null; getResourceName turns the ID into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroy() {
        // The receiver may never have been registered if registration failed in onViewCreated. The unregister
        // error is caught so teardown still finishes.
        super.onDestroy();
        try {
            ConnectivityReceiver connectivityReceiver = this.connectivityReceiver;
            if (connectivityReceiver != null) {
                this.hostActivity.unregisterReceiver(connectivityReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Results for other request codes, or an empty result array from an interrupted request, are
     * ignored.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != 11 || grantResults.length <= 0) {
            return;
        }
        // Only the first result is checked, so the request is expected to ask for one permission.
        boolean granted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
        if (granted) {
            PermissionListener listener = this.permissionListener;
            if (listener != null) {
                listener.onLocationPermissionGranted();
                return;
            }
            return;
        }
        // When the system says a rationale should be shown, the dialog offers Cancel and OK with
        // listener mode 0; otherwise it offers only OK with mode 1.
        if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(requireContext(), 2131951620);
            dialogBuilder.setTitle("Location permission need");
            dialogBuilder.setMessage("Enable location permission from settings first!");
            DismissListener cancelListener = new DismissListener(0);
            dialogBuilder.setNegativeButton("Cancel", cancelListener);
            DialogActionListener okListener = new DialogActionListener(this, 0);
            dialogBuilder.setPositiveButton("OK", okListener);
            dialogBuilder.create().show();
            return;
        }
        AlertDialog.Builder settingsDialogBuilder = new AlertDialog.Builder(requireContext(), 2131951620);
        settingsDialogBuilder.setTitle("Location permission need");
        settingsDialogBuilder.setMessage("Enable location permission from settings first!");
        DialogActionListener settingsListener = new DialogActionListener(this, 1);
        settingsDialogBuilder.setPositiveButton("OK", settingsListener);
        settingsDialogBuilder.create().show();
    }

    /**
     * Refreshes the static network data and the name and IP text before the base resume runs;
     * hostActivity is already set because onViewCreated runs before the first resume.
     */
    @Override
    public final void onResume() {
        NetworkUtils.collectNetworkInfo(hostActivity);
        updateWifiDetails();
        super.onResume();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        if (getActivity() != null) {
            // hostActivity keeps its earlier value when getActivity() is null. Later code then depends on
            // that earlier value being non-null.
            this.hostActivity = getActivity();
        }
        // A failed registration is ignored; onDestroy catches the error from unregistering a
        // receiver that was never registered.
        try {
            this.hostActivity.registerReceiver(this.connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        } catch (Exception unused) {
        }

        // Throws ClassCastException if the host activity does not implement PermissionListener.
        this.permissionListener = (PermissionListener) getActivity();

        // Any database already held in the static field is closed before a new one is opened, so
        // only one handle stays open.
        SQLiteOpenHelper helper = new SpeedHistoryRepository(this.hostActivity);
        if (SpeedHistoryRepository.sharedDatabase != null) {
            SpeedHistoryRepository.sharedDatabase.close();
        }
        try {
            // If a writable database cannot be opened, it falls back to read-only. Writes done
            // through SpeedHistoryRepository would then fail.
            SpeedHistoryRepository.sharedDatabase = helper.getWritableDatabase();
        } catch (SQLiteException unused) {
            SpeedHistoryRepository.sharedDatabase = helper.getReadableDatabase();
        }
        ((RelativeLayout) this.binding.contentLayout).setVisibility(View.VISIBLE);
        // Stays 0 if the Wi-Fi service or connection info throws, so a failure shows the same text
        // as the weakest level.
        int signalLevel = 0;
        try {
            // With 5 levels the RSSI maps to a level from 0 to 4, where 0 is weakest and 4
            // strongest.
            signalLevel = WifiManager.calculateSignalLevel(
                    ((WifiManager) this.hostActivity.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getRssi(), 5
            );
        } catch (Exception unused) {
        }

        // Levels 0 to 3 each pick their own string; level 4 reaches the final else, and the != 4
        // branch takes only values outside 0 to 4.
        if (signalLevel == 0) {
            NetworkUtils.signalStrength = this.hostActivity.getString(2131886635);
        } else if (signalLevel == 1) {
            NetworkUtils.signalStrength = this.hostActivity.getString(2131886080);
        } else if (signalLevel == 2) {
            NetworkUtils.signalStrength = this.hostActivity.getString(2131886265);
        } else if (signalLevel == 3) {
            NetworkUtils.signalStrength = this.hostActivity.getString(2131886609);
        } else if (signalLevel != 4) {
            NetworkUtils.signalStrength = this.hostActivity.getString(2131886599);
        } else {
            NetworkUtils.signalStrength = this.hostActivity.getString(2131886139);
        }

        // Runs after the signal text is stored, so updateWifiDetails sees the new NetworkUtils
        // values.
        NetworkUtils.collectNetworkInfo(hostActivity);
        updateWifiDetails();

        AppPreferences prefs = AppPreferences.getInstance();
        prefs.getClass();

        // Paid users get an emptied, hidden ad container; free users online get an ad loaded into
        // the same frame; free users offline get the frame hidden.
        if (AppPreferences.isPaidVersion()) {
            ((FrameLayout) this.binding.adContainer).removeAllViews();
            ((FrameLayout) this.binding.adContainer).setVisibility(View.GONE);
        } else if (NetworkUtils.isNetworkAvailable(this.hostActivity)) {
            boolean adsEnabled = AdConfig.homeNativeEnabled;
            // Throws IllegalStateException if the fragment is not attached; its return value is
            // not used.
            requireContext();
            this.adManager.showAd(
                    adsEnabled, (FrameLayout) view.findViewById(2131296663), getString(2131886293), false
            );
        } else {
            ((FrameLayout) this.binding.adContainer).setVisibility(View.GONE);
        }

        ((CardView) this.binding.signalCard).setOnClickListener(new CardClickListener(this, 0));
        ((CardView) this.binding.analyzerCard).setOnClickListener(new CardClickListener(this, 1));
        ((CardView) this.binding.dataUsageCard).setOnClickListener(new CardClickListener(this, 2));
        ((CardView) this.binding.pingCard).setOnClickListener(new CardClickListener(this, 3));
        // The connection summary opens the full Wi-Fi details.
        view.findViewById(com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.R.id.wifi_info_details).setOnClickListener(new CardClickListener(this, 4));

        // Asks for at most one address for the stored NetworkUtils.location; any exception is
        // ignored so setup continues.
        try {
            if (NetworkUtils.location != null && this.hostActivity != null) {
                Geocoder geocoder = new Geocoder(this.hostActivity, Locale.getDefault());
                List<Address> addresses = geocoder.getFromLocation(NetworkUtils.location.getLatitude(), NetworkUtils.location.getLongitude(), 1);
                if (addresses != null) {
                    addresses.isEmpty();
                }
            }
        } catch (Exception unused) {
        }

        // Each connected network overwrites NetworkUtils.networkName, so when several are
        // connected the last connected one in getAllNetworkInfo order wins.
        try {
            Context context = this.hostActivity;
            // With no context the name is cleared to empty, so updateWifiDetails falls back to the
            // SSID.
            if (context == null) {
                NetworkUtils.networkName = "";
            } else {
                ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (conn != null) {
                    for (NetworkInfo networkInfo : conn.getAllNetworkInfo()) {
                        // An exception while handling one network skips only that network; the
                        // loop moves on to the next.
                        try {
                            if (networkInfo.isConnected()) {
                                String typeName = networkInfo.getTypeName();
                                // For Wi-Fi the placeholder "Wifi" is replaced by the SSID from
                                // the connection info, and a DispatchTask with code 20 carrying
                                // that info is posted to the UI thread.
                                if (typeName.equalsIgnoreCase("WIFI")) {
                                    NetworkUtils.networkName = "Wifi";
                                    WifiManager wifiManager = (WifiManager) this.hostActivity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                                    if (wifiManager != null) {
                                        WifiInfo connectionInfo = wifiManager.getConnectionInfo();
                                        if (connectionInfo != null) {
                                            WifiManager.calculateSignalLevel(connectionInfo.getRssi(), 5);
                                            NetworkUtils.networkName = connectionInfo.getSSID();
                                            Activity activity = this.hostActivity;
                                            if (activity != null) {
                                                activity.runOnUiThread(new app.measurement2.DispatchTask(this, connectionInfo, 20, false));
                                            }
                                        }
                                    }
                                } else if (networkInfo.getTypeName().equalsIgnoreCase("MOBILE")) {
                                    // For mobile data the placeholder "Mobile" is replaced by the
                                    // operator name when a TelephonyManager is available, and a
                                    // code 21 task is posted.
                                    NetworkUtils.networkName = "Mobile";
                                    try {
                                        Context context3 = this.hostActivity;
                                        if (context3 != null) {
                                            WifiManager wifiManager = (WifiManager) context3.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                                            if (wifiManager != null) {
                                                WifiInfo connectionInfo = wifiManager.getConnectionInfo();
                                                if (connectionInfo != null) {
                                                    WifiManager.calculateSignalLevel(connectionInfo.getRssi(), 5);
                                                }
                                            }
                                        }
                                    } catch (Exception ignored) {
                                    }

                                    TelephonyManager telephonyManager = (TelephonyManager) this.hostActivity.getBaseContext().getSystemService(Context.TELEPHONY_SERVICE);
                                    if (telephonyManager != null) {
                                        NetworkUtils.networkName = telephonyManager.getNetworkOperatorName();
                                        Activity activity = this.hostActivity;
                                        if (activity != null) {
                                            activity.runOnUiThread(new app.measurement2.DispatchTask(this, telephonyManager, 21, false));
                                        }
                                    }

                                    // A code 22 task is posted for every non-loopback address on
                                    // every interface, so one pass can post several tasks.
                                    Enumeration interfaces = NetworkInterface.getNetworkInterfaces();
                                    while (interfaces.hasMoreElements()) {
                                        NetworkInterface networkInterface = (NetworkInterface) interfaces.nextElement();
                                        Enumeration addresses = networkInterface.getInetAddresses();
                                        while (addresses.hasMoreElements()) {
                                            InetAddress inetAddress = (InetAddress) addresses.nextElement();
                                            if (!inetAddress.isLoopbackAddress()) {
                                                Activity activity = this.hostActivity;
                                                if (activity != null) {
                                                    activity.runOnUiThread(new app.measurement2.DispatchTask(this, inetAddress, 22, false));
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (Exception ignored) {
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }

        // An empty or null signal string falls back to a fixed resource string.
        if (!TextUtils.isEmpty(NetworkUtils.signalStrength)) {
            ((TextView) this.binding.signalStrengthText).setText(NetworkUtils.signalStrength);
        } else {
            ((TextView) this.binding.signalStrengthText).setText(2131886456);
        }

        // NetworkUtils.gatewayIp keeps whatever value earlier calls left; when it is empty the
        // same fallback string is shown.
        if (!TextUtils.isEmpty(NetworkUtils.gatewayIp)) {
            ((TextView) this.binding.gatewayText).setText(NetworkUtils.gatewayIp);
        } else {
            ((TextView) this.binding.gatewayText).setText(2131886456);
        }

        // The Handler is created on this thread, so AddressResultReceiver work runs on the main looper.
        Handler handler = new Handler();
        // Location results handled by this receiver go through the handler made on the line above.
        this.addressReceiver = new AddressResultReceiver(this, handler);

        // Priority 100 (high accuracy), updates every 500 ms, at most one per 1000 ms, fixes no
        // older than 500 ms, waiting for an accurate first fix.
        LocationRequest request = new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 500L)
                .setMinUpdateIntervalMillis(1000L).setMaxUpdateAgeMillis(500L).setWaitForAccurateLocation(true).build();
        this.locationRequest = request;

        this.locationClient = LocationServices.getFusedLocationProviderClient(this.hostActivity);

        // Either the gps or the network provider being enabled is enough to go ahead with the
        // settings check.
        LocationManager locationManager = (LocationManager) this.hostActivity.getSystemService(Context.LOCATION_SERVICE);
        this.locationManager = locationManager;
        if (locationManager == null || (!locationManager.isProviderEnabled("gps") && !this.locationManager.isProviderEnabled("network"))) {
            showEnableLocationDialog();
        } else {
            checkLocationSettings();
        }

    }

    // Checks the location settings for the request and attaches this fragment's listeners to the result.
    public final void checkLocationSettings() {
        // If locationRequest is still null, the settings request is built with no location
        // requests in it.
        LocationSettingsRequest.Builder settingsRequest = new LocationSettingsRequest.Builder();
        LocationRequest locationRequest = this.locationRequest;
        if (locationRequest != null) {
            settingsRequest.addLocationRequest(locationRequest);
        }
        // Listeners are tied to hostActivity, so Play services drops them when that activity
        // stops.
        FragmentActivity activity = this.hostActivity;
        LocationServices.getSettingsClient(activity).checkLocationSettings(settingsRequest.build())
                .addOnSuccessListener(activity, new LocationSettingsListener(this, 0))
                .addOnFailureListener(activity, new LocationSettingsCallback(this));
    }

    /**
     * The dialog cannot be cancelled, so it stays until Enable is pressed, which runs listener
     * mode 2; any exception while building or showing it is ignored.
     */
    public final void showEnableLocationDialog() {
        try {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this.hostActivity);
            dialogBuilder.setMessage("Please location enable for show country and city name.");
            dialogBuilder.setCancelable(false);
            DialogActionListener enableListener = new DialogActionListener(this, 2);
            dialogBuilder.setPositiveButton("Enable", enableListener);
            dialogBuilder.create().show();
        } catch (Exception unused) {
        }
    }

    /**
     * Does nothing unless the Wi-Fi network is connected, and ends quietly on any exception, such
     * as a null binding or hostActivity.
     */
    public final void updateWifiDetails() {
        try {
            NetworkInfo network = ((ConnectivityManager) this.hostActivity.getSystemService(Context.CONNECTIVITY_SERVICE)).getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (network == null || !network.isConnected()) {
                return;
            }
            WifiInfo wifiInfo = ((WifiManager) this.hostActivity.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo();
            wifiInfo.getSSID();
            this.ssid = wifiInfo.getSSID();
            String wifiIpAddress = Formatter.formatIpAddress(wifiInfo.getIpAddress());
            // The name shown is NetworkUtils.networkName first, then the SSID read here, then the
            // fallback string.
            if (!TextUtils.isEmpty(NetworkUtils.networkName)) {
                ((TextView) this.binding.networkNameText).setText(NetworkUtils.networkName);
            } else if (!TextUtils.isEmpty(this.ssid)) {
                ((TextView) this.binding.networkNameText).setText(this.ssid);
            } else {
                ((TextView) this.binding.networkNameText).setText(2131886456);
            }
            // The IP shown is NetworkUtils.ipAddress first, then the Wi-Fi address formatted
            // above, then the fallback string.
            if (!TextUtils.isEmpty(NetworkUtils.ipAddress)) {
                ((TextView) this.binding.ipAddressText).setText(NetworkUtils.ipAddress);
            } else if (!TextUtils.isEmpty(wifiIpAddress)) {
                ((TextView) this.binding.ipAddressText).setText(wifiIpAddress);
            } else {
                ((TextView) this.binding.ipAddressText).setText(2131886456);
            }
        } catch (Exception unused) {
        }
    }
}
