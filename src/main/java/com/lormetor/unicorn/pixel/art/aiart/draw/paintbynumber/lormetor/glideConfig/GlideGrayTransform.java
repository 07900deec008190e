/*
 * Redraws a small source image, as a Glide transformation, onto a white square as a grid of
 * enlarged translucent cells, using the pixel array that BitmapTool.generateGrayBitmap returns for
 * the source. Each non-white entry becomes one scale-by-scale rectangle, with scale derived from
 * the device width; the requested output size is not used.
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

public class GlideGrayTransform extends BitmapTransformation {
    String fileName;
    Context context;

    public GlideGrayTransform(Context context, String fileName) {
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
        // Fits two source widths into the device width minus Utils.dip2px(30f), then truncates to
        // a whole number so cells fall on whole pixels; a 1080 width, a margin of 90 and a
        // 33-pixel source give 990 / 33 / 2 = 15.
        float scale = (float) (Utils.getDeviceWidth() - Utils.dip2px(30f)) / source.getWidth() / 2;
        scale = (int) scale;
        // The output is a square on the shorter side, so for a non-square source the cells past
        // that side fall outside the canvas and are clipped. A scale truncated to 0 gives a size
        // of 0 here, which createBitmap rejects with an exception.
        int sizeFinal = (int) (shortLine * scale);

        Bitmap bitmap = Bitmap.createBitmap(sizeFinal, sizeFinal, Bitmap.Config.ARGB_8888);

        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);

        int w = source.getWidth();
        int h = source.getHeight();

        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        int[] pixels = BitmapTool.generateGrayBitmap(source);


        for (int i = 0; i < w; i++) {
            for (int j = 0; j < h; j++) {
                int pixel = pixels[i + j * w];
                if (pixel != Color.WHITE) {
                    paint.setColor(pixel);
                    // setColor also takes the alpha from the color, so alpha is set to 120 of 255
                    // afterwards, which lets the white background show through each cell.
                    paint.setAlpha(120);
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
