/* Stand-in for the Google Mobile Ads SDK (not served by the registry): no ad is ever served. */
package com.google.android.gms.ads;

public class LoadAdError {
    /** The SDK's "no fill" code: no ad was available for the request. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public int getCode() {
        // Fixed here; the SDK reports the actual failure code.
        return ERROR_CODE_NO_FILL;
    }

    public String getMessage() {
        return "No ad config.";
    }
}
