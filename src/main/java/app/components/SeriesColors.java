package app.components;

/**
 * A series colour: primary for the line and title, secondary for the fill (ARGB).
 */
public final class SeriesColors {
    public final long primary;
    public final long secondary;

    /**
     * Stored as long; callers cast back to int, which keeps the ARGB bits.
     */
    public SeriesColors(long primary, long secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
