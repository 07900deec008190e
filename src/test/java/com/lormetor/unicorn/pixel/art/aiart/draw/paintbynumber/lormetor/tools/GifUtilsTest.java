/*
 * Checks GifUtils on one frame. getPixelFromFile reads one colour string per line of a file.
 * generateGifOtherFrame draws those colours as square cells of a bitmap. A missing file gives null
 * rather than an exception.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.tools;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GifUtilsTest {
    /**
     * Gives each test a fresh folder that is deleted afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void gifFrameFileIsReadAndDrawnCellByCell() throws Exception {
        // ARGB lines ("RRGGBBAA" order on disk) are turned round to "AARRGGBB"; short lines stay as they are
        File frame = tmp.newFile("frame0");
        // Four lines are written, and the third has only six characters.
        Files.write(frame.toPath(), "FF0000FF\n00FF00FF\n0000FF\nFFFFFFFF\n".getBytes());
        String[] pixels = GifUtils.getPixelFromFile(frame);
        assertArrayEquals(new String[]{"FFFF0000", "FF00FF00", "0000FF", "FFFFFFFF"}, pixels);

        // Width 6 is 2 cells of 3 pixels each. Point (1, 1) lies in the first cell, (4, 1) in the
        // second, (1, 4) in the third on the next row and (4, 4) in the fourth, so cells run left
        // to right, then down.
        Bitmap bitmap = GifUtils.generateGifOtherFrame(pixels, 2, 3);
        assertEquals(6, bitmap.getWidth());
        assertEquals(Color.RED, bitmap.getPixel(1, 1));
        assertEquals(Color.GREEN, bitmap.getPixel(4, 1));
        assertEquals(Color.BLUE, bitmap.getPixel(1, 4));
        assertEquals(Color.WHITE, bitmap.getPixel(4, 4));

        // A file that does not exist yields null.
        assertNull(GifUtils.getPixelFromFile(new File(tmp.getRoot(), "missing")));
    }
}
