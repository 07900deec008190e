/*
 * Shows AdDialogFragment in a bare FragmentActivity. The message must combine the ad count and the
 * text given to newInstance, and the watch and cancel buttons must reach the listener in that
 * order.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.polyart;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdDialogFragmentTest {
    /**
     * One entry per callback, appended in order, so the final string shows which buttons fired and
     * in what sequence.
     */
    private final StringBuilder calls = new StringBuilder();

    private AdDialogFragment show(FragmentActivity activity) {
        AdDialogFragment dialog = AdDialogFragment.newInstance(1, "open this art");
        dialog.setAdDialogInteractionListener(new AdDialogFragment.AdDialogInteractionListener() {
            @Override
            public void onShowAd() {
                calls.append("show;");
            }

            @Override
            public void onCancelAd() {
                calls.append("cancel;");
            }
        });
        dialog.show(activity.getSupportFragmentManager(), "AdDialogFragment");
        // The fragment is committed asynchronously; idling the main looper creates its view, so
        // getView() is set on return.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void watchingOrDecliningReachesTheAdapter() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AdDialogFragment dialog = show(activity);
        assertEquals("Watch 1 video ad to open this art?",
                ((TextView) dialog.getView().findViewById(R.id.ad_dialog_message)).getText().toString());
        dialog.getView().findViewById(R.id.ad_dialog_watch).performClick();
        // A second dialog covers the cancel path; the looper is idled again so any posted callback
        // lands before calls is read.
        show(activity).getView().findViewById(R.id.ad_dialog_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("show;cancel;", calls.toString());
    }
}
