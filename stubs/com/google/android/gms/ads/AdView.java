// Stand-in for the ad SDK's banner view. No ad is fetched: it keeps the requests it is given.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

import obrivex.AdContainerView;

public final class AdView extends AdContainerView {

    /** The ad requests this banner was asked to load, oldest first. */
    public final List<AdRequest> requests = new ArrayList<>();

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads an ad request. */
    public void loadAd(AdRequest request) {
        requests.add(request);
    }
}
