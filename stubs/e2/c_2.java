// Stand-in for the consent SDK's consent information. No consent is required here: the update
// succeeds at once, and ads may be requested after it.
package e2;

import android.app.Activity;

public final class c_2 {

    /** Called when the consent information is updated. */
    public interface a_2 {
        void a();
    }

    /** Called with a consent error, or with null when there was none. */
    public interface b_2 {
        void a(e_2 error);
    }

    private boolean canRequestAds;

    /** Whether ads may be requested. */
    public boolean a() {
        return canRequestAds;
    }

    /** Requests a consent information update. */
    public void b(Activity activity, d_2 parameters, a_2 success, b_2 failure) {
        canRequestAds = true;
        success.a();
    }
}
