// Stand-in for the consent SDK's consent information. No consent is required here: the update
// succeeds at once, and ads may be requested after it.
package com.google.android.ump;

import android.app.Activity;

public final class ConsentInformation {

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }

    private boolean canRequestAds;

    public boolean canRequestAds() {
        return canRequestAds;
    }

    /**
     * Ignores parameters and failure listener; the SDK may report failures.
     */
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters parameters,
            OnConsentInfoUpdateSuccessListener success, OnConsentInfoUpdateFailureListener failure) {
        canRequestAds = true;
        success.onConsentInfoUpdateSuccess();
    }
}
