/*
 * Encodes a series of canvas frames into an MP4 file, synchronously on the calling thread.
 * generateVideo picks the first AVC encoder that accepts I420 or NV12 input. For each frame it
 * asks the listener to draw, converts the bitmap's ARGB pixels with argbToYuv and queues them,
 * while drainEncoder passes encoded buffers to the muxer. One final empty buffer marks the end of
 * the stream. The encoder and muxer fields live only for one call and are released before the
 * listener hears of success or error.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.gpmedialibrary;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.nio.ByteBuffer;

/**
 * Turns frames drawn by an {@link IMediaVideoListener} into an H.264 MP4 file with MediaCodec and
 * MediaMuxer. The frames are fed to the encoder as YUV 4:2:0 buffers.
 */
public class MediaVideoGenerator {

    private static final String MIME_TYPE = MediaFormat.MIMETYPE_VIDEO_AVC;
    /**
     * Wait per dequeue in microseconds, which is 10 ms.
     */
    private static final long TIMEOUT_US = 10000;

    private final IMediaVideoListener listener;
    private final int iFrameInterval;
    private int frameRate = 30;
    // Presentation time step between two frames, in microseconds. It may change while frames
    // are generated, which speeds up or slows down that part of the video.
    private long frameDurationUs = 1000000L / frameRate;

    private MediaCodec encoder;
    private MediaMuxer muxer;
    private int trackIndex = -1;
    /**
     * Guards writes, because output that arrives before the format change has no track to go to.
     */
    private boolean muxerStarted;

    public MediaVideoGenerator(IMediaVideoListener listener, int iFrameInterval) {
        this.listener = listener;
        this.iFrameInterval = iFrameInterval;
    }

    public void setFrameDurationUs(long frameDurationUs) {
        this.frameDurationUs = frameDurationUs;
    }

    /**
     * Also resets frameDurationUs (25 gives 40000 µs), so a custom duration must be set after this
     * call.
     */
    public void setFrameRate(int frameRate) {
        this.frameRate = frameRate;
        this.frameDurationUs = 1000000L / frameRate;
    }

    /** Blocks until seconds * frame rate frames are drawn and encoded into outPath. */
    public void generateVideo(float seconds, int width, int height, String outPath) {
        // For example, 2.5 s at 30 fps gives 75 frames; the loop below runs 76 times, and the last
        // pass only ends the stream.
        int frameCount = (int) (seconds * frameRate);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // One bitmap and one canvas serve every frame and are not cleared between frames, so each
        // draw lands on the previous frame's pixels.
        Canvas canvas = new Canvas(bitmap);
        int[] argb = new int[width * height];
        trackIndex = -1;
        muxerStarted = false;
        String error = null;
        try {
            MediaCodecInfo codecInfo = selectCodec();
            if (codecInfo == null) {
                throw new IllegalStateException("no encoder for " + MIME_TYPE);
            }
            int colorFormat = selectColorFormat(codecInfo);
            if (colorFormat == 0) {
                throw new IllegalStateException("no YUV 4:2:0 input format in " + codecInfo.getName());
            }
            // One full-size luma plane plus two quarter-size chroma planes, rounded up for odd
            // sizes; 640x480 needs 307200 + 2 × 76800 = 460800 bytes.
            byte[] yuv = new byte[width * height + 2 * ((width + 1) / 2) * ((height + 1) / 2)];

            MediaFormat format = MediaFormat.createVideoFormat(MIME_TYPE, width, height);
            format.setInteger(MediaFormat.KEY_COLOR_FORMAT, colorFormat);
            // About 5 bits per pixel per second, so 640x480 asks for 1,536,000 bit/s.
            format.setInteger(MediaFormat.KEY_BIT_RATE, width * height * 5);
            // The declared rate stays frameRate even when frameDurationUs has been changed.
            format.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate);
            format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, iFrameInterval);
            encoder = MediaCodec.createByCodecName(codecInfo.getName());
            encoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            encoder.start();
            muxer = new MediaMuxer(outPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);

            long presentationTimeUs = 0;
            int lastProgress = -1;
            for (int i = 0; i <= frameCount; i++) {
                boolean endOfStream = i == frameCount;
                if (!endOfStream) {
                    listener.onFrameGenerate(canvas);
                    bitmap.getPixels(argb, 0, width, 0, 0, width, height);
                    argbToYuv(argb, width, height, yuv, colorFormat == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar);
                }
                int inputIndex;
                // While no input buffer is free, pending output is drained so the encoder can free
                // one.
                while ((inputIndex = encoder.dequeueInputBuffer(TIMEOUT_US)) < 0) {
                    drainEncoder(false);
                }
                ByteBuffer inputBuffer = encoder.getInputBuffer(inputIndex);
                inputBuffer.clear();
                if (endOfStream) {
                    encoder.queueInputBuffer(inputIndex, 0, 0, presentationTimeUs, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                } else {
                    inputBuffer.put(yuv);
                    encoder.queueInputBuffer(inputIndex, 0, yuv.length, presentationTimeUs, 0);
                    // Time advances only after real frames, so the end-of-stream buffer carries
                    // the time just past the last frame.
                    presentationTimeUs += frameDurationUs;
                }
                drainEncoder(endOfStream);
                // Percent of passes done, so frame 1 of 75 gives 1. It is reported only when it
                // changes, and 100 arrives with the end-of-stream pass; with zero frames only 100
                // is sent.
                int progress = frameCount > 0 ? i * 100 / frameCount : 100;
                if (progress != lastProgress) {
                    lastProgress = progress;
                    listener.onProgressChange(String.valueOf(progress));
                }
            }
            // Reached only when no step threw; after an exception the muxer is released without
            // stop.
            muxer.stop();
        } catch (Exception e) {
            error = e.toString();
        } finally {
            // Cleanup runs before either callback, so the file is already closed when the listener
            // hears the result.
            release();
            bitmap.recycle();
        }
        if (error == null) {
            listener.onSuccess();
        } else {
            listener.onError(error);
        }
    }

    /** Moves encoded data to the muxer; at the end of the stream, waits for the last buffer. */
    private void drainEncoder(boolean endOfStream) {
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        while (true) {
            // Mid-stream it polls without waiting. At the end it waits up to TIMEOUT_US per try
            // and keeps looping until the end-of-stream buffer comes out.
            int outputIndex = encoder.dequeueOutputBuffer(info, endOfStream ? TIMEOUT_US : 0);
            if (outputIndex == MediaCodec.INFO_TRY_AGAIN_LATER) {
                if (!endOfStream) {
                    return;
                }
            } else if (outputIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                // This comes once, before the first data, so the track and the muxer start from
                // the encoder's actual output format.
                trackIndex = muxer.addTrack(encoder.getOutputFormat());
                muxer.start();
                muxerStarted = true;
            } else if (outputIndex >= 0) {
                ByteBuffer data = encoder.getOutputBuffer(outputIndex);
                if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                    // Sent to the muxer through the output format instead.
                    info.size = 0;
                }
                if (info.size > 0 && muxerStarted) {
                    data.position(info.offset);
                    data.limit(info.offset + info.size);
                    muxer.writeSampleData(trackIndex, data, info);
                }
                // Every dequeued buffer is given back, written or not; otherwise the encoder runs
                // out of output buffers.
                encoder.releaseOutputBuffer(outputIndex, false);
                if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    return;
                }
            }
        }
    }

    private void release() {
        if (encoder != null) {
            encoder.release();
            encoder = null;
        }
        if (muxer != null) {
            muxer.release();
            muxer = null;
        }
    }

    private static MediaCodecInfo selectCodec() {
        for (int i = 0; i < MediaCodecList.getCodecCount(); i++) {
            MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(i);
            if (!codecInfo.isEncoder()) {
                continue;
            }
            for (String type : codecInfo.getSupportedTypes()) {
                if (type.equalsIgnoreCase(MIME_TYPE)) {
                    // The first match in MediaCodecList order wins.
                    return codecInfo;
                }
            }
        }
        return null;
    }

    /** The first input format whose buffer layout is known: I420 or NV12; 0 if none. */
    private static int selectColorFormat(MediaCodecInfo codecInfo) {
        // Other formats, such as surface or packed layouts, are skipped because argbToYuv writes
        // only these two layouts.
        for (int colorFormat : codecInfo.getCapabilitiesForType(MIME_TYPE).colorFormats) {
            if (colorFormat == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar
                    || colorFormat == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar) {
                return colorFormat;
            }
        }
        return 0;
    }

    /** BT.601 conversion; chroma is taken from the top left pixel of each 2x2 block. */
    private static void argbToYuv(int[] argb, int width, int height, byte[] yuv, boolean semiPlanar) {
        int chromaWidth = (width + 1) / 2;
        int chromaSize = chromaWidth * ((height + 1) / 2);
        int uStart = width * height;
        for (int j = 0; j < height; j++) {
            for (int i = 0; i < width; i++) {
                int color = argb[j * width + i];
                // Alpha is dropped; only red, green and blue feed the conversion.
                int r = (color >> 16) & 0xff;
                int g = (color >> 8) & 0xff;
                int b = color & 0xff;
                // Integer BT.601 limited range: white gives ((220 × 255 + 128) >> 8) + 16 = 235,
                // and black gives 16.
                yuv[j * width + i] = (byte) (((66 * r + 129 * g + 25 * b + 128) >> 8) + 16);
                if (j % 2 == 0 && i % 2 == 0) {
                    int chroma = (j / 2) * chromaWidth + i / 2;
                    byte u = (byte) (((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128);
                    byte v = (byte) (((112 * r - 94 * g - 18 * b + 128) >> 8) + 128);
                    // NV12 interleaves U and V after the luma plane, while I420 puts all U samples
                    // and then all V samples there. For pixel (4,2) at width 640, chroma is 322,
                    // so NV12 writes uStart+644 and uStart+645, and I420 writes uStart+322 and
                    // uStart+chromaSize+322.
                    if (semiPlanar) {
                        yuv[uStart + chroma * 2] = u;
                        yuv[uStart + chroma * 2 + 1] = v;
                    } else {
                        yuv[uStart + chroma] = u;
                        yuv[uStart + chromaSize + chroma] = v;
                    }
                }
            }
        }
    }
}
