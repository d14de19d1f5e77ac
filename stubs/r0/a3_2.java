// Stand-in for the ad SDK's banner manager: it keeps the ad unit id, listener and size.
package r0;

import j0.c_2;
import j0.g_2;

public final class a3_2 {

    private String adUnitId;
    private c_2 adListener;
    private g_2 adSize;

    public String m() {
        return adUnitId;
    }

    public c_2 d() {
        return adListener;
    }

    public g_2 e() {
        return adSize;
    }

    public void w(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void t(c_2 adListener) {
        this.adListener = adListener;
    }

    public void u(g_2 adSize) {
        this.adSize = adSize;
    }
}
