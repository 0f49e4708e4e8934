package app.cache;

import app.band.BandSettings;
import app.band.WifiBand;

import java.util.Map;

/**
 * The analyzer's per-band settings map and cache capacity; the second constructor argument only
 * tells this constructor apart, as its caller passes it.
 */
public final class ChannelCache {
    public final int kind;
    public Map<WifiBand, BandSettings> bandMap;
    public int capacity;

    /**
     * bandMap and capacity stay null and 0 until assigned.
     */
    public ChannelCache(int kind, short marker) {
        this.kind = kind;
    }
}
