/*
 * Robolectric tests of the colour-by-number screen, run with native graphics on a 360x640 dp xhdpi
 * screen so that bitmaps, drawing and touch coordinates are real. setUp writes a small PNG with
 * three blue and two red cells to the app's files and sets the tip counts; open() starts
 * EditActivity on it and draws one frame. Touches go straight to NumView, placed by mapping a
 * cell's centre through NumView's private drawMatrix, and PixelView's matrix is checked to follow
 * it. Finishing is awaited by alternating real sleeps with main-looper idling, since the zoom-out
 * runs on its own threads.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.R;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.tools.PixelGameTool;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.tools.SandboxSPF;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.view.NumView;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.view.PixelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class EditActivityTest {
    // 24x24 white picture; colours are numbered in ascending int order, so blue is 1 and red is 2
    private static final int BLUE = 0xFF1E88E5, RED = 0xFFE53935, SIZE = 24;
    /**
     * Cells are {x, y} picture pixels; three blue cells give number 1 its count of 3.
     */
    private static final int[][] BLUE_CELLS = {{2, 2}, {3, 2}, {4, 2}};
    /**
     * Two red cells, hence the 0/2 count once number 2 is selected.
     */
    private static final int[][] RED_CELLS = {{12, 12}, {13, 12}};
    /**
     * Also the base of the saved result: the finished copy is stored as NAME + "finish".
     */
    private static final String NAME = "pic.png";

    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // ARGB_8888 and lossless PNG keep the exact colours the palette is built from.
        Bitmap bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        for (int[] c : BLUE_CELLS) bitmap.setPixel(c[0], c[1], BLUE);
        for (int[] c : RED_CELLS) bitmap.setPixel(c[0], c[1], RED);
        try (FileOutputStream out = context.openFileOutput(NAME, Context.MODE_PRIVATE)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Two location tips, so one hint use leaves 1; one fill tip, so a second fill does
        // nothing.
        SandboxSPF.getInstance().setLocationTipCount(2);
        SandboxSPF.getInstance().setFillTipCount(1);
    }

    private ActivityController<EditActivity> open() {
        // as the picture tiles start it
        Intent intent = new Intent(context, EditActivity.class);
        // Extras as the picture tiles pass them; "file_name" and "FILE" both name the PNG written
        // in setUp.
        intent.putExtra("file_name", NAME);
        intent.putExtra("online", true);
        intent.putExtra("FILE", NAME);
        intent.putExtra("TAG", "animal");
        ActivityController<EditActivity> controller = Robolectric.buildActivity(EditActivity.class, intent).setup();
        // one frame on screen, as before the player's first touch
        View decor = controller.get().getWindow().getDecorView();
        // The bitmap is sized to the decor view, which setup has already laid out at the
        // configured screen size.
        decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
        return controller;
    }

    private static Matrix matrixOf(View view) throws Exception {
        // Looked up on the view's own runtime class, which must declare drawMatrix itself; an
        // inherited field would not be found this way.
        Field field = view.getClass().getDeclaredField("drawMatrix");
        field.setAccessible(true);
        // Returns the view's live Matrix object, so callers snapshot it with values() before
        // comparing a before and an after.
        return (Matrix) field.get(view);
    }

    private static float[] values(Matrix matrix) {
        float[] v = new float[9];
        // getValues fills nine entries in row-major order, indexed by constants such as
        // Matrix.MSCALE_X and MTRANS_X.
        matrix.getValues(v);
        return v;
    }

    private void tapCell(NumView numView, int[] cell) throws Exception {
        // One picture pixel at identity scale: the 360 dp width is 720 px at xhdpi, so each of the
        // 24 cells is 30 px. Cell {2, 2} has its centre at (75, 75) before the matrix maps it to
        // the screen.
        float square = context.getResources().getDisplayMetrics().widthPixels / (float) SIZE;
        float[] point = {(cell[0] + 0.5f) * square, (cell[1] + 0.5f) * square};
        matrixOf(numView).mapPoints(point);
        tap(numView, point[0], point[1]);
    }

    private static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Down and up at the same point 50 ms apart, so the view sees a tap rather than a drag.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * The fingers sit first from and then to pixels on either side of the centre, so the span
     * grows by to/from; going from 100 to 120 gives the factor 1.2 that the zoom test expects.
     */
    private static void pinch(View view, float cx, float cy, float from, float to) {
        long now = SystemClock.uptimeMillis();
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[2];
        for (int i = 0; i < 2; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
        }
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, cx - from, cy, 0));
        // POINTER_DOWN for pointer index 1, encoded in the action's index bits.
        int pointerDown = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        // Long obtain form with two pointers, x and y precision 1, and zero for the meta and
        // button states, the device id, the edge flags, the source and the flags.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, pointerDown, 2, props, coords(cx, cy, from), 0, 0, 1, 1, 0, 0, 0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, 2, props, coords(cx, cy, to), 0, 0, 1, 1, 0, 0, 0, 0));
        int pointerUp = MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 30, pointerUp, 2, props, coords(cx, cy, to), 0, 0, 1, 1, 0, 0, 0, 0));
        // The first finger leaves last, at its spread-out position.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 40, MotionEvent.ACTION_UP, cx - to, cy, 0));
    }

    private static MotionEvent.PointerCoords[] coords(float cx, float cy, float half) {
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
        for (int i = 0; i < 2; i++) {
            coords[i] = new MotionEvent.PointerCoords();
            // Pointer 0 goes left of the centre and pointer 1 right, on one horizontal line.
            coords[i].x = i == 0 ? cx - half : cx + half;
            coords[i].y = cy;
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        return coords;
    }

    private static String text(EditActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void selectNumber(EditActivity activity, int number) {
        // Idled first so the palette has bound its rows before a holder is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView palette = activity.findViewById(R.id.color_rv);
        // Numbers start at 1 and palette positions at 0.
        palette.findViewHolderForAdapterPosition(number - 1).itemView.findViewById(R.id.color_iv).performClick();
    }

    private static void assertMirrored(NumView numView, PixelView pixelView) throws Exception {
        assertArrayEquals(values(matrixOf(numView)), values(matrixOf(pixelView)), 0.01f);
    }

    @Test
    public void colourZoomHintFinishAndReopen() throws Exception {
        ActivityController<EditActivity> controller = open();
        EditActivity activity = controller.get();
        NumView numView = activity.findViewById(R.id.num_view);
        PixelView pixelView = activity.findViewById(R.id.pixel_view);
        // Number 1 (blue) is selected on open.
        assertEquals("0/3", text(activity, R.id.count_tv));

        // the first tap at the overview only zooms in, on both views
        float scale = values(matrixOf(numView))[Matrix.MSCALE_X];
        // (360, 640) px is the centre of the 720 by 1280 px screen.
        tap(numView, 360, 640);
        assertTrue(values(matrixOf(numView))[Matrix.MSCALE_X] > scale);
        assertMirrored(numView, pixelView);
        // Zooming in also makes PixelView partly transparent.
        assertTrue(pixelView.getAlpha() < 1);

        // a right cell raises the count; below 70 % of the maximum zoom the button still zooms in
        tapCell(numView, BLUE_CELLS[0]);
        assertEquals("1/3", text(activity, R.id.count_tv));
        assertEquals(activity.getString(R.string.edit_zoom_in), text(activity, R.id.expand_btn));

        // a wrong cell is reported and not counted
        tapCell(numView, RED_CELLS[0]);
        assertEquals(activity.getString(R.string.edit_wrong_color), ShadowToast.getTextOfLatestToast());
        assertEquals("1/3", text(activity, R.id.count_tv));
        // erasing a wrongly coloured blue cell must not lower blue's count
        selectNumber(activity, 2);
        // With red selected, this paints a blue cell red; the eraser then clears it.
        tapCell(numView, BLUE_CELLS[1]);
        activity.findViewById(R.id.eraser_btn).performClick();
        tapCell(numView, BLUE_CELLS[1]);
        selectNumber(activity, 1);
        // Back on blue, the count is still 1 after that wrong fill was erased.
        assertEquals("1/3", text(activity, R.id.count_tv));

        // completing number 1 marks its palette entry and hides the hints
        tapCell(numView, BLUE_CELLS[1]);
        tapCell(numView, BLUE_CELLS[2]);
        assertEquals("3/3", text(activity, R.id.count_tv));
        assertEquals(View.GONE, activity.findViewById(R.id.location_tip_btn).getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView palette = activity.findViewById(R.id.color_rv);
        assertEquals(View.VISIBLE, palette.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.new_color_finish_iv).getVisibility());

        // pan and pinch are mirrored on the overview
        long now = SystemClock.uptimeMillis();
        numView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 300, 600, 0));
        // A one-finger drag of 80 by 60 px pans the view.
        numView.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 380, 660, 0));
        numView.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, 380, 660, 0));
        assertMirrored(numView, pixelView);
        scale = values(matrixOf(numView))[Matrix.MSCALE_X];
        pinch(numView, 360, 640, 100, 120);
        // A pinch from 100 to 120 px multiplies the scale by 1.2.
        assertEquals(scale * 1.2f, values(matrixOf(numView))[Matrix.MSCALE_X], 0.01f);
        assertMirrored(numView, pixelView);

        // the hint centres the next red cell and spends one location tip
        selectNumber(activity, 2);
        assertEquals("0/2", text(activity, R.id.count_tv));
        float[] before = values(matrixOf(numView));
        activity.findViewById(R.id.location_tip_btn).performClick();
        // One of the two location tips set in setUp is spent.
        assertEquals(1, SandboxSPF.getInstance().getLocationTipCount());
        // Translation changes because the view is panned toward the red cell.
        assertNotEquals(before[Matrix.MTRANS_X], values(matrixOf(numView))[Matrix.MTRANS_X], 0.01f);
        assertMirrored(numView, pixelView);

        // completing the last number finishes the picture
        tapCell(numView, RED_CELLS[0]);
        tapCell(numView, RED_CELLS[1]);
        // Up to 50 rounds of a 20 ms real sleep and 20 ms of looper time, about 1 s, let the
        // zoom-out threads post their steps and the main looper run them until the finish layout
        // shows.
        for (int i = 0; i < 50 && activity.findViewById(R.id.finish_layout).getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertEquals(View.VISIBLE, activity.findViewById(R.id.finish_layout).getVisibility());
        // The finished state is keyed by NAME + "finish", the same name as the saved file checked
        // next.
        assertTrue(SandboxSPF.getInstance().isFinishPic(NAME + "finish"));
        assertTrue(new File(context.getFilesDir(), NAME + "finish").exists());
        // Destroyed before reopening so the second activity starts from what was saved, not from
        // live state.
        controller.pause().stop().destroy();

        // reopening restores the saved colours
        EditActivity reopened = open().get();
        assertEquals("3/3", text(reopened, R.id.count_tv));
        selectNumber(reopened, 2);
        // Red is restored to its full 2/2 as well.
        assertEquals("2/2", text(reopened, R.id.count_tv));
    }

    @Test
    public void fillTipColoursOnlyTheSelectedNumber() throws Exception {
        EditActivity activity = open().get();
        NumView numView = activity.findViewById(R.id.num_view);
        // The single fill tip completes number 1 at once.
        activity.findViewById(R.id.fill_tip_btn).performClick();
        assertEquals("3/3", text(activity, R.id.count_tv));
        assertEquals(0, SandboxSPF.getInstance().getFillTipCount());
        selectNumber(activity, 2);
        assertEquals("0/2", text(activity, R.id.count_tv));
        // the red cells are still blank: a tap (after the zoom-in tap) paints them normally
        tap(numView, 360, 640);
        // Painted only because the tap just before zoomed in; at the starting zoom a tap does not
        // paint.
        tapCell(numView, RED_CELLS[0]);
        assertEquals("1/2", text(activity, R.id.count_tv));

        // no fill tips left: nothing is filled
        activity.findViewById(R.id.fill_tip_btn).performClick();
        // The tip count is now 0, so the press leaves red at 1/2.
        assertEquals("1/2", text(activity, R.id.count_tv));
    }

    @Test
    public void fillHintsAtTheStartingZoomFinishThePicture() throws Exception {
        // Two fill tips, one for each number.
        SandboxSPF.getInstance().setFillTipCount(2);
        EditActivity activity = open().get();
        activity.findViewById(R.id.fill_tip_btn).performClick();
        selectNumber(activity, 2);
        activity.findViewById(R.id.fill_tip_btn).performClick();
        assertEquals("2/2", text(activity, R.id.count_tv));
        // Reached at the starting zoom, where a single looper idle before the check suffices in
        // this test, with no real-time polling.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.finish_layout).getVisibility());
        assertTrue(SandboxSPF.getInstance().isFinishPic(NAME + "finish"));
    }

    @Test
    public void aLongPressStrokeAtTheStartingZoomFinishesThePicture() throws Exception {
        EditActivity activity = open().get();
        NumView numView = activity.findViewById(R.id.num_view);
        // Number 1 is filled by the tip so that red is the last number left.
        activity.findViewById(R.id.fill_tip_btn).performClick();
        selectNumber(activity, 2);
        float square = context.getResources().getDisplayMetrics().widthPixels / (float) SIZE;
        float[] points = new float[4];
        for (int i = 0; i < 2; i++) {
            points[2 * i] = (RED_CELLS[i][0] + 0.5f) * square;
            points[2 * i + 1] = (RED_CELLS[i][1] + 0.5f) * square;
        }
        // Both red centres are mapped to screen coordinates in one call.
        matrixOf(numView).mapPoints(points);
        // hold on the first red cell, then stroke over the second: each move fills the cell under the previous point
        long now = SystemClock.uptimeMillis();
        numView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, points[0], points[1], 0));
        // Same point as the down, 300 ms later, so the finger has not moved when the stroke
        // begins.
        numView.dispatchTouchEvent(MotionEvent.obtain(now, now + 300, MotionEvent.ACTION_MOVE, points[0], points[1], 0));
        numView.dispatchTouchEvent(MotionEvent.obtain(now, now + 320, MotionEvent.ACTION_MOVE, points[2], points[3], 0));
        numView.dispatchTouchEvent(MotionEvent.obtain(now, now + 340, MotionEvent.ACTION_MOVE, points[2], points[3], 0));
        // Counted straight away, before the looper is idled.
        assertEquals("2/2", text(activity, R.id.count_tv));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.finish_layout).getVisibility());
        assertTrue(SandboxSPF.getInstance().isFinishPic(NAME + "finish"));
    }

    @Test
    public void theLastCellStartsOneZoomOut() throws Exception {
        EditActivity activity = open().get();
        NumView numView = activity.findViewById(R.id.num_view);
        // A zoom-in tap, then every blue cell, then the first red cell, so the next tap paints the
        // picture's last cell.
        tap(numView, 360, 640);
        for (int[] cell : BLUE_CELLS) tapCell(numView, cell);
        selectNumber(activity, 2);
        tapCell(numView, RED_CELLS[0]);
        // the zoom-out threads only stop once the main thread has applied their steps
        long before = zoomOutThreads();
        tapCell(numView, RED_CELLS[1]);
        // Gives the new zoom-out thread time to start before it is counted.
        Thread.sleep(50);
        // Threads are counted across the whole process, so the change from the earlier count shows
        // that the last cell starts exactly one zoom-out thread.
        assertEquals(1, zoomOutThreads() - before);
        for (int i = 0; i < 50 && activity.findViewById(R.id.finish_layout).getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertEquals(View.VISIBLE, activity.findViewById(R.id.finish_layout).getVisibility());
    }

    @Test
    public void zoomingInAndBackOutBelowScaleOneKeepsThePicturePlace() throws Exception {
        EditActivity activity = open().get();
        NumView numView = activity.findViewById(R.id.num_view);
        PixelView pixelView = activity.findViewById(R.id.pixel_view);
        // the picture shown at 90 % of the screen width
        numView.setMinScale(0.9f);
        // Each view is rebuilt after its minimum scale changes, NumView by regenerating its canvas
        // and PixelView by resetting, so both start from 0.9.
        numView.generateCanvas();
        pixelView.setMinScale(0.9f);
        pixelView.reset();
        float[] start = values(matrixOf(numView));
        // Two presses of the expand button: zoom in, then back out.
        activity.findViewById(R.id.expand_btn).performClick();
        activity.findViewById(R.id.expand_btn).performClick();
        // Back to the starting matrix within 0.01, translation included.
        assertArrayEquals(start, values(matrixOf(numView)), 0.01f);
        assertMirrored(numView, pixelView);
    }

    @Test
    public void leavingDuringTheFinishZoomOutClosesCleanly() throws Exception {
        ActivityController<EditActivity> controller = open();
        EditActivity activity = controller.get();
        NumView numView = activity.findViewById(R.id.num_view);
        tap(numView, 360, 640);
        for (int[] cell : BLUE_CELLS) tapCell(numView, cell);
        selectNumber(activity, 2);
        for (int[] cell : RED_CELLS) tapCell(numView, cell);
        // Torn down right after the last cell, while the zoom-out is under way.
        controller.pause().stop().destroy();
        // the zoom-out steps still queued run out without the screen
        for (int i = 0; i < 50 && zoomOutThreads() > 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // No zoom-out thread outlives the destroyed screen.
        assertEquals(0, zoomOutThreads());
    }

    private static long zoomOutThreads() {
        // A thread counts if any frame of its current stack belongs to NumView$ScaleAnimRunnable;
        // getAllStackTraces is a snapshot, so the count can change right after it is taken.
        return Thread.getAllStackTraces().values().stream().filter(stack -> Arrays.stream(stack)
                .anyMatch(frame -> frame.getClassName().endsWith("NumView$ScaleAnimRunnable"))).count();
    }

    @Test
    public void missingPictureClosesTheScreen() {
        Intent intent = new Intent(context, EditActivity.class);
        // Names a file that setUp never writes.
        intent.putExtra("file_name", "none.png");
        intent.putExtra("FILE", "none.png");
        EditActivity activity = Robolectric.buildActivity(EditActivity.class, intent).setup().get();
        // The screen finishes itself during setup.
        assertTrue(activity.isFinishing());
        PixelGameTool tool = new PixelGameTool();
        tool.setBitmapSource("none.png", context);
        // For the missing file, PixelGameTool reports width 0 and an empty colour list.
        assertEquals(0, tool.getWidth());
        assertFalse(tool.getColorBeanArrayList().size() > 0);
    }
}
