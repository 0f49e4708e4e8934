package app.core;

import java.util.ArrayList;

/**
 * Process-wide mutable state, with no synchronization shown.
 */
public abstract class SharedLists {
    public static final ArrayList languages = new ArrayList<>();

    public static final ArrayList pending = new ArrayList<>();

    public static boolean loaded;
}
