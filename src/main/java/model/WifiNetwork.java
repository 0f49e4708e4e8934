package model;

/** One row of the Wi-Fi scan list. */
public final class WifiNetwork {
    /**
     * Every field starts as null or zero, and nothing here checks it.
     */
    public String ssid;
    public String title;
    public String bssid;
    public String security;
    public int level;
    public int percent;
    public String frequency;
    public String channel;
}
