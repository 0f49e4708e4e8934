/*
 * Reads Wi-Fi addressing facts from the system's WifiManager and network interfaces, and the
 * public IP from a web service. The context field must be set before any method except getWanIp,
 * because the others reach the Wi-Fi service through it. getWifiIp is the shared base:
 * getPrefixLength and getMacAddress call it for the address text when their first source gives no
 * usable answer.
 */
package network;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.os.StrictMode;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.ByteOrder;

/**
 * Wireless facts for the device scan: the Wi-Fi IP (as text or as an int), the subnet prefix length,
 * the MAC address and the external IP.
 */
public final class WirelessHelper {
    /** Where the external IP is read from; a test points it at a loopback address. */
    public static String wanIpUrl = "https://api.ipify.org";

    public Context context;

    /** Lets the external-IP lookup run on the calling (main) thread. */
    public void prepare() {
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
    }

    /** Reads the external IP as plain text; any failure is reported as an unknown host. */
    public Object getWanIp(Class type) throws UnknownHostException {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(wanIpUrl).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            try {
                BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                String line = reader.readLine();
                reader.close();
                if (line == null) {
                    throw new UnknownHostException(wanIpUrl);
                }
                return type.cast(line.trim());
            } finally {
                connection.disconnect();
            }
        } catch (UnknownHostException e) {
            // Rethrown as it is, so the empty-reply case keeps its own message.
            throw e;
        } catch (IOException e) {
            // Any other I/O error, timeouts included, becomes an UnknownHostException that carries
            // the cause's text.
            throw new UnknownHostException(e.toString());
        }
    }

    public Object getWifiIp(Class type) throws UnknownHostException {
        int ipAddress = ((WifiManager) this.context.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getIpAddress();
        // On a little-endian device the bytes are reversed so that the first octet becomes the
        // high byte, which toByteArray then puts first; for example 0x0501A8C0 turns into
        // 0xC0A80105, whose bytes are C0 A8 01 05, or 192.168.1.5.
        if (ByteOrder.nativeOrder().equals(ByteOrder.LITTLE_ENDIAN)) {
            ipAddress = Integer.reverseBytes(ipAddress);
        }
        byte[] addressBytes = BigInteger.valueOf(ipAddress).toByteArray();
        // Asking for String gives dotted text; any other type gets the int with the first octet in
        // the high byte.
        if (type.isInstance("")) {
            return type.cast(InetAddress.getByAddress(addressBytes).getHostAddress());
        }
        return type.cast(Integer.valueOf(new BigInteger(InetAddress.getByAddress(addressBytes).getAddress()).intValue()));
    }

    public int getPrefixLength() {
        WifiManager wifiManager = (WifiManager) this.context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null) {
            return 0;
        }
        DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
        if (dhcpInfo != null) {
            int bitCount = Integer.bitCount(dhcpInfo.netmask);
            if (bitCount >= 4 && bitCount <= 32) {
                return bitCount;
            }
            try {
                // Only reached for a count of 0 to 3; the prefix length is then looked up on the
                // interface that holds the Wi-Fi address.
                InetAddress wifiAddress = InetAddress.getByName((String) getWifiIp(String.class));
                NetworkInterface wifiInterface = NetworkInterface.getByInetAddress(wifiAddress);
                if (wifiInterface == null) {
                    return 0;
                }
                for (InterfaceAddress interfaceAddress : wifiInterface.getInterfaceAddresses()) {
                    if (wifiAddress != null && wifiAddress.equals(interfaceAddress.getAddress())) {
                        return interfaceAddress.getNetworkPrefixLength();
                    }
                }
                // If no interface address matches, that 0-to-3 bit count is returned as it is.
                return bitCount;
            } catch (SocketException e) {
                return bitCount;
            } catch (UnknownHostException e) {
                return bitCount;
            }
        }
        return 0;
    }

    public String getMacAddress() throws SocketException, UnknownHostException {
        String macAddress = ((WifiManager) this.context.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getMacAddress();
        // Any value except this one is returned unchanged; this exact string sends the lookup to
        // the interface's hardware address.
        if (!"02:00:00:00:00:00".equals(macAddress)) {
            return macAddress;
        }
        // fall back to the hardware address of the interface holding the Wi-Fi IP
        byte[] hardwareAddress = NetworkInterface.getByInetAddress(InetAddress.getByName((String) getWifiIp(String.class))).getHardwareAddress();
        StringBuilder sb = new StringBuilder();
        for (byte b : hardwareAddress) {
            // Each byte becomes two lowercase hex digits followed by a colon, and the last colon
            // is removed, so bytes 0xA4 0x5E give "a4:5e".
            sb.append(String.format("%02x:", new Object[]{Byte.valueOf(b)}));
        }
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }
}
