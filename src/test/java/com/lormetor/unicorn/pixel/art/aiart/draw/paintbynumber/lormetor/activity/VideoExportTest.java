/*
 * Drives the editor end to end under Robolectric with native graphics and checks the replay video
 * it exports. setUp writes a 24x24 PNG into app storage. finishPicture opens that PNG in
 * EditActivity and colours its five cells by tapping through NumView's draw matrix, and each test
 * then presses the video button. addEncoder registers a fake AVC encoder whose callback reduces
 * each frame to a few sampled bytes and records them in frames, so a test can read the video frame
 * by frame. firstFrameHeld lets a test stall that encoder after its first frame, and waitFor lets
 * the background export and the main looper advance together.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.R;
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
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class VideoExportTest {
    // 24x24 white picture; blue is number 1, red number 2. Cells are coloured in this order.
    private static final int BLUE = 0xFF1E88E5, RED = 0xFFE53935, SIZE = 24;
    /**
     * Cell coordinates as {x, y} in picture pixels; setUp colours the first three blue and the
     * last two red, and the encoder samples them in this order, so sample byte i belongs to cell
     * i.
     */
    private static final int[][] CLICKS = {{4, 2}, {2, 2}, {3, 2}, {13, 12}, {12, 12}};
    private static final String NAME = "pic.png";
    /**
     * Luma byte an encoded frame carries for a white, still uncoloured cell; cell samples are
     * compared against it.
     */
    private static final int WHITE_Y = 235;

    private Context context;
    /**
     * One sample per encoded frame, appended by the encoder callback in encoding order; JUnit
     * makes a new instance per test, so each test starts with an empty list.
     */
    private final List<byte[]> frames = new ArrayList<>();
    /**
     * Kept so a test can drive the activity's lifecycle itself, as the leaving test does.
     */
    private ActivityController<EditActivity> controller;
    // the encoder holds the first frame until this opens
    private CountDownLatch firstFrameHeld = new CountDownLatch(0);

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        Bitmap bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        for (int i = 0; i < CLICKS.length; i++) {
            // Only the five clicked pixels carry colour; the rest of the picture stays white.
            bitmap.setPixel(CLICKS[i][0], CLICKS[i][1], i < 3 ? BLUE : RED);
        }
        // The PNG goes into the app's private files directory under NAME, the name finishPicture
        // passes in the intent.
        try (FileOutputStream out = context.openFileOutput(NAME, Context.MODE_PRIVATE)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * The host's AVC encoder (NV12 in); each "encoded" frame is the Y of the clicked cells' centres,
     * then the U and V of the top left corner.
     */
    private void addEncoder() {
        // Advertises a 400x400 AVC encoder taking COLOR_FormatYUV420SemiPlanar input, so the
        // export finds a matching codec in the codec list.
        MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 400, 400);
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder()
                .setName("test.avc.encoder").setIsEncoder(true)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                        .setMediaFormat(format).setIsEncoder(true)
                        .setColorFormats(new int[]{MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar})
                        .build())
                .build());
        // Width of one picture cell in encoder pixels: 400 / 24, about 16.67.
        float cell = 400f / SIZE;
        // Input buffers hold one NV12 frame, 400*400*3/2 = 240000 bytes; output buffers hold the
        // seven-byte sample of five cell lumas plus U and V.
        ShadowMediaCodec.addEncoder("test.avc.encoder", new ShadowMediaCodec.CodecConfig(400 * 400 * 3 / 2, CLICKS.length + 2,
                (in, out) -> {
                    // An empty input buffer yields no sample, so frames counts only buffers that
                    // hold a picture.
                    if (in.remaining() == 0) {
                        return;
                    }
                    byte[] sample = new byte[CLICKS.length + 2];
                    for (int i = 0; i < CLICKS.length; i++) {
                        // Reads the Y byte at the cell's centre; for {2, 2}, (int)(2.5 * 16.67) =
                        // 41 on both axes, so the index is 41 * 400 + 41 = 16441.
                        sample[i] = in.get((int) ((CLICKS[i][1] + 0.5f) * cell) * 400 + (int) ((CLICKS[i][0] + 0.5f) * cell));
                    }
                    // The Y plane fills the first 400*400 = 160000 bytes, and NV12 then
                    // interleaves U and V, so these two bytes are the chroma of the top left
                    // corner.
                    sample[CLICKS.length] = in.get(400 * 400);
                    sample[CLICKS.length + 1] = in.get(400 * 400 + 1);
                    frames.add(sample);
                    // The sample is also the encoder's output, which is why the saved file is
                    // compared with the concatenated samples.
                    out.put(sample);
                    // The callback blocks on firstFrameHeld only after the first frame, for up to
                    // ten seconds; an interrupt is rethrown unchecked.
                    if (frames.size() == 1) {
                        try {
                            firstFrameHeld.await(10, TimeUnit.SECONDS);
                        } catch (InterruptedException e) {
                            throw new IllegalStateException(e);
                        }
                    }
                }));
    }

    /** Opens the picture as the tiles do and colours every cell; returns when the finished picture shows. */
    private EditActivity finishPicture() throws Exception {
        Intent intent = new Intent(context, EditActivity.class);
        intent.putExtra("file_name", NAME);
        intent.putExtra("online", true);
        intent.putExtra("FILE", NAME);
        intent.putExtra("TAG", "animal");
        // setup() takes the activity through create, start, resume and visible.
        controller = Robolectric.buildActivity(EditActivity.class, intent).setup();
        EditActivity activity = controller.get();
        View decor = activity.getWindow().getDecorView();
        // Draws the whole view tree once into an offscreen bitmap, so the views' draw code has run
        // before the first tap.
        decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
        NumView numView = activity.findViewById(R.id.num_view);
        tap(numView, 360, 640); // the first tap only zooms in
        for (int i = 0; i < CLICKS.length; i++) {
            // Before the first red cell (index 3), the palette item at adapter position 1 is
            // clicked, which switches the colour for the last two cells.
            if (i == 3) {
                ((androidx.recyclerview.widget.RecyclerView) activity.findViewById(R.id.color_rv))
                        .findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.color_iv).performClick();
            }
            // drawMatrix is private; reflection reads the matrix NumView draws with, so each tap
            // lands where its cell is shown after the zoom.
            Field field = NumView.class.getDeclaredField("drawMatrix");
            field.setAccessible(true);
            // At xhdpi the 360dp width is 720 px, so a cell spans 30 px, and {4, 2} starts as
            // (135, 75) before the matrix maps it to the screen.
            float square = context.getResources().getDisplayMetrics().widthPixels / (float) SIZE;
            float[] point = {(CLICKS[i][0] + 0.5f) * square, (CLICKS[i][1] + 0.5f) * square};
            ((Matrix) field.get(numView)).mapPoints(point);
            tap(numView, point[0], point[1]);
        }
        // The finish layout turning visible is the sign that the last cell completed the picture.
        waitFor(() -> activity.findViewById(R.id.finish_layout).getVisibility() == View.VISIBLE);
        return activity;
    }

    /**
     * Sends a down event and an up event at the same point, 50 ms apart.
     */
    private static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Polls up to 3000 rounds; each one sleeps 20 ms so background threads run, then advances
        // the paused main looper by 20 ms so posted UI work runs, about a minute in all.
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // Fails the test if the condition is still false after the last round.
        assertTrue(done.getAsBoolean());
    }

    private static File video() {
        // The export is expected in a PixelArtVideo folder on external storage, named after the
        // picture plus .mp4.
        return new File(Environment.getExternalStorageDirectory(), "PixelArtVideo/" + NAME + ".mp4");
    }

    @Test
    public void finishedPictureIsExportedAsReplayVideo() throws Exception {
        // The encoder has to be registered before the video button is pressed.
        addEncoder();
        EditActivity activity = finishPicture();
        View videoButton = activity.findViewById(R.id.video_btn);
        videoButton.performClick();
        // The button stays disabled while the export runs and is enabled again when it ends, which
        // is what waitFor watches.
        assertFalse(videoButton.isEnabled());
        waitFor(videoButton::isEnabled);
        assertEquals(activity.getString(R.string.edit_video_saved), ShadowToast.getTextOfLatestToast());

        // (5 cells / 36 + 5) s at 36 frames a second
        assertEquals(180, frames.size());
        // 50 frames of the finished picture, then the cells appear one a frame in click order
        for (int i = 0; i < CLICKS.length; i++) {
            // Frame 0 shows the finished picture, so no cell is white.
            assertTrue((frames.get(0)[i] & 0xff) != WHITE_Y);
        }
        for (int k = 0; k <= CLICKS.length; k++) {
            for (int i = 0; i < CLICKS.length; i++) {
                // Frame 50 + k has exactly the first k cells coloured: at k = 0 all five are
                // white, at k = 5 none is.
                assertEquals("frame " + (50 + k) + " cell " + i, i >= k, (frames.get(50 + k)[i] & 0xff) == WHITE_Y);
            }
        }
        // the replay ends on the last logo frame (logomovie10, a solid 0x6D4C41: Y 89, U 118, V 143)
        for (int i = 0; i < CLICKS.length; i++) {
            assertEquals(89, frames.get(179)[i] & 0xff);
        }
        // The corner's U and V must match the logo colour as well.
        assertEquals(118, frames.get(179)[CLICKS.length] & 0xff);
        assertEquals(143, frames.get(179)[CLICKS.length + 1] & 0xff);
        ByteArrayOutputStream encoded = new ByteArrayOutputStream();
        for (byte[] frame : frames) {
            encoded.write(frame);
        }
        // The file must hold the encoder's output bytes in order, with every frame present and
        // nothing else.
        assertArrayEquals(encoded.toByteArray(), Files.readAllBytes(video().toPath()));
    }

    @Test
    public void gifFramesPlayInTheOrderOfTheirNumbers() throws Exception {
        // frame0 to frame10 colour the top left cell, each a brighter red ("RRGGBBAA" lines)
        File dir = new File(context.getCacheDir(), "gif");
        // mkdirs returns true only if the folder was newly made, so the test starts without a gif
        // folder in the cache.
        assertTrue(dir.mkdirs());
        for (int i = 0; i <= 10; i++) {
            // Each file holds one line; frame0 gets "280000FF" (red 40) and frame10 gets
            // "F00000FF" (red 240).
            Files.write(new File(dir, "frame" + i).toPath(), String.format("%02X0000FF\n", 40 + 20 * i).getBytes());
        }
        addEncoder();
        EditActivity activity = finishPicture();
        PixelView pixelView = activity.findViewById(R.id.pixel_view);
        // Puts the view into finished gif mode and points it at the gif folder before the export
        // starts.
        pixelView.setGif(true);
        pixelView.setFinish(true);
        pixelView.setGifFileName("gif");
        View videoButton = activity.findViewById(R.id.video_btn);
        videoButton.performClick();
        waitFor(videoButton::isEnabled);

        // the gif follows the white-cornered frames; each gif frame stays for four frames, its V rising with its red
        int v = CLICKS.length + 1, start = 0;
        // Skips the frames whose corner V is 128, the white-cornered ones, to find the first gif
        // frame.
        while ((frames.get(start)[v] & 0xff) == 128) {
            start++;
        }
        for (int i = 1; i <= 10; i++) {
            // Comparing samples four frames apart checks frame i against frame i - 1, so frame10
            // must follow frame9, not frame1 as a text sort of the names would place it.
            assertTrue("gif frame " + i, (frames.get(start + 4 * i)[v] & 0xff) > (frames.get(start + 4 * i - 4)[v] & 0xff));
        }
    }

    @Test
    public void leavingTheScreenDuringTheExportStillWritesTheWholeVideo() throws Exception {
        // With a count of one the encoder blocks after its first frame until the test releases it.
        firstFrameHeld = new CountDownLatch(1);
        addEncoder();
        EditActivity activity = finishPicture();
        PixelView pixelView = activity.findViewById(R.id.pixel_view);
        activity.findViewById(R.id.video_btn).performClick();
        Field field = PixelView.class.getDeclaredField("image2VideoThread");
        field.setAccessible(true);
        // The export thread is read before destroy so the test can join it afterwards.
        Thread export = (Thread) field.get(pixelView);
        // Once one frame is out, the export is stalled partway through the video.
        waitFor(() -> frames.size() == 1);
        // The activity is paused, stopped and destroyed while the encoder is still blocked.
        controller.pause().stop().destroy();
        firstFrameHeld.countDown();
        // Releasing the latch lets the export go on with the screen gone; the join waits up to a
        // minute for it.
        export.join(60000);

        // the video still ends on the last logo frame, and the view's bitmaps are freed after it
        assertEquals(180, frames.size());
        assertEquals(89, frames.get(179)[0] & 0xff);
        assertTrue(video().exists());
        field = PixelView.class.getDeclaredField("logoBitmapList");
        field.setAccessible(true);
        // Every logo bitmap the view kept must be recycled once the export is done.
        for (Bitmap logo : (List<Bitmap>) field.get(pixelView)) {
            assertTrue(logo.isRecycled());
        }
    }

    @Test
    public void exportWithoutEncoderEndsTheWaitingStateWithoutFile() throws Exception {
        // No encoder is registered here, so the export has no AVC codec to use.
        EditActivity activity = finishPicture();
        View videoButton = activity.findViewById(R.id.video_btn);
        videoButton.performClick();
        waitFor(videoButton::isEnabled);
        // The button still comes back enabled, with the failure toast and no video file.
        assertEquals(activity.getString(R.string.edit_video_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(video().exists());
    }
}
