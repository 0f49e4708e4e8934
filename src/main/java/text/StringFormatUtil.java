/*
 * Appends a value and a suffix to a caller's builder and returns the builder's whole text; builder
 * "x", 5 and "%" give "x5%".
 */
package text;

/** Small text joins for list rows. */
public final class StringFormatUtil {
    private StringFormatUtil() {
    }

    public static String appendToString(StringBuilder sb, String value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    public static String formatWithSuffix(int value, String suffix, StringBuilder sb) {
        return sb.append(value).append(suffix).toString();
    }
}
