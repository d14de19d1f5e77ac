/*
 * Sends an adapter's initialisation failure to a remote binder: each call writes the interface
 * token and then the error string into a fresh parcel, which the base class transacts and
 * recycles.
 */
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.Parcel;

public final class AdapterInitializationCallbackProxy extends BaseProxy implements IAdapterInitializationCallback {

    AdapterInitializationCallbackProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.initialization.IAdapterInitializationCallback");
    }

    @Override // com.google.android.gms.internal.ads.IAdapterInitializationCallback
    public final void onInitializationFailed(String error) {
        // The error is written as the sole string argument and sent under transaction code 3.
        Parcel parcel = obtainAndWriteInterfaceToken();
        parcel.writeString(error);
        transactAndReadException(3, parcel);
    }
}
