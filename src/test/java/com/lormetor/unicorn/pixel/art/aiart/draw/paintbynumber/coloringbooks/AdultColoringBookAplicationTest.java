/*
 * Robolectric checks that purchases, the rating, finished-picture flags and new-user defaults are
 * seen where other screens read them, and that the ad helpers of AdultColoringBookAplication post
 * nothing for subscribers or remove-ads users. setUp clears the SandboxSPF singleton and
 * checkInterReward, then builds a plain activity used as the context for Preferences and the ad
 * calls. Main-looper idleness shows whether an ad call posted work.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.coloringbooks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.coloringbooks.util.Preferences;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.coloringbooks.utils.Utils;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.tools.SandboxSPF;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class AdultColoringBookAplicationTest {
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // SandboxSPF keeps the first test's application: start each test from this one.
        Field instance = SandboxSPF.class.getDeclaredField("instance");
        // instance is private and static, so it is made accessible first and set on a null target.
        instance.setAccessible(true);
        instance.set(null, null);
        // Reset because the reward test leaves it true, and the interstitial tests depend on its
        // start value.
        AdultColoringBookAplication.checkInterReward = false;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void appIsTheRegisteredApplication() {
        assertSame(RuntimeEnvironment.getApplication(), AdultColoringBookAplication.getInstance());
    }

    @Test
    public void purchaseIsSeenByEveryEntitlementCheck() {
        // Both checks start false, showing each test begins with empty preferences.
        assertFalse(AdultColoringBookAplication.isSubOk());
        assertFalse(SandboxSPF.getInstance().isUserSubscription());
        // ProActivity.handlePurchase, after a purchase
        new Preferences(activity).setSubOk(true);
        // Each check reads its own store, so both are written.
        SandboxSPF.getInstance().setSubOk(true);
        assertTrue(AdultColoringBookAplication.isSubOk());
        assertTrue(SandboxSPF.getInstance().isUserSubscription());
    }

    @Test
    public void lifetimePurchaseAloneCountsAsSubscription() {
        SandboxSPF.getInstance().setSubLifetime(true);
        assertTrue(SandboxSPF.getInstance().isUserSubscription());
    }

    @Test
    public void ratingIsSeenByTheHomeScreen() {
        // RateListener.onClickNow writes it; MainActivity reads it through Preferences.isRated()
        SandboxSPF.getInstance().setUserRateUs(true);
        assertTrue(new Preferences(activity).isRated());
    }

    @Test
    public void finishedPictureIsCountedByItsPath() {
        // Stored under "finish_pic_cat.pngfinish"; any other path, such as the dog one, still
        // reads false.
        SandboxSPF.getInstance().setFinishPic("cat.pngfinish", true);
        assertTrue(SandboxSPF.getInstance().isFinishPic("cat.pngfinish"));
        assertFalse(SandboxSPF.getInstance().isFinishPic("dog.pngfinish"));
    }

    @Test
    public void newUserHasTheDefaultsTheHomeScreenChecks() {
        // MainActivity.setupUserId compares the id with "" by identity, and the name with "Coloring Book"
        assertSame("", SandboxSPF.getInstance().getUserid());
        assertEquals("Coloring Book", SandboxSPF.getInstance().getUserName());
        assertEquals(-1, SandboxSPF.getInstance().getDayLoginPos());
    }

    @Test
    public void colorArtVideoRewardsCredits() {
        SandboxSPF.getInstance().setNumcolorthis(3);
        AdultColoringBookAplication.showVideoAds(activity, 2);
        shadowOf(Looper.getMainLooper()).idle();
        // Idling the looper delivers the reward: 3 credits become 4, and the next interstitial is
        // marked to be skipped.
        assertEquals(4, SandboxSPF.getInstance().getNumColorthis());
        assertTrue(AdultColoringBookAplication.checkInterReward);
    }

    @Test
    public void subscriberGetsNoAds() {
        new Preferences(activity).setSubOk(true);
        AdultColoringBookAplication.showVideoAds(activity, 2);
        AdultColoringBookAplication.showAds(activity);
        AdultColoringBookAplication.showAdsFaceBook(activity);
        // An idle looper means no ad call posted anything, and the credit counter stayed at its
        // default 0.
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
        assertEquals(0, SandboxSPF.getInstance().getNumColorthis());
    }

    @Test
    public void removeAdsUserGetsNoInterstitial() {
        new Preferences(activity).setRemoveAds(true);
        AdultColoringBookAplication.showAds(activity);
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
    }

    @Test
    public void interstitialIsSkippedOnceAfterAReward() {
        AdultColoringBookAplication.checkInterReward = true;
        AdultColoringBookAplication.showAds(activity);
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
        // The first call after a reward only clears the flag; the second posts work, so the looper
        // is busy, and idle() drains it.
        assertFalse(AdultColoringBookAplication.checkInterReward);
        AdultColoringBookAplication.showAds(activity);
        assertFalse(shadowOf(Looper.getMainLooper()).isIdle());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void audienceNetworkInterstitialRequestDoesNotCrash() {
        AdultColoringBookAplication.showAdsFaceBook(activity);
        // Passes as long as the request and the posted work throw nothing.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void reminderTextsTakeTurns() {
        String first = Utils.getContentNotifi();
        // The second text differs from the first and the fifth repeats it, which holds for a
        // rotation of two or four texts.
        assertNotEquals(first, Utils.getContentNotifi());
        Utils.getContentNotifi();
        Utils.getContentNotifi();
        assertEquals(first, Utils.getContentNotifi());
    }
}
