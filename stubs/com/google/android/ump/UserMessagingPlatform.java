// Stand-in for the consent SDK's entry point. No consent is required here.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public final class UserMessagingPlatform {

    public static ConsentInformation getConsentInformation(Context context) {
        // Fresh per call, unlike the SDK's shared instance.
        return new ConsentInformation();
    }

    /** Shows the consent form if required, then calls the listener; no form is required here. */
    public static void loadAndShowConsentFormIfRequired(Activity activity,
            ConsentForm.OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(null);
    }
}
