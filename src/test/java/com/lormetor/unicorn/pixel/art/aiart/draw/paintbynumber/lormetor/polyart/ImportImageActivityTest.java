/*
 * Checks the import screen end to end under Robolectric. Opening the screen at once asks the
 * system for an image. A picked PNG comes back reduced to a small square picture with a few
 * colours, saved in the app's private files and handed to the colouring screen. A cancelled pick
 * just closes the screen. Native graphics mode makes the PNG encoding and decoding work on real
 * pixels.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.polyart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;

import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.activity.EditActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImportImageActivityTest {

    @Test
    public void pickedPictureIsReducedAndOpensInTheColouringScreen() throws Exception {
        // the drawer's "pixel" item
        ImportImageActivity activity = Robolectric.buildActivity(ImportImageActivity.class).setup().get();
        // Opening the screen is enough to launch the picker. Its intent is taken from the
        // for-result queue so that the result below can be sent back against it.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The picker is also queued as a plain started activity. Taking it here leaves that queue
        // for the colouring screen's intent, which is read after the result.
        shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());

        // a noisy photo, wider than high: sky over grass with a sun, thousands of colours
        Random random = new Random(3);
        Bitmap photo = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 200; y++) {
                // Adds 0 to 29 to every channel, so each region holds many close shades rather
                // than one flat colour.
                int n = random.nextInt(30);
                // True inside a circle of radius 30 (30 × 30 = 900) centred at (180, 60). For
                // example, (180, 60) is sun, (0, 0) is sky because it lies above row 120, and (0,
                // 150) is grass.
                boolean sun = (x - 180) * (x - 180) + (y - 60) * (y - 60) < 900;
                photo.setPixel(x, y, sun ? Color.rgb(225 + n, 200 + n, 20 + n)
                        : y < 120 ? Color.rgb(60 + n, 140 + n, 220 + n) : Color.rgb(40 + n, 150 + n, 50 + n));
            }
        }
        File file = new File(activity.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the file holds exactly the noisy pixels drawn above.
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Delivers the picked file as a file Uri in the result's data.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));

        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), edit.getComponent().getClassName());
        // The import screen closes itself once it has handed the picture on.
        assertTrue(activity.isFinishing());
        // The reduced picture is stored in the app's private files under the name given in the
        // FILE extra.
        String name = edit.getStringExtra("FILE");
        Bitmap picture;
        try (FileInputStream in = activity.openFileInput(name)) {
            picture = BitmapFactory.decodeStream(in);
        }
        // A 300 × 200 source still comes out 33 × 33, so the result is square and does not keep
        // the source's shape.
        assertEquals(33, picture.getWidth());
        assertEquals(33, picture.getHeight());
        Set<Integer> colors = new HashSet<>();
        for (int x = 0; x < 33; x++) {
            for (int y = 0; y < 33; y++) colors.add(picture.getPixel(x, y));
        }
        // The thousands of noisy colours must collapse to a small palette: at least the three
        // regions and at most 20.
        assertTrue(colors.size() >= 3 && colors.size() <= 20);

        // the colouring screen numbers exactly those colours
        EditActivity editActivity = Robolectric.buildActivity(EditActivity.class, edit).setup().get();
        // colorList is private, so it is read by reflection. Comparing as sets ignores order and
        // repeated entries.
        Field field = EditActivity.class.getDeclaredField("colorList");
        field.setAccessible(true);
        assertEquals(colors, new HashSet<>((java.util.List<?>) field.get(editActivity)));
    }

    @Test
    public void cancelledPickClosesTheScreen() {
        ImportImageActivity activity = Robolectric.buildActivity(ImportImageActivity.class).setup().get();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).getNextStartedActivity();
        // A cancelled pick carries no data. The screen must finish and start nothing after it.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertTrue(activity.isFinishing());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
