/* Stand-in for Google User Messaging Platform (not served by the registry): the consent form is never required. */
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public class UserMessagingPlatform {
    /** No consent is required here, so ads may be requested; an update succeeds at once. */
    public static ConsentInformation getConsentInformation(Context context) {
        return new ConsentInformation() {
            @Override
            public boolean canRequestAds() {
                return true;
            }

            @Override
            public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                    OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
                // Runs before the call returns, unlike the UMP SDK, which reports later.
                onSuccess.onConsentInfoUpdateSuccess();
            }
        };
    }

    /** The form is not required, so none is shown and the listener is told at once. */
    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(null);
    }
}
