// Stand-in for the ad SDK's adapter initialisation callback interface.
package com.google.android.gms.internal.ads;

public interface IAdapterInitializationCallback {

    /** Sends an adapter's initialisation error. */
    void onInitializationFailed(String error);
}
