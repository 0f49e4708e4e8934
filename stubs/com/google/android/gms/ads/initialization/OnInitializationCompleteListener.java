/* Stand-in for the Google Mobile Ads SDK (not served by the registry): no ad is ever served. */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
