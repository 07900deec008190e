/*
 * Replays a finished three-cell work through BackgroundSurfaceView on a fake surface and checks
 * pixels in each posted frame. play builds the cells, gives the view a FrameHolder through
 * TestSurfaceView.getHolder and calls surfaceCreated. It then waits until the holder has collected
 * count frames, at which point the holder calls surfaceDestroyed. The tests cover the order in
 * which cells are painted, gif frames after the replay, and the gray background under unpainted
 * cells.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.SurfaceHolder;

import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.bean.ColorBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSurfaceView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BackgroundSurfaceViewTest {
    /**
     * Cell i gets COLORS[i]: red covers x 0 to 9, green 10 to 19 and blue 20 to 29.
     */
    private static final int[] COLORS = {Color.RED, Color.GREEN, Color.BLUE};

    /** A surface over a 30x10 bitmap that keeps a copy of each posted frame, up to count. */
    static class FrameHolder extends ShadowSurfaceView.FakeSurfaceHolder {
        final List<Bitmap> frames = new ArrayList<>();
        final CountDownLatch done = new CountDownLatch(1);
        BackgroundSurfaceView view;
        /**
         * Four by default: one frame before any cell is painted, then one frame per cell of the
         * three.
         */
        int count = 4;
        private Bitmap bitmap;

        @Override
        public Canvas lockCanvas(Rect dirty) {
            // A new bitmap for each lock, so every stored frame keeps its own picture and later
            // drawing can't overwrite it; 30x10 holds the three 10x10 cells.
            bitmap = Bitmap.createBitmap(30, 10, Bitmap.Config.ARGB_8888);
            return new Canvas(bitmap);
        }

        @Override
        public void unlockCanvasAndPost(Canvas canvas) {
            frames.add(bitmap);
            // The check is ==, so surfaceDestroyed and the latch fire once, at exactly the
            // count-th frame; any frames posted after that are still added to the list.
            if (frames.size() == count) {
                view.surfaceDestroyed(this);
                done.countDown();
            }
        }
    }

    static class TestSurfaceView extends BackgroundSurfaceView {
        /**
         * Static, so it is already set when the view is built, even if getHolder is called while
         * super(context) runs, before any instance field is assigned.
         */
        static FrameHolder nextHolder;

        TestSurfaceView(Context context) {
            super(context);
        }

        @Override
        public SurfaceHolder getHolder() {
            return nextHolder;
        }
    }

    private static List<Bitmap> play(boolean grayBackground) throws InterruptedException {
        return play(grayBackground, null, 4);
    }

    private static List<Bitmap> play(boolean grayBackground, String gifFileName, int count) throws InterruptedException {
        // a finished work of three cells in a row, painted in the order 2, 0, 1
        HashMap<Integer, ColorBean> beans = new HashMap<>();
        ArrayList<ColorBean> beanList = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            // Cell i's rect spans x from 10i to 10i+10 over the full height, e.g. cell 2 covers 20
            // to 30.
            ColorBean bean = new ColorBean(i + 1, COLORS[i], Color.GRAY, i, COLORS[i],
                    new RectF(i * 10, 0, i * 10 + 10, 10), i * 10, 0);
            beans.put(i, bean);
            beanList.add(bean);
        }
        FrameHolder holder = new FrameHolder();
        TestSurfaceView.nextHolder = holder;
        BackgroundSurfaceView view = new TestSurfaceView(RuntimeEnvironment.getApplication());
        holder.view = view;
        // Set before surfaceCreated, which starts the frames the holder counts.
        holder.count = count;
        if (gifFileName != null) {
            // gif frames of one 10x10 cell
            view.setGif(true);
            view.setGifFileName(gifFileName);
            view.setWidth(1);
            view.setSquareSize(10);
        }
        // Click order 2, 0, 1: frame 1 shows blue at cell 2, frame 2 adds red at cell 0, frame 3
        // adds green at cell 1.
        view.setClickSquareList(new ArrayList<>(Arrays.asList(2, 0, 1)));
        view.setmColorBeanHashMap(beans);
        view.setmColorBeanArrayList(beanList);
        view.setFinish(true);
        view.setDrawGrayBackground(grayBackground);
        view.surfaceCreated(holder);
        // Bounded wait: a view that stops posting frames fails the test within ten seconds instead
        // of hanging it.
        assertTrue(holder.done.await(10, TimeUnit.SECONDS));
        return holder.frames;
    }

    @Test
    public void replayPaintsOneMoreCellPerFrameInClickOrder() throws Exception {
        List<Bitmap> frames = play(false);
        // Frame 0 has no cell painted, and in frame 1 only cell 2 is painted, so cell 0 is still
        // white in both.
        assertEquals(Color.WHITE, frames.get(0).getPixel(5, 5));
        assertEquals(Color.WHITE, frames.get(1).getPixel(5, 5));
        assertEquals(Color.BLUE, frames.get(1).getPixel(25, 5));
        assertEquals(Color.RED, frames.get(2).getPixel(5, 5));
        assertEquals(Color.WHITE, frames.get(2).getPixel(15, 5));
        assertEquals(Color.GREEN, frames.get(3).getPixel(15, 5));
        assertEquals(Color.BLUE, frames.get(3).getPixel(25, 5));
    }

    @Test
    public void gifFramesPlayInTheOrderOfTheirNumbers() throws Exception {
        // frame0 to frame10, each a brighter red ("RRGGBBAA" lines)
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gif");
        assertTrue(dir.mkdirs());
        for (int i = 0; i <= 10; i++) {
            // File i holds one line with red 20+20i in hex, e.g. frame 3 gets red 80, written as
            // 50 followed by 0000FF.
            Files.write(new File(dir, "frame" + i).toPath(), String.format("%02X0000FF\n", 20 + 20 * i).getBytes());
        }
        // 4 replay frames plus 11 gif frames shown 4 frames each gives 48 frames.
        List<Bitmap> frames = play(false, "gif", 4 + 11 * 4);
        // after the four replay frames each gif frame stays for four frames
        for (int i = 0; i <= 10; i++) {
            // Index 4+4i is the first frame showing gif frame i, e.g. i = 10 is frame 44 with red
            // 220; a name order such as frame10 before frame2 would fail here.
            assertEquals("gif frame " + i, Color.rgb(20 + 20 * i, 0, 0), frames.get(4 + 4 * i).getPixel(5, 5));
        }
    }

    @Test
    public void grayBackgroundShowsUnderCellsNotYetPainted() throws Exception {
        List<Bitmap> frames = play(true);
        // The gray is read from frame 0 rather than fixed, and is only required to differ from
        // white.
        int gray = frames.get(0).getPixel(5, 5);
        assertNotEquals(Color.WHITE, gray);
        // Cell 0 keeps the same gray in frame 1, while cell 2, painted first, is already blue.
        assertEquals(gray, frames.get(1).getPixel(5, 5));
        assertEquals(Color.BLUE, frames.get(1).getPixel(25, 5));
        assertEquals(Color.GREEN, frames.get(3).getPixel(15, 5));
    }
}
