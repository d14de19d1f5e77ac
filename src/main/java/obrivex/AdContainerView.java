package obrivex;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.internal.ads.xf0;

import j0.c_2;
import j0.g_2;

import r0.a3_2;

/**
 * View group that lays out a single ad view centered within its bounds.
 */
public class AdContainerView extends ViewGroup {
  private a3_2 adManager;

  protected AdContainerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    adManager = new a3_2();
  }

  /**
   * Returns the ad unit ID.
   */
  public String getAdUnitId() {
    return adManager.m();
  }

  /**
   * Returns the ad listener.
   */
  public c_2 getAdListener() {
    return adManager.d();
  }

  /**
   * Returns the ad size.
   */
  public g_2 getAdSize() {
    return adManager.e();
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    View child = getChildAt(0);
    if (child != null && child.getVisibility() != GONE) {
      final int childWidth = child.getMeasuredWidth();
      final int childHeight = child.getMeasuredHeight();
      // Centers the child. For a 400 px wide container and a 320 px child, childLeft = 40. Only
      // the first child is laid out.
      final int childLeft = (right - left - childWidth) / 2;
      final int childTop = (bottom - top - childHeight) / 2;

      child.layout(childLeft, childTop, childLeft + childWidth, childTop + childHeight);
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int width = 0;
    int height = 0;

    View child = getChildAt(0);
    // With no visible child, the size comes from the ad size. A NullPointerException while reading
    // it is logged, and the size then stays 0 × 0.
    if (child == null || child.getVisibility() == GONE) {
      g_2 adSize = null;
      try {
        adSize = getAdSize();
      } catch (NullPointerException e) {
        xf0.e("Unable to retrieve ad size.", e);
      }

      if (adSize != null) {
        Context context = getContext();
        width = adSize.d(context);
        height = adSize.b(context);
      }
    } else {
      measureChild(child, widthMeasureSpec, heightMeasureSpec);
      width = child.getMeasuredWidth();
      height = child.getMeasuredHeight();
    }

    // The measured size is never smaller than the suggested minimums.
    width = Math.max(width, getSuggestedMinimumWidth());
    height = Math.max(height, getSuggestedMinimumHeight());

    // resolveSize lets an EXACTLY or AT_MOST spec from the parent override the wanted size.
    setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
  }

  /**
   * Sets the listener for ad events.
   */
  public void setAdListener(c_2 adListener) {
    adManager.t(adListener);
  }

  /**
   * Sets the ad size.
   */
  public void setAdSize(g_2 size) {
    adManager.u(size);
  }

  /**
   * Sets the ad unit ID.
   */
  public void setAdUnitId(String adUnitId) {
    adManager.w(adUnitId);
  }
}
