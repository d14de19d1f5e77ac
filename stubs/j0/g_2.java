// Stand-in for the ad SDK's ad size, in dp.
package j0;

import android.content.Context;

public final class g_2 {

    private final int width;
    private final int height;

    public g_2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** The width in pixels. */
    public int d(Context context) {
        return Math.round(width * context.getResources().getDisplayMetrics().density);
    }

    /** The height in pixels. */
    public int b(Context context) {
        return Math.round(height * context.getResources().getDisplayMetrics().density);
    }
}
