package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.gpmedialibrary;

import android.graphics.Canvas;

/**
 * Callbacks of {@link MediaVideoGenerator}. All of them run on the thread that called
 * {@link MediaVideoGenerator#generateVideo(float, int, int, String)}.
 */
public interface IMediaVideoListener {

    /** Draws the next frame onto a canvas of the video's size. */
    void onFrameGenerate(Canvas canvas);

    /**
     * Runs once, after the file is complete and the encoder and muxer are released.
     */
    void onSuccess();

    /**
     * Gets the exception's toString(). The output file may be partial or missing.
     */
    void onError(String errorMsg);

    /** The share of frames encoded so far, in percent. */
    void onProgressChange(String progress);
}
