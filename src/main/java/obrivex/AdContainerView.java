/*
 * Lays out a container that centers its first child and sizes itself to that child. When there is
 * no visible child, it sizes itself to the ad size held by adManager. The ad unit id, listener and
 * size are not stored here; every getter and setter passes straight through to the AdViewManager
 * created in the constructor.
 */
package obrivex;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.internal.ads.AdLogger;
import com.google.android.gms.internal.ads.AdViewManager;

/**
 * View group that lays out a single ad view centered within its bounds.
 */
public class AdContainerView extends ViewGroup {
  /**
   * Holds the ad unit id, the listener and the size. Every accessor in this class delegates to it.
   */
  private AdViewManager adManager;

  protected AdContainerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    adManager = new AdViewManager();
  }

  /**
   * Returns the ad unit ID.
   */
  public String getAdUnitId() {
    return adManager.getAdUnitId();
  }

  /**
   * Returns the ad listener.
   */
  public AdListener getAdListener() {
    return adManager.getAdListener();
  }

  /**
   * Returns the ad size.
   */
  public AdSize getAdSize() {
    return adManager.getAdSize();
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    // Only child 0 is placed, using offsets relative to this view. For example, a width of 400 and
    // a child width of 320 give childLeft = 40.
    View child = getChildAt(0);
    if (child != null && child.getVisibility() != GONE) {
      final int childWidth = child.getMeasuredWidth();
      final int childHeight = child.getMeasuredHeight();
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
    // With no visible child, the reserved space comes from the ad size in pixels. It stays 0x0
    // when no size is available.
    if (child == null || child.getVisibility() == GONE) {
      AdSize adSize = null;
      try {
        // A NullPointerException thrown while reading the ad size is logged and ignored, so the
        // code falls back to the suggested minimums.
        adSize = getAdSize();
      } catch (NullPointerException e) {
        AdLogger.e("Unable to retrieve ad size.", e);
      }

      if (adSize != null) {
        Context context = getContext();
        width = adSize.getWidthInPixels(context);
        height = adSize.getHeightInPixels(context);
      }
    } else {
      measureChild(child, widthMeasureSpec, heightMeasureSpec);
      width = child.getMeasuredWidth();
      height = child.getMeasuredHeight();
    }

    // The background or minimum size from the attributes takes over when it is larger than the
    // content.
    width = Math.max(width, getSuggestedMinimumWidth());
    height = Math.max(height, getSuggestedMinimumHeight());

    // resolveSize respects the parent's measure spec: EXACTLY uses the spec size, and AT_MOST caps
    // the size at the spec size.
    setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
  }

  /**
   * Sets the listener for ad events.
   */
  public void setAdListener(AdListener adListener) {
    adManager.setAdListener(adListener);
  }

  /**
   * Sets the ad size.
   */
  public void setAdSize(AdSize size) {
    adManager.setAdSize(size);
  }

  /**
   * Sets the ad unit ID.
   */
  public void setAdUnitId(String adUnitId) {
    adManager.setAdUnitId(adUnitId);
  }
}
