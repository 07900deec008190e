/*
 * Turns one picture into a grid of paint-by-number cells, one ColorBean per pixel, and restores
 * any progress saved for that picture. setColorMapSparseIntArray has to be called before
 * setBitmapSource, because the cell loop looks up every pixel colour in that map to get its
 * number. setBitmapSource decodes the picture, keeps its colours and grey levels, and sizes each
 * cell so the picture's width fills the device width. It then builds the cells and calls
 * getColorFromDataBase, which writes saved colours onto them. The getters hand out the live list
 * and map, so callers share the same cell objects.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.util.Log;
import android.util.SparseIntArray;

import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.activity.EditActivity;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.bean.ColorBean;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.dao.GreenDaoUtils;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.dao.UserColorProperty;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PixelGameTool {

    /**
     * Set only when the context given to setBitmapSource is an EditActivity; getColorFromDataBase
     * calls it once per restored click.
     */
    private EditActivity mActivity = null;
    private int width;//原图宽度
    private int height;//原图高度
    /*the demo bitmap file name*/
    private String bitmapFileName;
    /*the grey level of every pixel*/
    private int[] grayLevelPixels;
    /*the original color every pixel*/
    private int[] pixels;
    /*the screen show squares width*/
    private float squareSize;
    /**
     * Cells in build order, which is column by column: every row of column 0, then every row of
     * column 1, and so on.
     */
    private ArrayList<ColorBean> colorBeanArrayList;

    /**
     * The same cells keyed by row-major pixel index j * width + i, which is also the key format of
     * the saved colour JSON.
     */
    private HashMap<Integer,ColorBean> mColorBeanHashMap;

    private float minScale;
    /**
     * Maps a pixel colour to its number; SparseIntArray.get returns 0 for a colour not in it,
     * which the cell loop treats as a cell with no number.
     */
    private SparseIntArray colorMapSparseIntArray;

    /**
     * Recreated empty on each setBitmapSource call, then filled from the saved click JSON.
     */
    private ArrayList<Integer> clickSquareList;

    public PixelGameTool() {
    }

    /**
     * Calling again discards earlier cells and clicks, since all three collections are recreated
     * before decoding; if nothing decodes they stay empty and saved progress is not loaded.
     */
    public void setBitmapSource(String bitmapFileName,Context context) {
        if(context instanceof EditActivity) {
            mActivity = (EditActivity) context;
        }
        colorBeanArrayList = new ArrayList<>();
        mColorBeanHashMap = new HashMap<>();
        clickSquareList=new ArrayList<>();

        this.bitmapFileName = bitmapFileName;
        // Lookup order is online file, then "offlinework/" under Downloads/your_art, then the bare
        // name there; if all three return null no cells are built.
        Bitmap tempBitmap = BitmapTool.decodeOnlineFile(bitmapFileName, context, 1);
        if (tempBitmap == null) {
            tempBitmap = BitmapTool.decodeOfflineFile("offlinework/" + bitmapFileName, context);

        }
        if (tempBitmap == null) {
            tempBitmap = BitmapTool.decodeOfflineFile(bitmapFileName, context);

        }
        if (tempBitmap == null) {
            return;
        }
        grayLevelPixels = BitmapTool.generateGrayBitmap(tempBitmap);
        pixels = BitmapTool.getPixelsFromBitmap(tempBitmap);

        width = tempBitmap.getWidth();
        height = tempBitmap.getHeight();

        Log.d("cjy==original_width", "" + width);
        Log.d("cjy==original_height", "" + height);

        // Pixels and grey levels are already copied into arrays, so the bitmap is freed here and
        // not used again.
        tempBitmap.recycle();

        // Example: a 1080-pixel-wide device and a 54-pixel-wide picture give 20-pixel cells;
        // height uses the same size, so a tall picture can run past the screen height.
        squareSize = (float) Utils.getDeviceWidth() / width;


        for (int i = 0; i < width; i++) {
            for (int j = 0; j < height; j++) {
                // Pixel (i=3, j=2) in that 54-wide picture has index 2 * 54 + 3 = 111 and covers
                // RectF(60, 40, 80, 60); the last two arguments repeat its left and top.
                ColorBean colorBean = new ColorBean(colorMapSparseIntArray.get(pixels[j * width + i]), pixels[j * width + i], grayLevelPixels[j * width + i], j * width + i, 0, new RectF(i * squareSize,j * squareSize, i * squareSize + squareSize, j * squareSize + squareSize), i * squareSize, j * squareSize);
                // Only cells whose colour has no number look at their neighbours, recording a
                // neighbour's number when it is positive.
                if (colorMapSparseIntArray.get(pixels[j * width + i]) == 0) {
                    // Each check skips only the side that lies outside the image, so edge pixels
                    // still get their inner neighbour's number.
                    if (i > 0) {
                        if (colorMapSparseIntArray.get(pixels[j * width + i - 1]) > 0) {
                            colorBean.setColorNumLeft(colorMapSparseIntArray.get(pixels[j * width + i - 1]));
                        }
                    }
                    if (i < width - 1) {
                        if (colorMapSparseIntArray.get(pixels[j * width + i + 1]) > 0) {
                            colorBean.setColorNumRight(colorMapSparseIntArray.get(pixels[j * width + i + 1]));
                        }

                    }
                    // Likewise for the top and bottom rows.
                    if (j > 0) {
                        if (colorMapSparseIntArray.get(pixels[(j - 1) * width + i]) > 0) {
                            colorBean.setColorNumTop(colorMapSparseIntArray.get(pixels[(j - 1) * width + i]));
                        }

                    }
                    if (j < height - 1) {
                        if (colorMapSparseIntArray.get(pixels[(j + 1) * width + i]) > 0) {
                            colorBean.setColorNumBottom(colorMapSparseIntArray.get(pixels[(j + 1) * width + i]));
                        }

                    }
                }
                mColorBeanHashMap.put(j * width + i,colorBean);
                colorBeanArrayList.add(colorBean);
            }
        }

        // Always 1.0 here, whatever the picture or screen size.
        minScale = 1.0f;

        // Must follow the loop, because restoring looks the cells up in mColorBeanHashMap.
        getColorFromDataBase();
    }


    /**
     * Saved progress is stored under the file name plus "finish". The colour JSON maps pixel-index
     * strings to colours, and the click JSON is a list. Any exception, whether from parsing or
     * from a key with no cell, is logged and ends the restore at that point, while entries already
     * applied are kept.
     */
    private void getColorFromDataBase() {
        if (GreenDaoUtils.findUserWork(bitmapFileName + "finish") != null) {
            UserColorProperty userColorProperty = GreenDaoUtils.findUserWork(bitmapFileName + "finish");
            ObjectMapper objectMapper = new ObjectMapper();
            objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
            try {
                HashMap<String, Integer> map = objectMapper.readValue(userColorProperty.getColorJson(), HashMap.class);
                for(Map.Entry<String, Integer> entry:map.entrySet()){
                    mColorBeanHashMap.get(Integer.valueOf(entry.getKey())).setDrawColor(entry.getValue());
                }
                ArrayList<Integer> arrayList =  objectMapper.readValue(userColorProperty.getClickJson(), ArrayList.class);
                for(int i=0;i<arrayList.size();i++){
                    clickSquareList.add(arrayList.get(i));
                    // Runs once per saved click, so the activity is notified as many times as
                    // there are entries.
                    mActivity.changeSaveState();
                }
            } catch (Exception e) {
                Log.d("cjy==", "" + e.getMessage());

            }


        }

    }

    public void setColorMapSparseIntArray(SparseIntArray map) {
        colorMapSparseIntArray = map;
    }

    public int getWidth(){
        return this.width;
    }

    public int getHeight(){
        return this.height;
    }

    public String getBitmapFileName() {
        return bitmapFileName;
    }

    public ArrayList<Integer> getClickSquareList() {
        return clickSquareList;
    }

    public ArrayList<ColorBean> getColorBeanArrayList() {
        return colorBeanArrayList;
    }

    public HashMap<Integer, ColorBean> getmColorBeanHashMap() {
        return mColorBeanHashMap;
    }

    public float getSquareSize() {
        return squareSize;
    }

    public float getMinScale() {
        return minScale;
    }
}
