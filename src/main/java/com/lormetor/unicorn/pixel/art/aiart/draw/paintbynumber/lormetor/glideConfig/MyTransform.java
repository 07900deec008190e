/*
 * Redraws a small source image, as a Glide transformation, at whole-number magnification onto a
 * white square, with each non-white source pixel becoming one filled scale-by-scale rectangle in
 * its own color. Scale comes from the device width and not from the requested output size. The
 * side of the output is the source's shorter side times scale, and white pixels are left to the
 * background.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.glideConfig;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.tools.BitmapTool;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.tools.Utils;

public class MyTransform extends BitmapTransformation {
    String fileName;
    Context context;

    public MyTransform(Context context, String fileName) {
        super(context);
        this.fileName = fileName;
        this.context = context;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return drawEnlargedPixels(pool, toTransform);
    }

    private Bitmap drawEnlargedPixels(BitmapPool pool, Bitmap source) {
        if (source == null) return null;


        final int shortLine = Math.min(source.getWidth(), source.getHeight());
        // Truncating to an int keeps every cell edge on a whole pixel; a 1080 width, 90 from
        // Utils.dip2px(30f) and a 33-pixel-wide source give 990 / 33 / 2 = 15.
        float scale = (float) (Utils.getDeviceWidth() - Utils.dip2px(30f)) / source.getWidth() / 2;
        scale = (int) scale;
        // A 20 by 33 source at scale 15 gives a 300 by 300 output, so rows past the 20th fall
        // outside the canvas and are clipped. A scale of 0 gives a size of 0, which createBitmap
        // rejects.
        int sizeFinal = (int) (shortLine * scale);

        Bitmap bitmap = Bitmap.createBitmap(sizeFinal, sizeFinal, Bitmap.Config.ARGB_8888);

        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);

        int w = source.getWidth();
        int h = source.getHeight();

        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        // Reads the pixels row-major, width times height entries, matching the pixels[i + j * w]
        // index below.
        int[] pixels = BitmapTool.getPixelsFromBitmap(source);

        for (int i = 0; i < w; i++) {
            for (int j = 0; j < h; j++) {
                int pixel = pixels[i + j * w];
                // Only opaque white equals Color.WHITE and is skipped, because the canvas is
                // already white; a partly transparent white pixel is drawn.
                if (pixel != Color.WHITE) {
                    paint.setColor(pixel);
                    // With scale 15, pixel (2, 3) fills x from 30 to 45 and y from 45 to 60.
                    canvas.drawRect(i * scale, j * scale, i * scale + scale, j * scale + scale, paint);
                }
            }
        }

        return bitmap;
    }

    @Override
    public String getId() {
        // Glide uses this id as part of the cache key, so all instances share cached results
        // whatever their fileName.
        return getClass().getName();
    }
}
