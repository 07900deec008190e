package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.pixel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ColorsCombinerTest {

    private static Set<Integer> distinct(int[] colors) {
        Set<Integer> set = new HashSet<>();
        for (int c : colors) set.add(c);
        return set;
    }

    @Test
    public void medianCutGivesEachBoxItsMeanColour() {
        // three reds and three blues, cut at the median of the widest side (blue): two boxes,
        // each the mean of its colours weighted by pixel count
        int r1 = Color.rgb(200, 0, 0), r2 = Color.rgb(230, 30, 0), b1 = Color.rgb(0, 0, 200), b2 = Color.rgb(0, 20, 240);
        int[] pixels = {r1, b1, r1, r2, b1, b2};
        MedianCutQuantizer quantizer = new MedianCutQuantizer(pixels, 2);
        // Means truncate: red is (400 + 230) / 3 = 210 and 30 / 3 = 10; blue has green 20 / 3 = 6
        // and blue (400 + 240) / 3 = 213.
        int red = Color.rgb(210, 10, 0), blue = Color.rgb(0, 6, 213);
        assertArrayEquals(new int[]{red, blue, red, red, blue, blue}, quantizer.quantizeImage(pixels));
        // a colour it was not built from takes the nearest box colour
        assertArrayEquals(new int[]{blue}, quantizer.quantizeImage(new int[]{Color.rgb(10, 10, 180)}));
        // room for every colour keeps them all
        assertArrayEquals(pixels, new MedianCutQuantizer(pixels, 8).quantizeImage(pixels));
    }

    @Test
    public void imageSamplesAreQuantized() {
        Bitmap image = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 40; x++) {
            for (int y = 0; y < 40; y++) image.setPixel(x, y, Color.rgb(x * 2, y * 2, 90));
        }
        // 400 different samples, a smooth picture: reduced to fewer than 20 colours
        int[] colors = new ColorsCombiner().getColorsFromImage(image, 20);
        // 400 = 20 × 20 samples for the 20 passed, taken from 1600 pixels.
        assertEquals(400, colors.length);
        assertTrue(distinct(colors).size() < 20);
    }

    @Test
    public void combinedColoursReachTheCallback() {
        final int[][] result = new int[1][];
        ColorsCombiner.Callback callback = new ColorsCombiner.Callback() {
            @Override
            public void onCombined(int[] colors) {
                // The callback may fire only once per call; result[0] is cleared before the second
                // call.
                assertEquals(null, result[0]);
                result[0] = colors;
            }
        };
        int red = Color.rgb(200, 0, 0), blue = Color.rgb(0, 0, 200);
        ArrayList<Integer> close = new ArrayList<>();
        for (int c : new int[]{red, Color.rgb(205, 5, 5), blue, blue}) close.add(c);
        new ColorsCombiner().getCombinedColors(close, 2, callback);
        // Checked without idling a looper, so the callback has run before getCombinedColors
        // returned. The near-red becomes red itself, not a mean of the two.
        assertArrayEquals(new int[]{red, red, blue, blue}, result[0]);

        // 1089 random colours on a 33 grid: the threshold widens until at most 20 are left
        result[0] = null;
        // A fixed seed gives the same noise on every run. The OR sets full alpha, and nextInt
        // never yields 0xFFFFFF itself.
        Random random = new Random(7);
        ArrayList<Integer> noise = new ArrayList<>();
        for (int i = 0; i < 33 * 33; i++) noise.add(0xFF000000 | random.nextInt(0xFFFFFF));
        new ColorsCombiner().getCombinedColors(noise, 33, callback);
        assertEquals(33 * 33, result[0].length);
        assertTrue(distinct(result[0]).size() <= 20);

        // 20 + (66 - 33) × (45 - 20) / (100 - 33) = 20 + 825 / 67 ≈ 32.31.
        assertEquals(32.31, LinearInterpolator.Companion.interpolate(new int[]{33, 100}, new int[]{20, 45}, 66), 0.01);
    }
}
