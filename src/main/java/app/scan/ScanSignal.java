package app.scan;

/**
 * Frequency (MHz) and strength (dBm) of one scanned network.
 */
public final class ScanSignal {
    public final int frequency;
    public final int rssi;

    public ScanSignal(int frequency, int rssi) {
        this.frequency = frequency;
        this.rssi = rssi;
    }

    // 2.4 GHz channels count from 2407 MHz (14 is 2484), 5 GHz from 5000, 6 GHz from 5950.
    public int channel() {
        if (frequency == 2484) {
            return 14;
        }
        if (frequency < 2500) {
            // For example, 2437 MHz gives (2437 - 2407) / 5 = 6.
            return (frequency - 2407) / 5;
        }
        // 5180 MHz gives channel 36, and 5955 MHz gives channel 1.
        return frequency < 5925 ? (frequency - 5000) / 5 : (frequency - 5950) / 5;
    }
}
