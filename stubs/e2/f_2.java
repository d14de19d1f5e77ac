// Stand-in for the consent SDK's entry point. No consent is required here.
package e2;

import android.app.Activity;
import android.content.Context;

public final class f_2 {

    /** The consent information. */
    public static c_2 a(Context context) {
        return new c_2();
    }

    /** Shows the consent form if required, then calls the listener; no form is required here. */
    public static void b(Activity activity, c_2.b_2 listener) {
        listener.a(null);
    }
}
