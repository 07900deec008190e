package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.tools;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;

public class GifUtils {
    public static Bitmap generateGifOtherFrame(String[] vs,int mMax,int size1) {
        int size = mMax * size1;
        Bitmap generateBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        Canvas mCrossLineCanvas = new Canvas(generateBitmap);
        mCrossLineCanvas.drawColor(Color.WHITE);
        if (vs != null) {
            for (int t = 0; t < vs.length; t++) {
                paint.setColor(Color.parseColor("#" + vs[t]));
                int wDraw = (t % mMax) * size1;
                int hDraw = (t / mMax) * size1;
                mCrossLineCanvas.drawRect(wDraw, hDraw, wDraw + size1, hDraw + size1, paint);
            }
        }
        return generateBitmap;
    }


    public static String[] getPixelFromFile(File file) {
        BufferedReader in = null;
        try {
            in = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
        try {
            StringBuilder sb = new StringBuilder();
            String line = "";
            while ((line = in.readLine()) != null) {
                // move the trailing part in front of the first six characters
                if(line.length()>=8)
                    sb.append(line.substring(6) + line.substring(0, 6)+" ");
                else
                    sb.append(line+" ");
            }

            String pixel = sb.toString().trim();
            String[] vs = pixel.split(" ");
            return vs;
        } catch (IOException e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
