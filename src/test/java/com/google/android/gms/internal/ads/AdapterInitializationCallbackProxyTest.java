/*
 * Checks the proxy's wire format against a local Binder that plays the remote side: it enforces
 * the descriptor, records the transaction code and the string it reads, and replies with no
 * exception so the proxy call returns normally.
 */
package com.google.android.gms.internal.ads;

import static org.junit.Assert.assertEquals;

import android.os.Binder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdapterInitializationCallbackProxyTest {

    @Test
    public void elErrorLlegaComoTransaccion3() {
        String descriptor =
                "com.google.android.gms.ads.internal.initialization.IAdapterInitializationCallback";
        // An array, because the anonymous Binder can only write into an effectively final local.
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
        new AdapterInitializationCallbackProxy(remoto).onInitializationFailed("sin red");
        assertEquals("3", recibido[0]);
        assertEquals("sin red", recibido[1]);
    }
}
