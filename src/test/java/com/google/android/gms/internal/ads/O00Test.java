package com.google.android.gms.internal.ads;

import static org.junit.Assert.assertEquals;

import android.os.Binder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class O00Test {

    @Test
    public void elEstadoLlegaComoTransaccion3() {
        String descriptor =
                "com.google.android.gms.ads.internal.initialization.IAdapterInitializationCallback";
        String[] recibido = new String[2];
        Binder remoto = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface(descriptor);
                recibido[0] = String.valueOf(code);
                recibido[1] = data.readString();
                reply.writeNoException();
                return true;
            }
        };
        new o00(remoto).s("listo");
        assertEquals("3", recibido[0]);
        assertEquals("listo", recibido[1]);
    }
}
