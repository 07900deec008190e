/*
 * Stand-in for the Google Mobile Ads SDK (no served version has what the app calls): only the
 * members the app uses. It serves no ads and reaches no network.
 */
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {

    public void onAdLoaded(InterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
