/*
 * Each band holds a display label and an inclusive frequency range in MHz, and contains tests a
 * frequency against that range.
 */
package app.band;

/**
 * Wi-Fi frequency bands; each analyzer graph shows one band.
 */
public enum WifiBand {
    GHZ2("2.4 GHz", 2400, 2500),
    GHZ5("5 GHz", 4900, 5900),
    GHZ6("6 GHz", 5925, 7125);

    public final String label;
    public final int low;
    public final int high;

    WifiBand(String label, int low, int high) {
        this.label = label;
        this.low = low;
        this.high = high;
    }

    /**
     * Both ends count: 5925 is in GHZ6 but not GHZ5, whose range ends at 5900.
     */
    public boolean contains(int frequency) {
        return frequency >= low && frequency <= high;
    }
}
