// Stand-in for the ad SDK's logger.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class AdLogger {

    /** Logs an error. */
    public static void e(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
