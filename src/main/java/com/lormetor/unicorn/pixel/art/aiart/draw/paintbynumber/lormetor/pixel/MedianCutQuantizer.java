package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.pixel;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;

/**
 * Median-cut colour reduction: the distinct colours of the pixels are put in one box, and the box
 * holding the most pixels is cut at its median along its longest RGB side until there are
 * maxColors boxes. Each box stands for the pixel-weighted mean of its colours. Alpha is dropped.
 */
public class MedianCutQuantizer {

    private final HashMap<Integer, Integer> colorMap = new HashMap<>();
    private final int[] palette;

    public MedianCutQuantizer(int[] pixels, int maxColors) {
        HashMap<Integer, Integer> counts = new HashMap<>();
        for (int pixel : pixels) {
            // Masking drops alpha, so 0x80FF0000 and 0xFFFF0000 both count under 0xFF0000.
            int rgb = pixel & 0xFFFFFF;
            Integer count = counts.get(rgb);
            counts.put(rgb, count == null ? 1 : count + 1);
        }
        ArrayList<int[]> colors = new ArrayList<>();
        for (Integer rgb : counts.keySet()) {
            colors.add(new int[]{rgb, counts.get(rgb)});
        }

        ArrayList<ArrayList<int[]>> boxes = new ArrayList<>();
        // With no pixels there are no boxes and the palette is empty.
        if (!colors.isEmpty()) {
            boxes.add(colors);
        }
        // The loop stops at maxColors boxes, or when every box holds one colour. So the palette
        // holds at most the smaller of maxColors and the number of distinct colours, and a
        // maxColors of 1 or less keeps the single starting box.
        while (boxes.size() < maxColors) {
            ArrayList<int[]> biggest = null;
            for (ArrayList<int[]> box : boxes) {
                // A box with one colour cannot be cut. On a tie in pixel count, the earlier box
                // wins.
                if (box.size() > 1 && (biggest == null || pixelCount(box) > pixelCount(biggest))) {
                    biggest = box;
                }
            }
            if (biggest == null) {
                break;
            }
            // cut shrinks the box in place and returns the other half, so each pass adds exactly
            // one box.
            boxes.add(cut(biggest));
        }

        palette = new int[boxes.size()];
        for (int i = 0; i < boxes.size(); i++) {
            palette[i] = mean(boxes.get(i));
            for (int[] color : boxes.get(i)) {
                // The boxes share no colour, so each colour key is written once.
                colorMap.put(color[0], palette[i]);
            }
        }
    }

    private static int pixelCount(ArrayList<int[]> box) {
        int total = 0;
        for (int[] color : box) {
            total += color[1];
        }
        return total;
    }

    private static int channel(int rgb, int shift) {
        return (rgb >> shift) & 0xFF;
    }

    /**
     * Sorts the box along its widest channel and moves the colours past the pixel median into a
     * new box; both halves keep at least one colour.
     */
    private static ArrayList<int[]> cut(ArrayList<int[]> box) {
        // Starting at -1 lets red win even when every range is 0. The strict comparison makes ties
        // favour red, then green.
        int bestShift = 0, bestRange = -1;
        for (final int shift : new int[]{16, 8, 0}) {
            int min = 255, max = 0;
            for (int[] color : box) {
                min = Math.min(min, channel(color[0], shift));
                max = Math.max(max, channel(color[0], shift));
            }
            if (max - min > bestRange) {
                bestRange = max - min;
                bestShift = shift;
            }
        }
        final int shift = bestShift;
        int[][] sorted = box.toArray(new int[0][]);
        // Sorting objects with Arrays.sort is stable, so colours with equal channel values keep
        // their order.
        Arrays.sort(sorted, new Comparator<int[]>() {
            @Override
            public int compare(int[] a, int[] b) {
                // Both values lie between 0 and 255, so the difference cannot overflow.
                return channel(a[0], shift) - channel(b[0], shift);
            }
        });

        // split starts at 1 and the loop stops before the last colour, so split stays between 1
        // and length - 1. Example: counts 5, 1, 1, 1 give half 4. The first colour alone reaches
        // it, so the cut is {5} and {1, 1, 1}.
        int half = pixelCount(box) / 2, seen = 0, split = 1;
        for (int i = 0; i < sorted.length - 1; i++) {
            seen += sorted[i][1];
            split = i + 1;
            if (seen >= half) {
                break;
            }
        }
        // The lower half reuses the same list, so it keeps its place in boxes.
        box.clear();
        box.addAll(Arrays.asList(sorted).subList(0, split));
        // The upper half is copied out of the sorted array's list view, making it a box of its
        // own.
        return new ArrayList<>(Arrays.asList(sorted).subList(split, sorted.length));
    }

    private static int mean(ArrayList<int[]> box) {
        // These sums are long because 255 times a count above about 8.4 million pixels would
        // overflow an int.
        long r = 0, g = 0, b = 0, n = 0;
        for (int[] color : box) {
            r += (long) channel(color[0], 16) * color[1];
            g += (long) channel(color[0], 8) * color[1];
            b += (long) channel(color[0], 0) * color[1];
            n += color[1];
        }
        // Integer division truncates. Example: red 0 for one pixel and 255 for two gives 510 / 3 =
        // 170. n is never 0, since every box holds a colour counted at least once.
        return Color.rgb((int) (r / n), (int) (g / n), (int) (b / n));
    }

    /**
     * Returns a new array with each pixel replaced by its box's colour; a colour that was not
     * among the constructor's pixels takes the nearest palette colour.
     */
    public int[] quantizeImage(int[] pixels) {
        int[] result = new int[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            // Alpha is masked as in the constructor, and every result is opaque, because Color.rgb
            // sets alpha to 0xFF.
            Integer mapped = colorMap.get(pixels[i] & 0xFFFFFF);
            result[i] = mapped != null ? mapped : nearest(pixels[i]);
        }
        return result;
    }

    /**
     * This uses squared RGB distance. On a tie, the earlier palette entry wins.
     */
    private int nearest(int pixel) {
        int best = palette[0];
        long bestDistance = Long.MAX_VALUE;
        for (int color : palette) {
            long dr = channel(color, 16) - channel(pixel, 16);
            long dg = channel(color, 8) - channel(pixel, 8);
            long db = channel(color, 0) - channel(pixel, 0);
            long distance = dr * dr + dg * dg + db * db;
            if (distance < bestDistance) {
                bestDistance = distance;
                best = color;
            }
        }
        return best;
    }
}
