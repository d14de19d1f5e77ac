// Stand-in for the ad SDK's entry point. There is no ad service to start here.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {

    /** Initialises ads. */
    public static void initialize(Context context) {
    }
}
