// Stand-in for the ad SDK's adapter initialisation callback interface.
package com.google.android.gms.internal.ads;

public interface q00 {

    /** Sends an adapter's initialisation status. */
    void s(String status);
}
