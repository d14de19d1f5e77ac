package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.Parcel;

public final class o00 extends rj implements q00 {

    o00(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.initialization.IAdapterInitializationCallback");
    }

    @Override // com.google.android.gms.internal.ads.q00
    public final void s(String status) {
        // Status is written as the sole string argument and sent under transaction code 3.
        Parcel parcel = j0();
        parcel.writeString(status);
        I0(3, parcel);
    }
}
