package app.buffer;

import android.net.wifi.ScanResult;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.List;

/**
 * The last few scan result lists, newest last; the second constructor argument only tells this
 * constructor apart, as its caller passes it.
 */
public final class ScanBuffer {
    public final int size;
    public final ArrayDeque<List<ScanResult>> scans = new ArrayDeque<>();

    public ScanBuffer(int size, byte marker) {
        this.size = size;
    }

    /**
     * The oldest list drops off once there are more than size; with size 0 nothing is kept.
     */
    public void add(List<ScanResult> results) {
        scans.addLast(results);
        while (scans.size() > size) {
            scans.removeFirst();
        }
    }

    public List<ScanResult> latest() {
        // Empty before the first add.
        return scans.isEmpty() ? Collections.emptyList() : scans.getLast();
    }
}
