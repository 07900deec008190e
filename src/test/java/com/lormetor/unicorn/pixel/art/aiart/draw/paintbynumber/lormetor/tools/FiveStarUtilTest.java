/*
 * Tests the rate dialog that FiveStarUtil shows over a plain activity. The rate button stays
 * disabled until stars are picked. Five stars open the app's store page, and fewer stars open a
 * feedback mail through the system chooser. Either way the dialog closes and Preferences records
 * the app as rated. feedbackShown, handed to each RateListener, shows which of the two paths ran.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.tools;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.R;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.coloringbooks.util.Preferences;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.activity.RateListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import kotlin.jvm.internal.Ref;
import me.zhanghai.android.materialratingbar.MaterialRatingBar;

@RunWith(RobolectricTestRunner.class)
public class FiveStarUtilTest {
    private Activity activity;
    /**
     * Kotlin's mutable boolean holder, shared with each RateListener so the test can read
     * afterwards whether feedback was shown.
     */
    private final Ref.BooleanRef feedbackShown = new Ref.BooleanRef();

    @Before
    public void openHost() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Opens the rate dialog as the drawer's rate item does, picks the stars and taps the button. */
    private Dialog rate(int stars) {
        FiveStarUtil.INSTANCE.show(activity, "five_star_setting_page", 2,
                new RateListener(activity, feedbackShown), 1, 1, false);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView rateNow = dialog.findViewById(R.id.fivestar_rate_now);
        // The button is disabled until a rating is picked.
        assertFalse(rateNow.isEnabled());
        ((MaterialRatingBar) dialog.findViewById(R.id.fivestar_rate)).setRating(stars);
        assertTrue(rateNow.isEnabled());
        // The animation view is hidden only for five stars.
        assertEquals(stars == 5 ? View.GONE : View.VISIBLE, dialog.findViewById(R.id.lottie).getVisibility());
        rateNow.performClick();
        // Runs the work the tap posts before the dialog and started activities are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        return dialog;
    }

    @Test
    public void fiveStarsOpenTheStorePageAndMarkRated() {
        rate(5);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(), store.getDataString());
        assertFalse(feedbackShown.element);
        assertTrue(new Preferences(activity).isRated());
    }

    @Test
    public void fewerStarsOpenTheFeedbackMailOverAnySendHandlerWithoutGmail() {
        // Makes Robolectric refuse to start intents that nothing resolves, so a chooser entry has
        // to be registered for ACTION_CHOOSER.
        shadowOf(activity.getApplication()).checkActivities(true);
        ResolveInfo chooser = new ResolveInfo();
        chooser.activityInfo = new ActivityInfo();
        chooser.activityInfo.packageName = "android";
        chooser.activityInfo.name = "ChooserActivity";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_CHOOSER), chooser);

        rate(3);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, started.getAction());
        Intent mail = started.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        // No package is set on the mail intent, so any app that handles ACTION_SEND can take it.
        assertNull(mail.getPackage());
        assertArrayEquals(new String[]{"feedback@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertTrue(feedbackShown.element);
        assertTrue(new Preferences(activity).isRated());
    }
}
