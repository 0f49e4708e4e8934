package sample;

import java.util.List;

/**
 * One published scan: its number (the time axis) and the networks found (ItemKey).
 */
public final class Sample {
    public final int index;
    /**
     * A raw List: its elements are not checked here, so readers cast them.
     */
    public final List networks;

    public Sample(int index, List networks) {
        this.index = index;
        this.networks = networks;
    }
}
