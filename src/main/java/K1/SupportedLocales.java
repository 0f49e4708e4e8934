/*
 * Holds language-only Locale constants, each built from a bare language code with no country,
 * which LocaleUtils combines with the built-in Locale constants into its supported list.
 */
package K1;

import java.util.Locale;

public abstract class SupportedLocales {
    public static final Locale bulgarian = new Locale("bg");
    public static final Locale greek = new Locale("el");
    public static final Locale polish = new Locale("pl");
    public static final Locale portuguese = new Locale("pt");
    public static final Locale spanish = new Locale("es");
    public static final Locale russian = new Locale("ru");
    public static final Locale turkish = new Locale("tr");
    public static final Locale ukrainian = new Locale("uk");
}
