package app.band;

/**
 * Per-band settings of the analyzer; every band starts with DEFAULT.
 */
public final class BandSettings {
    /**
     * Every band given DEFAULT holds this same instance.
     */
    public static final BandSettings DEFAULT = new BandSettings();
}
