/*
 * Holds process-wide state in static fields and starts full-screen ads when a screen asks.
 * onCreate stores the instance and one Preferences object. getContext, isSubOk and every ad method
 * read those, so they need onCreate to have run first. Each ad method checks isAdFree, then loads
 * a new ad and shows it from the load callback. A rewarded payout sets checkInterReward, which
 * makes the next showAds call return without loading anything. getUserFollowColorPixel fetches the
 * followed user ids asynchronously and swaps them into the static listFollow.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.coloringbooks;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.coloringbooks.util.Preferences;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.host.Service;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.model.Data;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.model.TopUserItem;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.model.TopUserResponse;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.tools.SandboxSPF;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The application: process-wide state shared by the screens, and the full-screen ads.
 */
public class AdultColoringBookAplication extends Application {
    /**
     * These are the AdMob ad unit ids and the Audience Network placement id passed to the loads
     * below. Each load call uses one of them directly.
     */
    private static final String INTERSTITIAL_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/ZZZZZZZZZZ";
    private static final String REWARDED_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/WWWWWWWWWW";
    private static final String FB_INTERSTITIAL_ID = "YOUR_PLACEMENT_ID";
    /** The ColorArt popup asks for this type; its reward is ColorArt credits. */
    private static final int VIDEO_COLOR_ART = 2;

    /**
     * Assigned in onCreate. Until then getInstance returns null and getContext has no instance to
     * call getApplicationContext on.
     */
    private static AdultColoringBookAplication instance;
    public static Preferences preferences;
    /**
     * The flags and lists below are static, so they start again from false and empty whenever the
     * process starts.
     */
    public static boolean downloadPopupShown = false;
    /** Set when a rewarded ad has paid out; the next interstitial is then skipped. */
    public static boolean checkInterReward = false;
    /**
     * listFollow is never changed in place here. getUserFollowColorPixel replaces the whole
     * reference instead.
     */
    public static List<Data> listApp = new ArrayList<>();
    public static List<String> listFollow = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // One Preferences object is built per process, and every static reader in this class goes
        // through it.
        preferences = new Preferences(this);
    }

    public static AdultColoringBookAplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    /**
     * The subscription flag that the purchase screen writes through Preferences.setSubOk.
     */
    public static boolean isSubOk() {
        // This reads the shared preferences field, so it only works after onCreate has built it.
        return preferences.isSubOk();
    }

    private static boolean isAdFree() {
        // The app counts as ad-free if any of three flags is set: the subscription, the sandbox
        // remove-ads flag or the preferences remove-ads flag. The || operator stops at the first
        // one that is true.
        return isSubOk() || SandboxSPF.getInstance().isRemoveAds() || preferences.isRemoveAds();
    }

    /**
     * Fills listFollow with the ids of the users that userid follows.
     */
    public static void getUserFollowColorPixel(String userid) {
        // A new Retrofit client and Service are built on every call. The request runs
        // asynchronously, so this method returns before listFollow changes.
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://api.example/colorpixel/public/api/v1/")
                .addConverterFactory(GsonConverterFactory.create()).build();
        retrofit.create(Service.class).getUserFollow(userid).enqueue(new Callback<TopUserResponse>() {
            @Override
            public void onResponse(Call<TopUserResponse> call, Response<TopUserResponse> response) {
                // Only a successful HTTP status replaces the list. An error status, or a call that
                // ends in onFailure, leaves the previous listFollow as it was.
                if (response.isSuccessful()) {
                    List<String> ids = new ArrayList<>();
                    for (TopUserItem user : response.body().getData()) {
                        ids.add(user.getUserId());
                    }
                    // The list is swapped for a fresh one rather than filled in place. Code that
                    // still holds the old reference keeps seeing the old ids.
                    listFollow = ids;
                }
            }

            @Override
            public void onFailure(Call<TopUserResponse> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /** An AdMob interstitial, shown as soon as it has loaded. */
    public static void showAds(final Activity activity) {
        // Ad-free users get no ad. In that case checkInterReward is left untouched.
        if (isAdFree()) {
            return;
        }
        // Each payout buys exactly one skip because the flag is cleared here. After a rewarded ad,
        // the first showAds call shows nothing and the second one loads an interstitial.
        if (checkInterReward) {
            checkInterReward = false;
            return;
        }
        // Nothing is cached between calls: each call loads a new ad and shows it on the activity
        // it was given. A failed load is dropped without notice.
        InterstitialAd.load(activity, INTERSTITIAL_ID, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                interstitialAd.show(activity);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
            }
        });
    }

    /** An Audience Network interstitial, shown as soon as it has loaded. */
    public static void showAdsFaceBook(Activity activity) {
        if (isAdFree()) {
            return;
        }
        // The listener captures this ad object, shows it once it has loaded, and destroys it after
        // it is dismissed or reports an error.
        final com.facebook.ads.InterstitialAd interstitialAd = new com.facebook.ads.InterstitialAd(activity, FB_INTERSTITIAL_ID);
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                interstitialAd.destroy();
            }

            @Override
            public void onError(Ad ad, com.facebook.ads.AdError adError) {
                interstitialAd.destroy();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        interstitialAd.loadAd();
    }

    /**
     * A rewarded video, shown as soon as it has loaded. For type 2 (the ColorArt popup) the
     * reward adds its amount to the ColorArt credits.
     */
    public static void showVideoAds(final Activity activity, final int type) {
        if (isAdFree()) {
            return;
        }
        // Like showAds, each call loads a new rewarded ad and shows it as soon as it loads. A
        // failed load is ignored.
        RewardedInterstitialAd.load(activity, REWARDED_ID, new AdRequest.Builder().build(), new RewardedInterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedInterstitialAd ad) {
                ad.show(activity, new OnUserEarnedRewardListener() {
                    @Override
                    public void onUserEarnedReward(RewardItem rewardItem) {
                        // Every type sets the skip flag, but only VIDEO_COLOR_ART also adds
                        // credits. For example, with 5 credits and a reward amount of 3, the
                        // stored count becomes 8.
                        checkInterReward = true;
                        if (type == VIDEO_COLOR_ART) {
                            SandboxSPF.getInstance().setNumcolorthis(SandboxSPF.getInstance().getNumColorthis() + rewardItem.getAmount());
                        }
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
            }
        });
    }
}
