/*
 * Checks that Utils.startEmail, given no text but a picture Uri, starts an activity whose intent
 * carries a send intent in EXTRA_INTENT, with octet-stream type, the address as the first
 * EXTRA_EMAIL entry and the picture as EXTRA_STREAM.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.tools;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void emailWithoutTextOffersThePictureAsAnAttachment() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Uri picture = Uri.parse("content://pictures/1.png");

        Utils.startEmail(activity, "My picture", null, "friend@mail.example", picture);

        // Robolectric records the intent passed to startActivity instead of launching it; the send
        // intent is read from inside that one.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/octet-stream", send.getType());
        assertEquals("friend@mail.example", send.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals(picture, send.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
