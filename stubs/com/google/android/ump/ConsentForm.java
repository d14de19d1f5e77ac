// Stand-in for the consent SDK's consent form, its dismissal listener only.
package com.google.android.ump;

/**
 * Lacks the SDK's show method.
 */
public interface ConsentForm {

    /** Called with a form error, or with null when there was none. */
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
