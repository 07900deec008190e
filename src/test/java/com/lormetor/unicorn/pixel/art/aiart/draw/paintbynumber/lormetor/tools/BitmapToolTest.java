/*
 * Checks that BitmapTool.decodeSampleStream reads a PNG from a stream and scales it to a target
 * width. A 40 × 20 solid red picture asked for at width 20 must come back 20 wide and still red.
 * Native graphics mode makes the PNG really encoded and decoded.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.tools;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BitmapToolTest {

    @Test
    public void sampleStreamDecodesAPngHalvedToTheTargetWidth() {
        Bitmap picture = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);

        // A target of 20 against a source width of 40 is a factor of two. Only the width and one
        // pixel's colour are checked.
        Bitmap decoded = BitmapTool.decodeSampleStream(new ByteArrayInputStream(png.toByteArray()), 20);

        assertEquals(20, decoded.getWidth());
        assertEquals(Color.RED, decoded.getPixel(5, 5));
    }
}
