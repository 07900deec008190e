/*
 * Renders pixel-art frames from lists of hex color strings and reads such lists from text files.
 * getPixelFromFile turns each line into one space-separated token. generateGifOtherFrame paints
 * one entry per cell, in row-major order, onto a white square bitmap.
 */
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
    /**
     * Cell t lands at column t%width and row t/width, so with width 4 and squareSize 10, t=6 fills
     * (20,10)-(30,20). Each side is width*squareSize pixels, so entries past width*width fall
     * outside and are clipped. Each entry must be a string Color.parseColor accepts after "#".
     */
    public static Bitmap generateGifOtherFrame(String[] colors,int width,int squareSize) {
        int size = width * squareSize;
        Bitmap generateBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        Canvas canvas = new Canvas(generateBitmap);
        canvas.drawColor(Color.WHITE);
        if (colors != null) {
            for (int t = 0; t < colors.length; t++) {
                paint.setColor(Color.parseColor("#" + colors[t]));
                int wDraw = (t % width) * squareSize;
                int hDraw = (t / width) * squareSize;
                canvas.drawRect(wDraw, hDraw, wDraw + squareSize, hDraw + squareSize, paint);
            }
        }
        return generateBitmap;
    }


    /**
     * A line of 8 or more characters has its first six characters moved to the end, so ABCDEFGH
     * becomes GHABCDEF, and shorter lines pass unchanged. A missing or unreadable file yields
     * null, and an empty file yields one empty token.
     */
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
            return pixel.split(" ");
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
