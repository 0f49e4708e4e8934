/* Stand-in for the Google Mobile Ads SDK (not served by the registry): no ad is ever served. */
package com.google.android.gms.ads;

import android.app.Activity;

/** The SDK's full-screen ad activity; never started here. */
public class AdActivity extends Activity {
}
