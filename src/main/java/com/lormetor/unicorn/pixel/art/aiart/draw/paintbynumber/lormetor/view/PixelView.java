/*
 * Implements a paint-by-numbers canvas. Cell data from ColorBean objects is painted into one
 * off-screen square bitmap, and onDraw shows that bitmap through drawMatrix, which pan and zoom
 * calls change and then clamp to a fixed window. The setters for grid size, cell size, scale, bean
 * map and list, and click list must run before generateCanvas and drawPixel. Each fill appends a
 * cell index to clickSquareList, which drives both the on-screen replay task and the mp4 export.
 * The export thread renders 400x400 frames in counter-driven phases, and release waits until it
 * ends. saveBitmapToDatabase writes a finished image plus JSON of colors and fill order through
 * GreenDaoUtils.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Environment;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.widget.ImageView;

import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.R;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.activity.EditActivity;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.bean.ColorBean;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.constants.FilePathConstants;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.dao.GreenDaoUtils;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.dao.UserColorProperty;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.gpmedialibrary.IMediaVideoListener;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.gpmedialibrary.MediaVideoGenerator;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.tools.BitmapTool;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.tools.GifUtils;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.tools.SandboxSPF;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.tools.Utils;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

public class PixelView extends ImageView {

    /**
     * Grid size in cells. A cell's key in mColorBeanHashMap and its entry in clickSquareList is x
     * + width * y.
     */
    private int width;
    private int height;

    /**
     * Square bitmap of dw pixels per side in RGB_565, created by generateCanvas. Cells are painted
     * into it at the rects their ColorBeans carry.
     */
    private Bitmap pixelBitmap;
    private Canvas pixelCanvas;

    private Paint refreshPaint;

    private Matrix logoMatrix;
    private Paint videoPaint;
    private Paint squareFillPaint;
    private Paint clearPaint;
    private Paint drawPaint;
    /**
     * Number of the color the user has selected, matched against ColorBean.getColorNum. It stays
     * at -1 until setClickNum is called.
     */
    private int clickNum = -1;
    private float xOffset;
    private float yOffset;
    private float squareSize;
    /**
     * Cell edge in video pixels. setWidth replaces it with 400 / width, so a 50-cell-wide grid
     * gives 8 px per cell in the 400 px video.
     */
    private float videoSquareSize = 10;
    private Matrix drawMatrix;
    private RectF localRectF;
    /**
     * Read once at construction. The bitmap, the clamping window and getMatrixRectF all use this
     * device width.
     */
    private int dw = Utils.getDeviceWidth();
    private float minScale;
    private boolean isClearColor;
    private String bitmapFileName;
    /**
     * Cell indices in the order they were filled. The replay task, the video reveal phase,
     * getAlbumBitmap and the saved JSON all follow this order.
     */
    private ArrayList<Integer> clickSquareList;
    private ArrayList<ColorBean> mColorBeanArrayList;
    private HashMap<Integer, ColorBean> mColorBeanHashMap;
    Paint squareStrokePaint;
    private EditActivity mActivity;
    private SparseIntArray colorMapSparseIntArray;
    private int newColor;
    private ArrayList<String> logoList;
    private ArrayList<Bitmap> logoBitmapList;
    private boolean isDrawGrayBackground;
    private MediaVideoGenerator mediaVideoGenerator;
    /**
     * Non-null from image2Mp4 until the export thread finishes. release reads it under the view's
     * lock to decide whether to defer.
     */
    private Image2VideoThread image2VideoThread;
    // Set when the view is released while the video export runs.
    private boolean isReleasePending;
    private Bitmap videoBitmap;
    private String gifFileName;
    private boolean isFinish;
    private ArrayList<File> gifFileList;
    private boolean isGif;
    private HashMap<Integer, SoftReference<Bitmap>> gifHashMap;
    // Written by the gif preload thread and the video frame callback at once.
    private ConcurrentHashMap<Integer, SoftReference<Bitmap>> videoGifHashMap;

    /**
     * Frame counters shared by the timer task and the export callback. image2Mp4 resets every one
     * of them before a new export.
     */
    private int videoIndex = 0;
    private int recordIndex = 0;
    private int gifIndex = 0;
    private int recordGifIndex =0;
    private int videoRepeatCount =0;
    private int logoIndex = 0;
    private int perFileNum=0;
    private int perLogoCount=0;
    private int logoRepeatCount=0;
    private Bitmap albumBitmap;
    private int drawFinishTemplateCount;
    private int videoWidth;
    private int videoHeight;
    /**
     * Video-space rect for each cell index. It is allocated in setWidth and filled only once, by
     * the first image2Mp4 call.
     */
    private SparseArray<RectF> rectSparseArray;
    /**
     * Squares added to the reveal per video frame. It is 1 unless the export thread raises it for
     * long recordings.
     */
    private int squaresPerFrame =1;
    private int squareNoTextBorderColor;
    Paint borderPaint;

    /**
     * The ImageView draws its own content first, and the cell bitmap is then drawn over it.
     * Nothing extra is drawn until generateCanvas has created pixelBitmap.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (drawMatrix != null && pixelBitmap != null) {
            canvas.drawBitmap(pixelBitmap, drawMatrix, null);

        }
    }

    public PixelView(Context context) {
        this(context, null);
    }

    public PixelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The context is cast to EditActivity, so inflating this view in any other host throws
     * ClassCastException. The paints and the initial matrix are created here.
     */
    public PixelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mActivity = (EditActivity) context;
        initPaint();

    }

    public void initPaint() {
        squareFillPaint = new Paint();
        squareFillPaint.setStyle(Paint.Style.FILL);

        videoPaint = new Paint();
        videoPaint.setStyle(Paint.Style.FILL);

        drawPaint = new Paint();
        drawPaint.setStyle(Paint.Style.FILL);

        clearPaint = new Paint();
        clearPaint.setStyle(Paint.Style.FILL);
        clearPaint.setColor(Color.WHITE);

        refreshPaint = new Paint();
        refreshPaint.setStyle(Paint.Style.FILL);

        drawMatrix = new Matrix();

        squareStrokePaint = new Paint();
        squareStrokePaint.setStyle(Paint.Style.STROKE);
        squareStrokePaint.setStrokeWidth(2.5f);

        borderPaint = new Paint();
        borderPaint.setStyle(Paint.Style.STROKE);
        // Edge color for lines between cells that both have no number, used by
        // drawFilledRectBorder.
        this.squareNoTextBorderColor = getResources().getColor(R.color.square_no_text_border_color);
    }

    public void setGifFileName(String gifFileName) {
        this.gifFileName = gifFileName;
    }

    /**
     * Allocates the cell bitmap and places it through resetPosition, so setMinScale must run
     * before this. An OutOfMemoryError is swallowed, which leaves pixelBitmap null; onDraw then
     * draws nothing and drawPixel does nothing.
     */
    public void generateCanvas() {
        try {
            this.pixelBitmap = Bitmap.createBitmap(dw, dw, Bitmap.Config.RGB_565);
            this.pixelCanvas = new Canvas(pixelBitmap);
            resetPosition();
        } catch (OutOfMemoryError e) {

        }
    }

    /**
     * Fits the dw square into the screen height minus 280dp and 80dp, centers it horizontally, and
     * centers it vertically within the height minus 280dp before shifting it down 70dp. The local
     * minScale shadows the field, so the clamping window from resetPosition is left unchanged.
     */
    public void resetSavePosition() {
        drawMatrix.reset();
        float minScale = (float) (Utils.getDeviceHeight() - Utils.dip2px(280) - Utils.dip2px(80)) / dw;
        drawMatrix.postScale(minScale, minScale);
        drawMatrix.postTranslate((Utils.getDeviceWidth() - dw * minScale) / 2f, (Utils.getDeviceHeight() - Utils.dip2px(280) - dw * minScale) / 2f + Utils.dip2px(70));
    }

    /**
     * Repaints the whole bitmap from mColorBeanArrayList. Every cell is first cleared to white,
     * then gets its fill color, or its gray hint if it is not yet painted. The view is not
     * invalidated here.
     */
    public void drawPixel() {
        if (pixelCanvas != null) {
            pixelCanvas.drawColor(Color.WHITE);
            int size = mColorBeanArrayList.size();
            for (int i = 0; i < size; i++) {
                ColorBean colorBean = mColorBeanArrayList.get(i);
                clearRect(colorBean);
                // A draw color of white or transparent both count as not yet painted.
                if ((colorBean.getDrawColor() != Color.WHITE) && (colorBean.getDrawColor() != Color.TRANSPARENT)) {
                    drawColorRect(colorBean);
                } else {
                    drawGrayRect(colorBean);
                }
            }
        }
    }

    /**
     * Paints the cell's gray hint at alpha 120 of 255. The alpha is set after the color because
     * setColor also replaces the alpha. A white or transparent gray leaves the cleared white cell
     * as it is.
     */
    private void drawGrayRect(ColorBean colorBean) {
        if (colorBean.getGrayColor() != Color.WHITE && colorBean.getGrayColor() != Color.TRANSPARENT) {
            squareFillPaint.setColor(colorBean.getGrayColor());
            squareFillPaint.setAlpha(120);
            pixelCanvas.drawRect(colorBean.getColorRect(), squareFillPaint);
        }
    }

    /**
     * Fills the cell and then draws its border. The border origin is the rect center minus half of
     * squareSize, which is the top-left of a squareSize cell centered on the rect.
     */
    private void drawColorRect(ColorBean colorBean) {
        if (colorBean.getDrawColor() != Color.TRANSPARENT) {
            clearRect(colorBean);
            drawPaint.setColor(colorBean.getDrawColor());
            drawPaint.setStrokeWidth(2.5f);
            pixelCanvas.drawRect(colorBean.getColorRect(), drawPaint);
            drawFilledRectBorder(colorBean, pixelCanvas,
                    colorBean.getColorRect().centerX() - squareSize / 2,
                    colorBean.getColorRect().centerY() - squareSize / 2);
        }
    }

    /**
     * A numbered cell gets a full stroke square in its own draw color. A cell with number 0 gets
     * each edge drawn separately: an edge whose neighbor also has number 0 uses borderPaint, and
     * any other edge uses squareStrokePaint 1 px longer.
     */
    private void drawFilledRectBorder(ColorBean colorBean, Canvas pixelSquareCanvas, float x, float y) {
        if (colorBean.getColorNum() == 0) {
            borderPaint.setColor(squareNoTextBorderColor);
            if (colorBean.getColorNumLeft() == 0) {
                //left
                pixelSquareCanvas.drawLine(x, y, x, y + squareSize, borderPaint);
            } else {
                // squareStrokePaint keeps whatever color the numbered-cell branch last gave it, so
                // these edges take the color of the last numbered cell drawn.
                pixelSquareCanvas.drawLine(x, y, x, y + squareSize + 1, squareStrokePaint);
            }

            if (colorBean.getColorNumRight() == 0) {
                //right
                pixelSquareCanvas.drawLine(x + squareSize, y, x + squareSize, y + squareSize, borderPaint);
            } else {
                pixelSquareCanvas.drawLine(x + squareSize, y, x + squareSize, y + squareSize + 1, squareStrokePaint);
            }

            if (colorBean.getColorNumTop() == 0) {
                //top
                pixelSquareCanvas.drawLine(x, y, x + squareSize, y, borderPaint);
            } else {
                pixelSquareCanvas.drawLine(x, y, x + squareSize + 1, y, squareStrokePaint);
            }

            if (colorBean.getColorNumBottom() == 0) {
                //bottom
                pixelSquareCanvas.drawLine(x, y + squareSize, x + squareSize, y + squareSize, borderPaint);
            } else {
                pixelSquareCanvas.drawLine(x, y + squareSize, x + squareSize + 1, y + squareSize, squareStrokePaint);
            }

        } else {
            squareStrokePaint.setColor(colorBean.getDrawColor());
            pixelSquareCanvas.drawRect(x, y, x + squareSize, y + squareSize, squareStrokePaint);
        }
    }

    /**
     * Builds the default placement. The bitmap is scaled by minScale, centered horizontally, and
     * placed vertically by a formula that reserves more top space for non-subscribers on wider
     * screens. The window that the pan and zoom clamping uses is stored alongside it.
     */
    public void resetPosition() {
        int offsetTop = 0;
        if (!SandboxSPF.getInstance().isUserSubscription()) {
            if (Utils.getDeviceWidth() <= Utils.dip2px(400)) {
                offsetTop = Utils.dip2px(32);
            } else if (Utils.getDeviceWidth() <= Utils.dip2px(720)) {
                offsetTop = Utils.dip2px(50);
            } else {
                offsetTop = Utils.dip2px(90);
            }
        } else {
            offsetTop = 0;
        }
        drawMatrix.reset();
        // Centers the scaled bitmap. For example, dw 1080 and minScale 0.9 give (1080 - 972) / 2 =
        // 54 px on each side.
        this.xOffset = (dw - dw * minScale) / 2;
        yOffset = (Utils.getDeviceHeight() - Utils.dip2px(182) - dw - offsetTop) / 2 + Utils.dip2px(60);
        // This is the visible window that checkBorderWhenTranslate clamps against. It is the
        // device width square at minScale, at the offset position.
        localRectF = new RectF(xOffset, yOffset, xOffset + Utils.getDeviceWidth() * minScale, yOffset + Utils.getDeviceWidth() * minScale);
        drawMatrix.postScale(minScale, minScale);
        drawMatrix.postTranslate(xOffset, yOffset);
    }

    /**
     * Renders a finished image with one solid square per cell and saves it as bitmapFileName plus
     * "finish". It then stores the index-to-color map and the click order as JSON in a new
     * database record. Any exception, including a missing cell key, ends the method silently with
     * nothing stored after that point.
     */
    public void saveBitmapToDatabase(String filter) {
        try {
            int totalWidth = Utils.getDeviceWidth() - Utils.dip2px(30);
            // Integer division. For example, a 1080px-wide device gives 1080-30dp of usable width.
            // With 1080-90=990 and width 30, squareSize is 990/30/2 = 16 px per cell. A very large
            // width would give 0, which createBitmap refuses and the save would be lost, so a cell
            // is at least 1 px.
            int squareSize = Math.max(1, totalWidth / width / 2);
            Bitmap resultBitmap = Bitmap.createBitmap(width * squareSize, height * squareSize, Bitmap.Config.ARGB_8888);
            Paint paint = new Paint();
            paint.setStyle(Paint.Style.FILL);
            Canvas canvas = new Canvas(resultBitmap);
            canvas.drawColor(Color.WHITE);
            for (int j = 0; j < width; j++) {
                for (int k = 0; k < height; k++) {
                    // Unpainted (transparent) cells use their gray color at alpha 240. The next
                    // setColor restores the full alpha for painted cells.
                    if (mColorBeanHashMap.get(j + width * k).getDrawColor() != Color.TRANSPARENT) {
                        paint.setColor(mColorBeanHashMap.get(j + width * k).getDrawColor());
                    } else {
                        paint.setColor(mColorBeanHashMap.get(j + width * k).getGrayColor());
                        paint.setAlpha(240);
                    }

                    canvas.drawRect(j * (squareSize), k * (squareSize),
                            j * squareSize + squareSize, k * squareSize + (squareSize), paint);
                }
            }
            BitmapTool.saveBitmap(mActivity, bitmapFileName + "finish", resultBitmap);
            if (resultBitmap != null && resultBitmap != pixelBitmap && !resultBitmap.isRecycled()) {
                // The rendered image is needed only for the saved file, so it is recycled right
                // after saving.
                resultBitmap.recycle();
            }

            String colorRegion = "";
            ObjectMapper objectMapper = new ObjectMapper();
            objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
            // Keyed by ColorBean.getIndex(). If two beans share an index, the later bean's color
            // wins.
            HashMap<Object, Integer> colorRegionNum = new HashMap<Object, Integer>();

            for (int i = 0; i < mColorBeanArrayList.size(); i++) {
                colorRegionNum.put(mColorBeanArrayList.get(i).getIndex(), mColorBeanArrayList.get(i).getDrawColor());
            }


            String colorMap = objectMapper.writeValueAsString(colorRegionNum);//Json
            mActivity.setIdAndOwner("", filter);
            String clickJson = objectMapper.writeValueAsString(clickSquareList);

            // Names containing "or8" are stored with the first flag false, and all other names
            // with true.
            if (bitmapFileName.contains("or8")) {
                GreenDaoUtils.insertUserPage(new UserColorProperty(false, bitmapFileName + "finish", colorMap, true, filter, colorRegion, clickJson));
            }else {
                GreenDaoUtils.insertUserPage(new UserColorProperty(true, bitmapFileName + "finish", colorMap, true, filter, colorRegion, clickJson));
            }
        } catch (Exception e) {

        }

    }

    /**
     * Redraws one cell after its draw color has been set elsewhere, without invalidating the view.
     * In clear mode a numbered cell goes back to its gray hint and an unnumbered cell to plain
     * white. In fill mode the cell is recorded in clickSquareList when its number matches clickNum
     * and it holds a color.
     */
    public void fillColorToSameArea(int i) {
        if (isClearColor) {
            if (mColorBeanHashMap.get(i).getColorNum() != 0) {
                clearRect(mColorBeanHashMap.get(i));
                drawGrayRect(mColorBeanHashMap.get(i));
            } else if (mColorBeanHashMap.get(i).getColorNum() == 0) {
                clearRect(mColorBeanHashMap.get(i));
            }
        } else {
            if (mColorBeanHashMap.get(i) == null) {
                return;
            }
            if (clickNum == mColorBeanHashMap.get(i).getColorNum() && mColorBeanHashMap.get(i).getDrawColor() != Color.TRANSPARENT) {
                clickSquareList.add(i);
            }

            // A numbered cell whose draw color is white shows its gray hint again. Any other cell
            // is drawn with its color, and drawColorRect does nothing for transparent ones.
            if ((mColorBeanHashMap.get(i).getDrawColor() == Color.WHITE) && mColorBeanHashMap.get(i).getColorNum() != 0) {
                clearRect(mColorBeanHashMap.get(i));
                drawGrayRect(mColorBeanHashMap.get(i));
            } else {
                drawColorRect(mColorBeanHashMap.get(i));
            }
        }

    }

    /**
     * Whites out the cell's rect in the bitmap so that a new fill or hint is not blended with the
     * old one.
     */
    private void clearRect(ColorBean colorBean) {
        clearPaint.setColor(Color.WHITE);
        clearPaint.setStyle(Paint.Style.FILL);
        pixelCanvas.drawRect(colorBean.getColorRect(), clearPaint);
    }

    public void setNewColor(int newColor) {
        this.newColor = newColor;
    }

    public void setClearColor(boolean isClearColor) {
        this.isClearColor = isClearColor;
    }

    public int getClickNum() {
        return clickNum;
    }

    public void setClickNum(int clickNum) {
        this.clickNum = clickNum;
    }

    /**
     * Zooms about the point (x, y) in view coordinates, then pulls the image back inside the
     * window before the redraw.
     */
    public void setScale(float scale, float x, float y) {
        drawMatrix.postScale(scale, scale, x, y);
        checkBorderWhenTranslate();
        invalidate();
    }

    /**
     * Pans by (dx, dy) in screen pixels, then clamps in the same way as setScale.
     */
    public void setTranslation(float dx, float dy) {
        drawMatrix.postTranslate(dx, dy);
        checkBorderWhenTranslate();
        invalidate();
    }

    /**
     * The given matrix is used from then on, and setScale and setTranslation modify that same
     * object.
     */
    public void setDrawMatrix(Matrix drawMatrix) {
        this.drawMatrix = drawMatrix;
    }

   

    /**
     * Besides the grid width, this sets up the whole video geometry: 400x400 frames, 400 / width
     * pixels per cell, an empty rect table and the logo frames. It therefore has to run before
     * image2Mp4.
     */
    public void setWidth(int width) {
        this.width = width;
        videoSquareSize = 400f / width;
        videoWidth = 400;
        videoHeight = 400;
        logoMatrix = new Matrix();
        logoList = new ArrayList<>();
        logoBitmapList = new ArrayList<>();
        rectSparseArray = new SparseArray<>();
        logoList.add("logomovie1");
        logoList.add("logomovie2");
        logoList.add("logomovie3");
        logoList.add("logomovie4");
        logoList.add("logomovie5");
        logoList.add("logomovie6");
        logoList.add("logomovie7");
        logoList.add("logomovie8");
        logoList.add("logomovie9");
        logoList.add("logomovie10");


        // Logos that fail to decode are skipped, so logoBitmapList can hold fewer than the ten
        // names.
        for (int i = 0; i < logoList.size(); i++) {
            Bitmap logoBitmap = BitmapTool.decodeResource(mActivity, logoList.get(i), videoWidth);
            if (logoBitmap != null) {
                // Both branches produce a 400x400 logo. A wider image is scaled down directly, and
                // a narrower one is stretched with a matrix.
                if (logoBitmap.getWidth() > videoWidth) {
                    Bitmap centralCrop = Bitmap.createScaledBitmap(logoBitmap,
                            videoWidth, videoHeight, true);
                    logoBitmapList.add(centralCrop);
                } else {
                    Matrix matrix = new Matrix();
                    matrix.postScale(videoWidth / (float) logoBitmap.getWidth(), videoHeight / (float) logoBitmap.getHeight());
                    logoBitmap = Bitmap.createBitmap(logoBitmap, 0, 0, logoBitmap.getWidth(), logoBitmap.getHeight(), matrix, true);
                    logoBitmapList.add(logoBitmap);
                }
            }

        }
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setSquareSize(int squareSize) {
        this.squareSize = squareSize;
    }

    /**
     * resetPosition and the clamp window read this value, so it must be set before generateCanvas.
     */
    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }

    public void setClickSquareList(ArrayList<Integer> clickSquareList) {
        this.clickSquareList = clickSquareList;
    }

    public void setBitmapFileName(String bitmapFileName) {
        this.bitmapFileName = bitmapFileName;
    }

  

    public void setmColorBeanHashMap(HashMap<Integer, ColorBean> mColorBeanHashMap) {
        this.mColorBeanHashMap = mColorBeanHashMap;
    }

    public void setmColorBeanArrayList(ArrayList<ColorBean> mColorBeanArrayList) {
        this.mColorBeanArrayList = mColorBeanArrayList;
    }


    public void setColorMapSparseIntArray(SparseIntArray colorMapSparseIntArray) {
        this.colorMapSparseIntArray = colorMapSparseIntArray;
    }



    /**
     * Whites out the whole bitmap and restores the default placement. pixelCanvas must already
     * exist.
     */
    public void reset() {
        pixelCanvas.drawColor(Color.WHITE);
        resetPosition();
        invalidate();
    }

    public void setDrawGrayBackground(boolean drawGrayBackground) {
        isDrawGrayBackground = drawGrayBackground;
    }


    /**
     * Replays the drawing on screen: each run paints the next cell from clickSquareList, in order.
     * When a finished gif is loaded it then loops the gif frames. Otherwise the task cancels
     * itself once every cell is shown.
     */
    class MyTimerTask extends TimerTask {
        int repeatCount = 0;

        public MyTimerTask() {
            // The constructor resets fields of the view, so a new task always starts the replay
            // from the first cell.
            videoIndex = 0;
            gifIndex = 0;
        }

        @Override
        public void run() {

            // One cell per run. If the canvas is missing, this run only recreates it, and
            // videoIndex still moves past that cell.
            if (videoIndex <= clickSquareList.size()-1) {
                int position = clickSquareList.get(videoIndex);
                drawPaint.setColor(mColorBeanHashMap.get(position).getDrawColor());
                if (pixelCanvas != null) {
                    pixelCanvas.drawRect(mColorBeanHashMap.get(position).getColorRect(), drawPaint);
                } else {
                    if (pixelBitmap != null) {
                        pixelCanvas = new Canvas(pixelBitmap);
                    } else {
                        pixelBitmap = Bitmap.createBitmap(dw, dw, Bitmap.Config.RGB_565);
                        pixelCanvas = new Canvas(pixelBitmap);
                    }
                }
                postInvalidate();
                videoIndex++;
            } else {
                if (isGif  && isFinish) {
                    // Frames are cached behind SoftReference, so the garbage collector may clear
                    // them, and a cleared frame is rebuilt here on demand.
                    if (gifIndex < gifFileList.size()) {

                        Bitmap gifBitmap;

                        if (gifHashMap.get(gifIndex)!=null && gifHashMap.get(gifIndex).get()!=null){
                            gifBitmap = gifHashMap.get(gifIndex).get();
                        }else {
                            gifBitmap = GifUtils.generateGifOtherFrame(GifUtils.getPixelFromFile(gifFileList.get(gifIndex)), width, (int) squareSize);
                            gifHashMap.put(gifIndex, new SoftReference<>(gifBitmap));
                        }
                        if (pixelCanvas != null) {
                            pixelCanvas.drawColor(Color.WHITE);

                            if (gifBitmap != null) {
                                pixelCanvas.drawBitmap(gifBitmap, 0, 0, null);
                            } else {
                                gifBitmap = GifUtils.generateGifOtherFrame(GifUtils.getPixelFromFile(gifFileList.get(gifIndex)), width, (int) squareSize);
                                gifHashMap.put(gifIndex, new SoftReference<>(gifBitmap));
                            }
                            // repeatCount stops at 3. The first gif frame is therefore shown for 4
                            // runs, and after that every run advances one frame.
                            if (repeatCount==3){
                                gifIndex++;
                            }else {
                                repeatCount++;
                            }
                            postInvalidate();
                        }
                    } else {
                        // Past the last frame the index wraps to 0 without drawing, so the gif
                        // loops until the task is cancelled from outside.
                        gifIndex = 0;
                    }
                } else {
                    try {
                        cancel();
                    } catch (Exception e) {
                    }
                }
            }
        }
    }



    /**
     * Starts an mp4 export of the drawing. It resets all phase counters, and when the picture is a
     * finished gif it collects and sorts the frame files from the cache directory and starts
     * preloading them. It fills the video rect table if it is still empty, then runs the encoder
     * on its own thread.
     */
    public void image2Mp4() {
        drawFinishTemplateCount = 0;
        squaresPerFrame =1;
        perFileNum = 0;
        recordGifIndex = 0;
        videoIndex = 0;
        videoRepeatCount = 0;
        gifIndex= 0;
        recordIndex= 0;
        logoIndex=0;
        perLogoCount=0;
        logoRepeatCount=0;

        if (isGif && isFinish) {
            gifFileList = new ArrayList<>();
            File dir = new File(mActivity.getCacheDir().getAbsolutePath() + "/" + gifFileName);
            // A missing or empty frame directory leaves gifFileList empty, and the export then
            // shows the logo frames instead of gif frames.
            if (dir.exists() && dir.isDirectory() && dir.listFiles() != null && dir.listFiles().length > 0) {
                File[] files = dir.listFiles();
                gifHashMap = new HashMap<>();
                videoGifHashMap = new ConcurrentHashMap<>();
                for (int i = 0; i < files.length; i++) {
                    // Files whose names start with "._" are left out of the frame list.
                    if (!files[i].getName().startsWith("._")) {
                        gifFileList.add(files[i]);
                    }
                }
                // Frames play in the order of the numbers in their names: a shorter name holds a
                // smaller number (frame9 before frame10), names of one length go in name order.
                Collections.sort(gifFileList, (a, b) -> a.getName().length() != b.getName().length()
                        ? a.getName().length() - b.getName().length() : a.getName().compareTo(b.getName()));
                new Thread(new GifPreloadTask()).start();
            }

        }

        // Each rect is the cell's grid position times videoSquareSize. For example, width 50 gives
        // 8 px cells, and cell 51 (x 1, y 1) maps to (8, 8, 16, 16).
        if (rectSparseArray!=null && rectSparseArray.size()<=0){
            for (int i = 0;i< width;i++){
                for (int j = 0;j<height;j++){
                    rectSparseArray.put(i+j*width, new RectF(i*videoSquareSize,j*videoSquareSize,i*videoSquareSize+videoSquareSize,j*videoSquareSize+videoSquareSize));
                }
            }
        }

        image2VideoThread = new Image2VideoThread();
        image2VideoThread.start();
    }

    /**
     * Builds every gif frame at video cell size, in order, ahead of the encoder. A frame that is
     * not built yet, or has been cleared by the garbage collector, is built again in the frame
     * callback.
     */
    class GifPreloadTask implements Runnable {
        @Override
        public void run() {
            for (int j = 0; j < gifFileList.size(); j++) {
                videoGifHashMap.put(j, new SoftReference<>(GifUtils.generateGifOtherFrame(GifUtils.getPixelFromFile(gifFileList.get(j)), width, (int) videoSquareSize)));
            }
        }
    }

    /**
     * Encodes the export to bitmapFileName.mp4 under the video folder on external storage. The
     * listener draws each frame, and the settings chosen below set the length and the frame
     * timing. Afterwards the thread clears its own reference and runs any release that was
     * deferred while it worked.
     */
    class Image2VideoThread extends Thread {

        @Override
        public void run() {
            final File out = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + FilePathConstants.VIDEO_SAVE_PATH, bitmapFileName + ".mp4");
            mediaVideoGenerator = new MediaVideoGenerator(new IMediaVideoListener() {
                @Override
                public void onFrameGenerate(Canvas canvas) {
                    // The video plays in phases selected by counters. First come 50 frames of the
                    // finished picture. Next the squares appear in click order, squaresPerFrame
                    // at a time. Then 36 hold frames show the full image. Then the gif frames
                    // play, or the logo frames play when there are no gif files.
                    if (drawFinishTemplateCount < 50) {
                        canvas.drawColor(Color.WHITE);
                        if (isDrawGrayBackground) {
                            drawOriginalBitmap(canvas);
                        }
                        // The finished picture is drawn cell by cell in grid order, skipping white
                        // and transparent cells, for 50 frames.
                        for (int i = 0; i < width; i++) {
                            for (int j = 0; j < height; j++) {
                                ColorBean colorBean = mColorBeanHashMap.get(i + j * width);
                                if (colorBean != null && colorBean.getDrawColor() != Color.WHITE && colorBean.getDrawColor() != Color.TRANSPARENT) {
                                    videoPaint.setColor(colorBean.getDrawColor());
                                    canvas.drawRect(i * videoSquareSize, j * videoSquareSize, i * videoSquareSize + videoSquareSize,
                                            j * videoSquareSize + videoSquareSize, videoPaint);
                                }
                            }
                        }
                        drawFinishTemplateCount++;
                    }else if (recordIndex <= clickSquareList.size()) {
                        canvas.drawColor(Color.WHITE);
                        if (isDrawGrayBackground) {
                            drawOriginalBitmap(canvas);
                        }
                        for (int i = 0; i < recordIndex; i++) {
                            videoPaint.setColor(mColorBeanHashMap.get(clickSquareList.get(i)).getDrawColor());
                            canvas.drawRect(rectSparseArray.get(clickSquareList.get(i)), videoPaint);
                        }
                        recordIndex=recordIndex+squaresPerFrame;
                    } else if (recordIndex< clickSquareList.size()+36){
                        canvas.drawColor(Color.WHITE);
                        if (isDrawGrayBackground) {
                            drawOriginalBitmap(canvas);
                        }
                        if (mediaVideoGenerator != null){
                            // The hold, gif and logo phases call setFrameDurationUs with this fixed
                            // value, the length of one frame at 36 fps in microseconds.
                            mediaVideoGenerator.setFrameDurationUs(27777);
                        }
                        for (int i = 0; i < clickSquareList.size(); i++) {
                            videoPaint.setColor(mColorBeanHashMap.get(clickSquareList.get(i)).getDrawColor());
                            canvas.drawRect(rectSparseArray.get(clickSquareList.get(i)), videoPaint);
                        }
                        recordIndex++;
                    } else if (gifFileList != null && gifFileList.size() > 0) {
                        if (mediaVideoGenerator != null){
                            mediaVideoGenerator.setFrameDurationUs(27777);
                        }
                        canvas.drawColor(Color.WHITE);
                        // On the first pass every gif file is held for 4 frames, as perFileNum
                        // counts 0 to 3.
                        if (recordGifIndex < gifFileList.size() && videoRepeatCount < 4) {
                            Bitmap bitmap;

                            if (videoGifHashMap.get(recordGifIndex)!=null && videoGifHashMap.get(recordGifIndex).get()!=null){
                                bitmap = videoGifHashMap.get(recordGifIndex).get();
                            }else {
                                bitmap = GifUtils.generateGifOtherFrame(GifUtils.getPixelFromFile(gifFileList.get(recordGifIndex)), width, (int) videoSquareSize);
                                videoGifHashMap.put(recordGifIndex, new SoftReference<>(bitmap));
                            }

                            canvas.drawBitmap(bitmap, 0, 0, null);
                            if (perFileNum == 3) {
                                perFileNum = 0;
                                recordGifIndex++;
                            } else {
                                perFileNum++;
                            }
                        } else {
                            // At the end of the list, frame 0 is drawn once and playback continues
                            // from frame 1. This runs four more passes, and in them frame 0 gets a
                            // single frame while the others still get 4.
                            if (videoRepeatCount < 4) {
                                videoRepeatCount++;
                                recordGifIndex = 0;
                                Bitmap bitmap;
                                if (videoGifHashMap.get(recordGifIndex)!=null && videoGifHashMap.get(recordGifIndex).get()!=null){
                                    bitmap = videoGifHashMap.get(recordGifIndex).get();
                                }else {
                                    bitmap = GifUtils.generateGifOtherFrame(GifUtils.getPixelFromFile(gifFileList.get(recordGifIndex)), width, (int) videoSquareSize);
                                    videoGifHashMap.put(recordGifIndex, new SoftReference<>(bitmap));
                                }

                                canvas.drawBitmap(bitmap, 0, 0, null);
                                recordGifIndex++;
                            } else if (logoRepeatCount < 8) {
                                logoRepeatCount++;
                                logoIndex = 1;
                                canvas.drawColor(Color.WHITE);
                                if (mediaVideoGenerator != null) {
                                    mediaVideoGenerator.setFrameDurationUs(27777);
                                }
                                if (logoBitmapList.size() > 0) {
                                    canvas.drawBitmap(logoBitmapList.get(0), logoMatrix, null);
                                } else {
                                    // When no logo loaded in setWidth, the first logo is decoded
                                    // and scaled again on each of these frames.
                                    Bitmap logoBitmap = BitmapTool.decodeResource(mActivity, logoList.get(0), videoWidth);
                                    if (logoBitmap != null) {
                                        if (logoBitmap.getWidth() > videoWidth) {
                                            logoBitmap = Bitmap.createScaledBitmap(logoBitmap,
                                                    videoWidth, videoHeight, true);
                                        } else {
                                            Matrix matrix = new Matrix();
                                            matrix.postScale(videoWidth / (float) logoBitmap.getWidth(), videoHeight / (float) logoBitmap.getHeight());
                                            logoBitmap = Bitmap.createBitmap(logoBitmap, 0, 0, logoBitmap.getWidth(), logoBitmap.getHeight(), matrix, true);
                                        }
                                        canvas.drawBitmap(logoBitmap, logoMatrix, null);
                                    }
                                }
                            } else {
                                //Logo
                                canvas.drawColor(Color.WHITE);
                                if (mediaVideoGenerator != null) {
                                    mediaVideoGenerator.setFrameDurationUs(27777);
                                }
                                if (logoBitmapList.size() > 0) {
                                    // Each logo image before the last is held for 3 frames, as
                                    // perLogoCount counts 0..2. After that, the last logo is drawn
                                    // on every remaining frame.
                                    if (logoIndex < logoBitmapList.size() - 1) {
                                        canvas.drawBitmap(logoBitmapList.get(logoIndex), logoMatrix, null);
                                        if (perLogoCount == 2) {
                                            perLogoCount = 0;
                                            logoIndex++;
                                        } else {
                                            perLogoCount++;
                                        }
                                    } else {
                                        canvas.drawBitmap(logoBitmapList.get(logoBitmapList.size() - 1), logoMatrix, null);
                                    }
                                } else {
                                    // If no logo bitmaps exist yet, the current logo is decoded
                                    // and appended. After one such frame the list is no longer
                                    // empty, and the branch above takes over.
                                    Bitmap logoBitmap = BitmapTool.decodeResource(mActivity, logoList.get(logoIndex), videoWidth);
                                    if (logoBitmap != null) {
                                        if (logoBitmap.getWidth() > videoWidth) {
                                            logoBitmap = Bitmap.createScaledBitmap(logoBitmap,
                                                    videoWidth, videoHeight, true);
                                        } else {
                                            Matrix matrix = new Matrix();
                                            matrix.postScale(videoWidth / (float) logoBitmap.getWidth(), videoHeight / (float) logoBitmap.getHeight());
                                            logoBitmap = Bitmap.createBitmap(logoBitmap, 0, 0, logoBitmap.getWidth(), logoBitmap.getHeight(), matrix, true);
                                        }
                                        logoBitmapList.add(logoBitmap);
                                        canvas.drawBitmap(logoBitmap, logoMatrix, null);
                                    }
                                }
                            }
                        }

                    } else {
                        // With no gif frames this is the same logo run as above: 8 frames of the
                        // first logo, then the sequence, and then the last logo until the video
                        // ends.
                        if (logoRepeatCount < 8) {
                            logoRepeatCount++;
                            logoIndex = 1;
                            canvas.drawColor(Color.WHITE);
                            if (mediaVideoGenerator != null) {
                                mediaVideoGenerator.setFrameDurationUs(27777);
                            }
                            if (logoBitmapList.size() > 0) {
                                canvas.drawBitmap(logoBitmapList.get(0), logoMatrix, null);
                            } else {
                                Bitmap logoBitmap = BitmapTool.decodeResource(mActivity, logoList.get(0), videoWidth);
                                if (logoBitmap != null) {
                                    if (logoBitmap.getWidth() > videoWidth) {
                                        logoBitmap = Bitmap.createScaledBitmap(logoBitmap,
                                                videoWidth, videoHeight, true);
                                    } else {
                                        Matrix matrix = new Matrix();
                                        matrix.postScale(videoWidth / (float) logoBitmap.getWidth(), videoHeight / (float) logoBitmap.getHeight());
                                        logoBitmap = Bitmap.createBitmap(logoBitmap, 0, 0, logoBitmap.getWidth(), logoBitmap.getHeight(), matrix, true);
                                    }
                                    canvas.drawBitmap(logoBitmap, logoMatrix, null);
                                }
                            }
                        } else {
                            canvas.drawColor(Color.WHITE);
                            if (mediaVideoGenerator != null) {
                                mediaVideoGenerator.setFrameDurationUs(27777);
                            }
                            if (logoBitmapList.size() > 0) {
                                if (logoIndex < logoBitmapList.size() - 1) {
                                    canvas.drawBitmap(logoBitmapList.get(logoIndex), logoMatrix, null);
                                    if (perLogoCount == 2) {
                                        perLogoCount = 0;
                                        logoIndex++;
                                    } else {
                                        perLogoCount++;
                                    }
                                } else {
                                    canvas.drawBitmap(logoBitmapList.get(logoBitmapList.size() - 1), logoMatrix, null);
                                }
                            } else {
                                Bitmap logoBitmap = BitmapTool.decodeResource(mActivity, logoList.get(logoIndex), videoWidth);
                                if (logoBitmap != null) {
                                    if (logoBitmap.getWidth() > videoWidth) {
                                        logoBitmap = Bitmap.createScaledBitmap(logoBitmap,
                                                videoWidth, videoHeight, true);
                                    } else {
                                        Matrix matrix = new Matrix();
                                        matrix.postScale(videoWidth / (float) logoBitmap.getWidth(), videoHeight / (float) logoBitmap.getHeight());
                                        logoBitmap = Bitmap.createBitmap(logoBitmap, 0, 0, logoBitmap.getWidth(), logoBitmap.getHeight(), matrix, true);
                                    }
                                    logoBitmapList.add(logoBitmap);
                                    canvas.drawBitmap(logoBitmap, logoMatrix, null);
                                }

                            }
                        }
                    }

                }

                @Override
                public void onSuccess() {
                    // mActivity is null once release has run, and then the result is not reported.
                    if (mActivity != null) {
                        mActivity.saveVideoSuccess();
                    }
                }

                // The partial output file is deleted only while mActivity is still set.
                @Override
                public void onError(String errorMsg) {
                    Log.d("pv==video", "error" + errorMsg);
                    if (mActivity != null) {
                        mActivity.saveVideoFailed();
                        if (out != null) {
                            out.delete();
                        }
                    }
                }

                @Override
                public void onProgressChange(String progress) {
                }
            }, 2);

            // Any earlier export with the same name is deleted first, so the encoder writes a new
            // file.
            if (out.exists()) {
                out.delete();
            }
            // 36 fps matches the 27777 µs frame duration that the later phases set.
            mediaVideoGenerator.setFrameRate(36);
            float seconds = 0;

            if (gifFileList != null && gifFileList.size()>0){
                // The sum is computed in int before it is stored in the float. For example, 700
                // clicks and 10 gif files give (700 + 120) / 36 = 22, plus 5, which is 27 seconds.
                seconds = (clickSquareList.size()+gifFileList.size()*12)/36+5;
            }else {
                seconds = clickSquareList.size()/36+5;
            }

            // Long recordings are capped by revealing several squares per frame. For example,
            // 20000 squares gives seconds=560, so 560*36=20160 frames, and
            // squaresPerFrame=(int)(20160/2000*4)=40. The seconds value is then recomputed with the
            // reduced frame count.
            if ((seconds*36)>2000){
                squaresPerFrame = (int) ((seconds*36)/2000*4) ;
                if (gifFileList != null && gifFileList.size() > 0) {
                    seconds = (clickSquareList.size() / squaresPerFrame + gifFileList.size() * 12) / 36 + 5;
                } else {
                    seconds = clickSquareList.size() / squaresPerFrame / 36 + 5;
                }
            }

            // Short drawings of under 500 squares use a shorter frame duration for the whole
            // recording. The later phases overwrite it with 27777.
            if (clickSquareList.size()<500){
                if (mediaVideoGenerator!=null){
                    mediaVideoGenerator.setFrameDurationUs(13888);
                }
            }

            // The size passed here is the 400x400 that setWidth used for videoSquareSize and the
            // logos. The video's length comes from seconds and not from the frame phases, so the
            // last phase repeats until the time is used up.
            mediaVideoGenerator.generateVideo(seconds, 400, 400, out.getAbsolutePath());
            // The lock is the same one that release holds. release either sees this thread still
            // set and defers, or runs after the reference is cleared, and is never in the middle
            // of recycling bitmaps while this thread sets the reference to null.
            synchronized (PixelView.this) {
                image2VideoThread = null;
                if (isReleasePending) {
                    release();
                }
            }
        }
    }



    /**
     * Paints every cell's gray hint at alpha 120 in video cell size, skipping cells whose gray
     * color is white. The export draws it under the filled cells when isDrawGrayBackground is set.
     */
    public void drawOriginalBitmap(Canvas canvas) {
        for (int i = 0; i < width; i++) {
            for (int j = 0; j < height; j++) {
                ColorBean colorBean = mColorBeanHashMap.get(i + j * width);
                if (colorBean != null && colorBean.getGrayColor() != Color.WHITE) {
                    videoPaint.setColor(colorBean.getGrayColor());
                    videoPaint.setAlpha(120);
                    canvas.drawRect(videoSquareSize * i, videoSquareSize * j, videoSquareSize * i + videoSquareSize,
                            videoSquareSize * j + videoSquareSize, videoPaint);
                }
            }
        }
    }


    /**
     * Keeps the drawn image inside the visible bounds after a move or zoom.
     */
    private void checkBorderWhenTranslate() {
        // The window is normally set by resetPosition. It is rebuilt here from the current offsets
        // if this runs first.
        if (localRectF == null) {
            localRectF = new RectF(xOffset, yOffset, xOffset + Utils.getDeviceWidth() * minScale, yOffset + Utils.getDeviceWidth() * minScale);
        }
        RectF rectF = getMatrixRectF(drawMatrix);
        float deltaX = 0;
        float deltaY = 0;
        // Any gap between the image and the window edge is closed. For example, an image top at
        // 130 against a window top at 100 gives deltaY = -30, moving the image up.
        if (rectF.top > localRectF.top) {
            deltaY = -(rectF.top - localRectF.top);
        }
        // When the image is shorter than the window, both vertical tests apply, and this later one
        // wins, so the bottom edges line up. The right edge wins over the left in the same way.
        if (rectF.bottom < localRectF.bottom) {
            deltaY = localRectF.bottom - rectF.bottom;
        }
        if (rectF.left > localRectF.left) {
            deltaX = -(rectF.left - localRectF.left);
        }
        if (rectF.right < localRectF.right) {
            deltaX = localRectF.right - rectF.right;
        }

        drawMatrix.postTranslate(deltaX, deltaY);
    }

    /**
     * Maps the device-width square through the given matrix.
     */
    private RectF getMatrixRectF(Matrix matrix) {
        RectF rectF = new RectF();
        // The bitmap is dw pixels square, so mapping this square gives the bitmap's current bounds
        // on screen.
        rectF.set(0, 0, Utils.getDeviceWidth(), Utils.getDeviceWidth());
        matrix.mapRect(rectF);
        return rectF;
    }


    public void setFinish(boolean finish) {
        isFinish = finish;
    }

    public void setGif(boolean gif) {
        isGif = gif;
    }

    /**
     * Reports progress as a percentage string. The numbered cells form the total, and the filled
     * count includes every cell whose draw color equals its original color. The ratio is rounded
     * up to the next ten, for example 45 of 100 gives "50%" and 0 filled gives "10%". Only an
     * exact 100 gives "100%", and anything else above 80 gives "90%".
     */
    public String getPaintCompletion() {
        int totalSquare = 0;
        int totalFillSquare = 0;
        int progress;
        if (mColorBeanArrayList == null || mColorBeanArrayList.size() <= 0) {
            return "0%";
        } else {
            for (int i = 0; i < mColorBeanArrayList.size(); i++) {
                ColorBean colorBean = mColorBeanArrayList.get(i);
                if (colorBean != null) {
                    // Cells with number 0 are left out of the total but can still count as filled
                    // below, since their original color can match.
                    if (colorBean.getColorNum() != 0) {
                        totalSquare++;
                    }
                    if (colorBean.getDrawColor() == colorBean.getOriginalColor()) {
                        totalFillSquare++;
                    }
                }
            }
            if (totalSquare > 0) {
                if ((float) totalFillSquare / totalSquare * 100 <= 10) {
                    progress = 10;
                } else if (((float) totalFillSquare / totalSquare) * 100 <= 20) {
                    progress = 20;
                } else if (((float) totalFillSquare / totalSquare) * 100 <= 30) {
                    progress = 30;
                } else if (((float) totalFillSquare / totalSquare) * 100 <= 40) {
                    progress = 40;
                } else if (((float) totalFillSquare / totalSquare) * 100 <= 50) {
                    progress = 50;
                } else if (((float) totalFillSquare / totalSquare) * 100 <= 60) {
                    progress = 60;
                } else if (((float) totalFillSquare / totalSquare) * 100 <= 70) {
                    progress = 70;
                } else if (((float) totalFillSquare / totalSquare) * 100 <= 80) {
                    progress = 80;
                } else
                if (((float) totalFillSquare / totalSquare) * 100 == 100) {
                    progress = 100;
                } else {
                    progress = 90;
                }
            } else {
                // A picture with no numbered cells reports "0%".
                progress = 0;
            }
            return progress + "%";
        }
    }

    /**
     * Builds a new device-width square ARGB_4444 image containing only the clicked cells, in click
     * order, at their on-screen rect positions. The field keeps the latest one so that release can
     * recycle it.
     */
    public Bitmap getAlbumBitmap() {
        albumBitmap = Bitmap.createBitmap(Utils.getDeviceWidth(), Utils.getDeviceWidth(), Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(albumBitmap);
        canvas.drawColor(Color.WHITE);
        for (int i = 0; i < clickSquareList.size(); i++) {
            ColorBean colorBean = mColorBeanHashMap.get(clickSquareList.get(i));
            if (colorBean != null) {
                drawPaint.setColor(colorBean.getDrawColor());
                canvas.drawRect(colorBean.getColorRect(), drawPaint);
            }
        }
        return albumBitmap;
    }

    /**
     * Frees the bitmaps this view owns and sets mActivity to null, so the export listener stops
     * reporting back. When an export is still running, this call only marks the release as pending
     * and the export thread repeats it when it ends. Any exception is logged, which stops the
     * remaining cleanup.
     */
    public synchronized void release() {
        Log.d("pv==release", "release");
        // The video export still draws the logo and gif bitmaps, so its thread releases the view
        // when the export ends.
        if (image2VideoThread != null) {
            isReleasePending = true;
            return;
        }
        try {
            if (pixelBitmap != null) {
                if (!pixelBitmap.isRecycled()) {
                    // The canvas is cleared before its bitmap is recycled.
                    pixelCanvas.drawColor(Color.WHITE);
                    pixelBitmap.recycle();
                    pixelCanvas = null;
                }
            }

            for (int i = 0; i < logoBitmapList.size(); i++) {
                if (logoBitmapList.get(i) != null) {
                    if (!logoBitmapList.get(i).isRecycled()) {
                        logoBitmapList.get(i).recycle();
                    }
                }
            }

            if (videoGifHashMap != null && videoGifHashMap.size() > 0) {
                // The gif caches are keyed by frame number from 0 upward, so walking 0 to size - 1
                // visits each cached frame.
                for (int i = 0; i < videoGifHashMap.size(); i++) {
                    if (videoGifHashMap.get(i) != null) {
                        if (videoGifHashMap.get(i).get() != null && !videoGifHashMap.get(i).get().isRecycled()) {
                            videoGifHashMap.get(i).get().recycle();
                        }
                    }
                }
            }

            if (gifHashMap != null && gifHashMap.size() > 0) {
                for (int i = 0; i < gifHashMap.size(); i++) {
                    if (gifHashMap.get(i) != null) {
                        if (gifHashMap.get(i).get() != null && !(gifHashMap.get(i).get()).isRecycled()) {
                            gifHashMap.get(i).get().recycle();
                        }
                    }
                }
            }
            if (albumBitmap != null) {
                if (!albumBitmap.isRecycled()) {
                    albumBitmap.recycle();
                }
            }
            mActivity = null;
        } catch (Exception e) {
            Log.d("pv==recycler", e.getMessage());
        }
    }


    public ArrayList<Integer> getClickSquareList() {
        return clickSquareList;
    }

    public void startPlayVideo() {
    }


    /**
     * Completes every cell whose number equals clickNum. It sets the cell to its original color,
     * records numbered cells in clickSquareList, redraws it, and invalidates once at the end. Each
     * cell of the grid must be present in the map.
     */
    public void finishAllColor() {
        for (int i = 0; i < width; i++) {
            for (int j = 0; j < height; j++) {
                ColorBean colorBean = mColorBeanHashMap.get(i + j * width);
                if (colorBean.getColorNum() == clickNum) {
                    colorBean.setDrawColor(colorBean.getOriginalColor());
                    // When clickNum is 0, unnumbered cells are painted but are not added to the
                    // click order.
                    if (colorBean.getColorNum() != 0) {
                        clickSquareList.add(i + j * width);
                    }
                    drawColorRect(mColorBeanHashMap.get(i + j * width));
                }
            }
        }
        invalidate();
    }



}
