// Stand-in for the ad SDK's ad request.
package com.google.android.gms.ads;

public final class AdRequest {

    /** Builds an ad request. */
    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
