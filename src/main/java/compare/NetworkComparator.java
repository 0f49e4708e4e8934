package compare;

import model.WifiNetwork;

import java.util.Comparator;

/** Orders the Wi-Fi scan list; kind 12 puts the strongest signal first. */
public final class NetworkComparator implements Comparator {
    public final int kind;

    public NetworkComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        return Integer.compare(((WifiNetwork) second).level, ((WifiNetwork) first).level);
    }
}
