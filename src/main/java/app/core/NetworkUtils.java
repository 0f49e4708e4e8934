/*
 * Holds app-wide network, location and settings state in static fields, together with the helpers
 * that fill or use it. collectNetworkInfo scans connected networks and writes gatewayIp, ipAddress
 * and networkName for Wi-Fi, or networkName and ipAddress for mobile. isNetworkAvailable answers
 * whether any network offers internet, and logEvent forwards an event name to Firebase Analytics.
 * setAppLocale saves a language code and returns a context that uses it. The statics are plain
 * fields with no locking.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.format.Formatter;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.Locale;

import storage.PathUtils;

public abstract class NetworkUtils {
    public static boolean themeApplied;

    public static boolean analyticsEnabled = true;
    public static boolean wifiConnected;
    public static boolean activityPaused;
    public static int connectionType;
    public static String ssid = "";
    /**
     * gatewayIp, ipAddress and networkName are filled by collectNetworkInfo and keep their last
     * values when no matching network is connected.
     */
    public static String gatewayIp = "";
    public static String ipAddress = "";
    public static String networkName = "";
    /** The home page's signal label for the current Wi-Fi (WifiInfoFragment sets it). */
    public static String signalStrength = "";

    public static Location location;
    public static boolean locationGranted;
    public static int timeoutSeconds = 4;

    /**
     * One shared, stateless diff callback for RecyclerView diffing, comparing items by equals.
     */
    public static final ItemDiffCallback diffCallback = new ItemDiffCallback();

    public static void collectNetworkInfo(Activity activity) {
        // Entries are visited in the order the system returns them, so if Wi-Fi and mobile are
        // both connected, the later one overwrites networkName and ipAddress.
        NetworkInfo[] allNetworkInfo = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getAllNetworkInfo();
        for (NetworkInfo networkInfo : allNetworkInfo) {
            if (networkInfo.getTypeName().equalsIgnoreCase("WIFI") && networkInfo.isConnected()) {
                WifiManager wifiManager = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                WifiInfo connectionInfo = wifiManager.getConnectionInfo();
                DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
                // formatIpAddress turns the packed int address into dotted form, such as
                // 192.168.1.1.
                gatewayIp = Formatter.formatIpAddress(dhcpInfo.gateway);
                Formatter.formatIpAddress(dhcpInfo.dns1);
                Formatter.formatIpAddress(dhcpInfo.dns2);
                Formatter.formatIpAddress(dhcpInfo.netmask);
                ipAddress = Formatter.formatIpAddress(connectionInfo.getIpAddress());
                connectionInfo.getSSID();
                // The SSID may come back in quotes or as a placeholder when location access is
                // missing; it is stored without the quotes.
                networkName = connectionInfo.getSSID().replace("\"", "");
                String.valueOf(connectionInfo.getFrequency());
                String.valueOf(connectionInfo.getLinkSpeed());
                connectionInfo.getMacAddress();
                connectionInfo.getRssi();
                try {
                    Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
                    while (networkInterfaces.hasMoreElements()) {
                        Enumeration<InetAddress> inetAddresses = networkInterfaces.nextElement().getInetAddresses();
                        while (inetAddresses.hasMoreElements()) {
                            InetAddress address = inetAddresses.nextElement();
                            if (!address.isLoopbackAddress()) {
                                address.getHostAddress();
                            }
                        }
                    }
                } catch (SocketException unused) {
                }
            }
            if (networkInfo.getTypeName().equalsIgnoreCase("MOBILE") && networkInfo.isConnected()) {
                // The carrier name replaces any Wi-Fi name set earlier in the same scan.
                TelephonyManager telephonyManager = (TelephonyManager) activity.getBaseContext().getSystemService(Context.TELEPHONY_SERVICE);
                telephonyManager.getNetworkOperatorName();
                String networkOperatorName = telephonyManager.getNetworkOperatorName();
                networkName = networkOperatorName;
                try {
                    Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
                    // The label lets the match below leave both loops at once.
                    addresses:
                    while (networkInterfaces.hasMoreElements()) {
                        Enumeration<InetAddress> inetAddresses = networkInterfaces.nextElement().getInetAddresses();
                        while (inetAddresses.hasMoreElements()) {
                            InetAddress address = inetAddresses.nextElement();
                            // IPv6 and loopback addresses are passed over, so on a device with
                            // only IPv6 addresses ipAddress stays as it was.
                            if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                                // The first non-loopback IPv4 address found is kept.
                                ipAddress = address.getHostAddress();
                                break addresses;
                            }
                        }
                    }
                } catch (SocketException e) {
                    // On failure ipAddress keeps its previous value.
                    e.getMessage();
                }
            }

        }
    }

    /**
     * Returns true as soon as any network reports internet capability. A null context, no manager,
     * no networks or any exception gives false, and the capability does not mean reachability was
     * validated.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context != null) {
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (connectivityManager != null) {
                    Network[] allNetworks = connectivityManager.getAllNetworks();
                    if (allNetworks.length > 0) {
                        for (Network network : allNetworks) {
                            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
                            // 12 is NET_CAPABILITY_INTERNET
                            if (networkCapabilities != null && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                                return true;
                            }
                        }
                    }
                }
            } catch (Exception e) {

            }
        }
        return false;
    }

    public static void logEvent(Context context, String eventName) {
        // Sends the event with an empty parameter bundle; an exception from logging is printed and
        // not rethrown.
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        try {
            instance.logEvent(eventName, bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves the code under Locale.Helper.Selected.Language in the preferences file named by
     * PathUtils, then applies it. From Android N on, it returns a new context built from the
     * changed configuration, which the caller must use for the locale to take effect. Below N it
     * updates the resources in place and returns the same context.
     */
    public static Context setAppLocale(Context context, String code) {
        context.getSharedPreferences(PathUtils.getPrefsName(context), Context.MODE_PRIVATE)
                .edit().putString("Locale.Helper.Selected.Language", code).apply();

        int sdkInt = Build.VERSION.SDK_INT;
        Locale locale = null;
        if (sdkInt >= Build.VERSION_CODES.N) {
            // A null code leaves the default locale unchanged and sets a null locale on the
            // configuration.
            if (code != null) {
                locale = new Locale(code);
            }
            if (locale != null) {
                Locale.setDefault(locale);
            }
            Configuration configuration = context.getResources().getConfiguration();
            configuration.setLocale(locale);
            // Layout direction follows the locale, so a right-to-left language such as Arabic
            // mirrors layouts.
            configuration.setLayoutDirection(locale);
            return context.createConfigurationContext(configuration);
        }
        if (code != null) {
            locale = new Locale(code);
        }
        if (locale != null) {
            Locale.setDefault(locale);
        }
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        configuration.setLayoutDirection(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return context;
    }
}
