/*
 * Reduces the colors of a square pixel grid. getColorsFromImage samples the grid from a bitmap and
 * may shrink its palette with a median-cut quantizer. removeWhiteColors snaps near-white to white
 * and folds rare colors into close neighbors in place. getCombinedColors groups colors within a
 * threshold and retries with a wider one until the group count fits the interpolated limit, then
 * hands the result to a Callback. maxDistance is shared state: it only grows, and the growth
 * carries over between calls on the same instance.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.pixel;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.ArrayList;
import java.util.HashMap;

public class ColorsCombiner {

    private final double DEFAULT_STEP = 2.0;
    private final int MAX_DISTANCE = 100;
    private final int MIN_COLORS_COUNT = 30;
    /**
     * Threshold for the two-argument isClose; composeFinalResult raises it.
     */
    private double maxDistance = 20.0;

    /**
     * Example: imageSize 100 and pixelsCount 10 give stepSize 10 and offset 5, so steps 1 to 10
     * map to 5, 15, ..., 95, the center of each cell.
     */
    private int getStep(int imageSize, int pixelsCount, int step) {
        float stepSize = imageSize / (float) pixelsCount;
        float offset = stepSize / 2;

        return (int) ((step * stepSize) - offset);
    }

    public int[] getColorsFromImage(Bitmap image, int pixelsCount) {
        int[] colors = new int[pixelsCount * pixelsCount];
        int pixelStep = 0;

        for (int row = 1; row <= pixelsCount; row++) {
            for (int col = 1; col <= pixelsCount; col++) {
                colors[pixelStep++] = image.getPixel(getStep(image.getWidth(), pixelsCount, col), getStep(image.getWidth(), pixelsCount, row));
            }
        }

        // Example: an average neighbor distance of 12 becomes 19.92. With pixelsCount 30 the grid
        // is quantized to 19 colors; with pixelsCount 15 the raw samples are returned.
        double avgDistance = getAverageDistance(colors) * 1.66;

        if (pixelsCount > avgDistance) {

            MedianCutQuantizer medianCutQuantizer = new MedianCutQuantizer(colors, (int) avgDistance);
            colors = medianCutQuantizer.quantizeImage(colors);
        }


        return colors;
    }

    /**
     * Sums the distance of each color to the next one in array order, n - 1 pairs, but divides by
     * n. An empty array gives 0/0, which is NaN, and NaN fails the comparison in
     * getColorsFromImage, so no quantizing happens.
     */
    public double getAverageDistance(int[] colors) {
        double totalSum = 0;

        for (int i = 0; i < colors.length - 1; i++) {
            totalSum += getDistance(colors[i], colors[i + 1]);
        }

        return totalSum / colors.length;
    }

    /**
     * Increments the count of an existing entry or adds a new one. White is never added, so it is
     * never counted or marked for replacement.
     */
    private void addColor(int color, ArrayList<ColorBoxModel> colorsArray) {

        for (ColorBoxModel model : colorsArray) {
            if (model.color == color) {
                model.count++;
                return;
            }
        }

        if (color != Color.WHITE)
            colorsArray.add(new ColorBoxModel(color, 1));
    }

    /**
     * Mutates colors in place. Entries within distance 30 of white become exact white. Then each
     * color seen fewer times than getMinColorsCount is rewritten to its nearest other non-white
     * color within distance 100.
     */
    public void removeWhiteColors(int[] colors) {

        ArrayList<ColorBoxModel> colorsArray = new ArrayList<>();

        for (int i = 0; i < colors.length; i++) {
            if (isClose(colors[i], Color.WHITE, 30.0)) {
                colors[i] = Color.WHITE;
            }
            addColor(colors[i], colorsArray);
        }

        findClosestColors(colorsArray, getMinColorsCount(colors.length));
        replaceCloseColors(colorsArray, colors);
    }

    private boolean isClose(int color1, int color2) {
        return isClose(color1, color2, maxDistance);
    }

    private boolean isClose(int color1, int color2, double maxDistance) {

        return getDistance(color1, color2) < maxDistance;
    }

    /**
     * Euclidean distance over red, green and blue, ignoring alpha; results range from 0 to about
     * 441.7, for black against white.
     */
    public double getDistance(int color1, int color2) {
        double deltaR = Color.red(color2) - Color.red(color1);
        double deltaG = Color.green(color2) - Color.green(color1);
        double deltaB = Color.blue(color2) - Color.blue(color1);


        return Math.sqrt(Math.pow(deltaR, 2) + Math.pow(deltaG, 2) + Math.pow(deltaB, 2));
    }

    private void findClosestColors(ArrayList<ColorBoxModel> inputColors, int minColorsCount) {

        for (ColorBoxModel model : inputColors) {

            if (model.count < minColorsCount) {
                findClosestColor(model, inputColors);
            }
        }
    }

    public int[] quantize(int[] inputColors, int pixelsCount) {

        int maxColorsCount = getMaxColorsCount(pixelsCount);

        MedianCutQuantizer medianCutQuantizer = new MedianCutQuantizer(inputColors, maxColorsCount);
        return medianCutQuantizer.quantizeImage(inputColors);

    }

    // Interpolates the allowed colors count between the easiest and the highest level by pixels count
    private int getMaxColorsCount(int pixelsCount) {

        return (int) LinearInterpolator.Companion.interpolate(
                new int[]{Level.EASIEST.getMaxPixelsCount(), Level.HIGHEST.getMaxPixelsCount()},
                new int[]{Level.EASIEST.getMaxColorsCount(), Level.HIGHEST.getMaxColorsCount()},
                pixelsCount);
    }

    /**
     * Ten percent of the pixel count, capped at 30: 100 pixels give 10, and 1000 pixels give 30.
     */
    private int getMinColorsCount(int maxPixelCount) {

        int minColors = (int) (0.1 * maxPixelCount);
        return (minColors < MIN_COLORS_COUNT) ? minColors : MIN_COLORS_COUNT;
    }

    /**
     * Entries are visited in first-appearance order. If the nearest neighbor already has a
     * replacement, that replacement is taken instead, which collapses one level of chaining.
     * Integer.MAX_VALUE means no replacement has been chosen.
     */
    private void findClosestColor(ColorBoxModel colorBox, ArrayList<ColorBoxModel> inputColors) {

        double minDistance = Integer.MAX_VALUE;

        for (ColorBoxModel model : inputColors) {

            if (colorBox.color != model.color) {

                if (model.color != Color.WHITE && colorBox.color != Color.WHITE) {

                    double distance = Math.abs(getDistance(colorBox.color, model.color));

                    if (distance < minDistance) {

                        if (distance < MAX_DISTANCE) {
                            colorBox.colorToReplace = (model.colorToReplace != Integer.MAX_VALUE) ? model.colorToReplace : model.color;
                            minDistance = distance;
                        }
                    }
                }
            }
        }
    }

    /**
     * Models are processed in list order, so pixels moved to color B can move again if B's own
     * model comes later and has a replacement.
     */
    private void replaceCloseColors(ArrayList<ColorBoxModel> inputColors, int[] originalColors) {

        for (ColorBoxModel model : inputColors) {
            if (model.colorToReplace != Integer.MAX_VALUE) {

                for (int i = 0; i < originalColors.length; i++) {
                    if (originalColors[i] == model.color && originalColors[i] != Color.WHITE)
                        originalColors[i] = model.colorToReplace;
                }
            }
        }
    }

    private boolean searchForIndex(ArrayList<Integer> closeColorsIndexes, int index) {

        return (closeColorsIndexes != null && !closeColorsIndexes.isEmpty()) && (closeColorsIndexes.contains(index));
    }

    /**
     * Collects the index of every entry within maxDistance of detectingColor, including its own
     * occurrences, and overwrites those entries with detectingColor. ArrayList.set is not a
     * structural change, so the loop in getCombinedColors keeps running and later sees the
     * absorbed entries as detectingColor.
     */
    private ArrayList<Integer> findCombinedColors(ArrayList<Integer> inputColors, int detectingColor) {

        ArrayList<Integer> similarColorsIndexes = new ArrayList<>();

        for (int i = 0; i < inputColors.size(); i++) {
            if (isClose(detectingColor, inputColors.get(i))) {
                similarColorsIndexes.add(i);
            }
        }

        for (Integer index : similarColorsIndexes) {
            if (index >= 0 && index < inputColors.size())
                inputColors.set(index, detectingColor);
        }

        return similarColorsIndexes;
    }

    private void composeFinalResult(ArrayList<Integer> inputColors, HashMap<Integer, ArrayList<Integer>> colorsMap, int pixelCount, Callback callback) {

        int[] originalColors = new int[pixelCount * pixelCount];

        // With too many groups, the threshold widens and the already merged list is regrouped.
        // Above 100 groups it grows by size / 15 in integer division (150 groups add 10);
        // otherwise it grows by 2. The nested call delivers the callback.
        if (colorsMap.size() > getMaxColorsCount(pixelCount)) {

            if (colorsMap.size() > 100)
                maxDistance += colorsMap.size() / 15;
            else
                maxDistance += 2;

            getCombinedColors(inputColors, pixelCount, callback);
            return;
        }

        // Map result
        for (int index = 0; index < originalColors.length; index++) {

            for (Integer groupColor : colorsMap.keySet()) {
                if (searchForIndex(colorsMap.get(groupColor), index)) {
                    originalColors[index] = groupColor;
                }
            }
        }
        callback.onCombined(originalColors);
    }

    /**
     * The callback runs on the calling thread before this method returns.
     */
    public void getCombinedColors(ArrayList<Integer> inputColors, int pixelCount, Callback callback) {

        HashMap<Integer, ArrayList<Integer>> colorsMap = new HashMap<>();
        ArrayList<Integer> colorsList = new ArrayList<>();

        // Distribute original colors
        for (Integer inputColor : inputColors) {

            // colorsList skips colors that already head a group, including colors absorbed by an
            // earlier group.
            if (!colorsList.contains(inputColor)) {
                colorsMap.put(inputColor, findCombinedColors(inputColors, inputColor));
                colorsList.add(inputColor);
            }
        }

        composeFinalResult(inputColors, colorsMap, pixelCount, callback);
    }

    /**
     * Histogram entry used by removeWhiteColors: a color, how often it occurs, and the color
     * chosen to replace it.
     */
    private class ColorBoxModel {
        int color;
        int count;
        int colorToReplace = Integer.MAX_VALUE;

        ColorBoxModel(int inputColor, int inputCount) {
            color = inputColor;
            count = inputCount;
        }

        @Override
        public String toString() {
            return "[" + "color: " + String.format("#%06X", (0xFFFFFF & color)) + " count: " + count + " color to replace: " + String.format("#%06X", (0xFFFFFF & colorToReplace)) + "]";
        }
    }

    /**
     * Anchor points for getMaxColorsCount: 33 pixels allow 20 colors, and 100 pixels allow 45.
     */
    private enum Level {
        EASIEST(33, 20), HIGHEST(100, 45);

        private int maxPixelsCount;
        private int maxColorsCount;

        Level(int maxPixelsCount, int maxColorsCount) {
            this.maxPixelsCount = maxPixelsCount;
            this.maxColorsCount = maxColorsCount;
        }

        public final int getMaxPixelsCount() {
            return maxPixelsCount;
        }

        public final int getMaxColorsCount() {
            return maxColorsCount;
        }
    }

    public interface Callback {
        void onCombined(int[] colors);
    }
}
