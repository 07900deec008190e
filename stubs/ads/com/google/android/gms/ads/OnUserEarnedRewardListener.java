/*
 * Stand-in for the Google Mobile Ads SDK (no served version has what the app calls): only the
 * members the app uses. It serves no ads and reaches no network.
 */
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
