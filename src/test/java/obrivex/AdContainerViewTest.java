/*
 * Checks the banner's measuring and layout: unconstrained, it takes its ad size in pixels, and at
 * a fixed size it centres a child of its own size.
 */
package obrivex;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdContainerViewTest {

    @Test
    public void sinHijoMideElAnuncioYConHijoLoCentra() {
        Context context = RuntimeEnvironment.getApplication();
        float densidad = context.getResources().getDisplayMetrics().density;
        AdView banner = new AdView(context, null);
        banner.setAdSize(new AdSize(320, 50));
        int libre = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        banner.measure(libre, libre);
        // Rounded as AdSize does; at density 1, for instance, this is 320 by 50 pixels.
        assertEquals(Math.round(320 * densidad), banner.getMeasuredWidth());
        assertEquals(Math.round(50 * densidad), banner.getMeasuredHeight());

        View hijo = new View(context);
        banner.addView(hijo, new ViewGroup.LayoutParams(100, 40));
        banner.measure(MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY));
        banner.layout(0, 0, 400, 100);
        // Centred in 400 by 100: left is (400 - 100) / 2 = 150 and top is (100 - 40) / 2 = 30,
        // with the child keeping its 100 by 40.
        assertEquals(150, hijo.getLeft());
        assertEquals(30, hijo.getTop());
        assertEquals(100, hijo.getWidth());
        assertEquals(40, hijo.getHeight());
    }
}
