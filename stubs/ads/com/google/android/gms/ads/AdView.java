/*
 * Stand-in for the Google Mobile Ads SDK (no served version has what the app calls): only the
 * members the app uses. It serves no ads and reaches no network.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** A banner that loads and shows nothing: an empty frame. */
public class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Loads nothing and calls no listener, unlike the SDK's AdView, which requests and shows a
     * banner.
     */
    public void loadAd(AdRequest adRequest) {
    }

    public void destroy() {
        removeAllViews();
    }
}
