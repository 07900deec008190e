package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.gpmedialibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MediaVideoGeneratorTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private int frames;
    private String error;
    private boolean success;

    /** The host's encoder: an NV12 AVC encoder whose "sample" is the Y, U, V of the frame's top left pixel. */
    @Before
    public void addEncoder() {
        MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 400, 400);
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder()
                .setName("test.avc.encoder").setIsEncoder(true)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                        .setMediaFormat(format).setIsEncoder(true)
                        .setColorFormats(new int[]{MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar})
                        .build())
                .build());
        ShadowMediaCodec.addEncoder("test.avc.encoder", new ShadowMediaCodec.CodecConfig(400 * 400 * 3 / 2, 3,
                (in, out) -> {
                    if (in.remaining() > 0) {
                        out.put(in.get(0)).put(in.get(400 * 400)).put(in.get(400 * 400 + 1));
                    }
                }));
    }

    private void generate(String path) throws InterruptedException {
        // as PixelView.Image2VideoThread drives it
        Thread thread = new Thread(() -> {
            MediaVideoGenerator generator = new MediaVideoGenerator(new IMediaVideoListener() {
                @Override
                public void onFrameGenerate(Canvas canvas) {
                    assertEquals(400, canvas.getWidth());
                    canvas.drawColor(frames++ < 36 ? Color.WHITE : Color.RED);
                }

                @Override
                public void onSuccess() {
                    success = true;
                }

                @Override
                public void onError(String errorMsg) {
                    error = errorMsg;
                }

                @Override
                public void onProgressChange(String progress) {
                }
            }, 2);
            generator.setFrameRate(36);
            generator.setUs(13888);
            generator.generateVideo(2f, 400, 400, path);
        });
        thread.start();
        thread.join();
    }

    @Test
    public void framesAreDrawnAndEncodedIntoTheFile() throws Exception {
        File out = new File(tmp.getRoot(), "work.mp4");
        generate(out.getAbsolutePath());

        assertNull(error);
        assertTrue(success);
        assertEquals(72, frames);
        byte[] samples = Files.readAllBytes(out.toPath());
        assertEquals(72 * 3, samples.length);
        // white, then red, in BT.601 YUV
        assertEquals(235, samples[0] & 0xff);
        assertEquals(128, samples[1] & 0xff);
        assertEquals(128, samples[2] & 0xff);
        assertEquals(82, samples[71 * 3] & 0xff);
        assertEquals(90, samples[71 * 3 + 1] & 0xff);
        assertEquals(240, samples[71 * 3 + 2] & 0xff);
    }

    @Test
    public void missingDirectoryIsReportedAsError() throws Exception {
        generate(new File(tmp.getRoot(), "missing/work.mp4").getAbsolutePath());

        assertTrue(error != null && !success);
    }
}
