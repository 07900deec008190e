/*
 * Stand-in for the Google Mobile Ads SDK (no served version has what the app calls): only the
 * members the app uses. It serves no ads and reaches no network.
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

/** Loads at once (the callback runs on the main thread); shown, it shows nothing. */
public class InterstitialAd {

    private InterstitialAd() {
    }

    /**
     * Never fails, unlike the SDK's network load.
     */
    public static void load(Context context, String adUnitId, AdRequest adRequest, final InterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onAdLoaded(new InterstitialAd());
            }
        });
    }

    public void show(Activity activity) {
    }
}
