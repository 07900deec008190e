/*
 * Plays back a paint-by-number picture on a SurfaceView: a background thread redraws the surface
 * about every 20 ms, adding one colored square per pass in the order held by clickSquareList, then
 * holding the full picture. surfaceCreated sets up the paints and layout values, then starts the
 * draw thread; surfaceDestroyed stops it. For a finished GIF picture, surfaceCreated also builds a
 * sorted list of frame files and starts a loader thread that decodes them into gifHashMap. The
 * loop reads the square list, the color map and the gray-guide list given through the setters, so
 * these and the GIF settings must be in place before the surface is created. After the replay the
 * loop either cycles through the GIF frames for good, or holds the picture, clears it and replays
 * from the first square.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.bean.ColorBean;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.tools.GifUtils;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.tools.SandboxSPF;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.tools.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public class BackgroundSurfaceView extends SurfaceView implements SurfaceHolder.Callback, Runnable {


    /**
     * Set by surfaceCreated and cleared by surfaceDestroyed; the draw loop runs only while it is
     * true.
     */
    private volatile boolean isPlayVideo;
    // The loop thread of the latest surfaceCreated; an older loop thread leaves its loop.
    private volatile Thread playThread;
    private SurfaceHolder mSurfaceHolder;
    private int width;
    private int squareSize;
    /**
     * Passes the complete picture has been held, 0 to 100, so 101 passes before the replay
     * restarts.
     */
    private int continueCount;
    /**
     * Passes the current GIF frame has been shown, 0 to 3, so each frame stays for four passes.
     */
    private int repeatCount;
    private ArrayList<Integer> clickSquareList;
    private HashMap<Integer, ColorBean> mColorBeanHashMap;
    private ArrayList<ColorBean> mColorBeanArrayList;
    private boolean isDrawGrayBackground;
    private Paint drawPaint, squareFillPaint;
    private boolean isFinish;
    private Context context;
    private ArrayList<File> gifFileList;
    private boolean isGif;
    /**
     * Position in gifFileList of the frame being shown; one past the end gives a blank pass and
     * wraps to 0.
     */
    private int gifIndex = 0;
    private String gifFileName;
    // Written by the frame loader thread and the draw loop at once.
    private ConcurrentHashMap<Integer, Bitmap> gifHashMap;
    /**
     * Number of squares from clickSquareList drawn in the replay; while it is at most the list
     * size the replay is still running.
     */
    private int videoIndex = 0;
    private int dw;
    private float scale;
    private int xOffset;
    private int yOffset;

    public void setGif(boolean gif) {
        isGif = gif;
    }

    public void setFinish(boolean finish) {
        isFinish = finish;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setGifFileName(String gifFileName) {
        this.gifFileName = gifFileName;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setSquareSize(int squareSize) {
        this.squareSize = squareSize;
    }

    public void setClickSquareList(ArrayList<Integer> clickSquareList) {
        this.clickSquareList = clickSquareList;
    }

    public void setmColorBeanHashMap(HashMap<Integer, ColorBean> mColorBeanHashMap) {
        this.mColorBeanHashMap = mColorBeanHashMap;
    }

    public void setmColorBeanArrayList(ArrayList<ColorBean> mColorBeanArrayList) {
        this.mColorBeanArrayList = mColorBeanArrayList;
    }

    public void setDrawGrayBackground(boolean drawGrayBackground) {
        isDrawGrayBackground = drawGrayBackground;
    }

    public BackgroundSurfaceView(Context context) {
        this(context, null);
    }

    public BackgroundSurfaceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BackgroundSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        mSurfaceHolder = getHolder();
        mSurfaceHolder.addCallback(this);
        // The saved setting is the default; setDrawGrayBackground overrides it.
        isDrawGrayBackground = SandboxSPF.getInstance().isDrawBackground();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Builds the GIF frame list before the draw thread starts, since the loop's GIF branch
        // reads it.
        startPlayVideo();
        isPlayVideo = true;
        // The counters are reset so a recreated surface replays from the first square.
        repeatCount = 0;
        videoIndex = 0;
        gifIndex = 0;
        drawPaint = new Paint();
        drawPaint.setStyle(Paint.Style.FILL);
        squareFillPaint = new Paint();
        squareFillPaint.setStyle(Paint.Style.FILL);
        // dw must be set before resetSavePosition, which divides by it; with dw 0 the float
        // division gives infinity.
        dw = Utils.getDeviceWidth();
        resetSavePosition();
        // isPlayVideo is already true when this thread starts, so its first loop check passes.
        playThread = new Thread(this);
        playThread.start();


    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Log.d("cjy==", "surface==destroy");
        // The draw thread sees this at its next loop check and ends.
        isPlayVideo = false;
    }


    /**
     * One frame per pass, about 50 per second given the 20 ms sleep. Any exception, including a
     * null canvas once the surface is gone, is logged, a locked canvas is posted, and the loop
     * goes on after the same sleep.
     */
    @Override
    public void run() {
        while (isPlayVideo && playThread == Thread.currentThread()) {
            Canvas canvas = null;
            try {
                canvas = mSurfaceHolder.lockCanvas(null);
                canvas.drawColor(Color.WHITE);
                // Replay phase: with 3 squares, videoIndex 0 draws none and 1 to 3 draw that many;
                // at 4 the loop moves to the branch below.
                if (videoIndex <= clickSquareList.size()) {
                    if (isDrawGrayBackground) {
                        drawOriginalBitmap(canvas);
                    }
                    for (int i = 0; i < videoIndex; i++) {
                        int index = clickSquareList.get(i);
                        // The square id from clickSquareList keys mColorBeanHashMap; an id with no
                        // entry throws, and the catch logs it and posts the partly drawn frame.
                        drawPaint.setColor(mColorBeanHashMap.get(clickSquareList.get(i)).getDrawColor());
                        canvas.drawRect(mColorBeanHashMap.get(index).getColorRect(), drawPaint);
                    }
                    videoIndex++;
                } else {
                    // startPlayVideo builds gifFileList under the same test; the list is empty
                    // when the folder is missing or holds no frames.
                    if (isGif && isFinish) {
                        if (gifFileList.size() > 0) {
                            if (gifIndex < gifFileList.size()) {
                                // A frame that GifFrameLoader has not decoded yet is decoded here
                                // and stored; if both threads decode it, the later put stays.
                                if (gifHashMap.get(gifIndex) != null) {
                                    canvas.drawBitmap(gifHashMap.get(gifIndex), 0.0f, 0.0f, null);
                                } else {
                                    Bitmap gifFrame = GifUtils.generateGifOtherFrame(GifUtils.getPixelFromFile(gifFileList.get(gifIndex)), width, squareSize);
                                    gifHashMap.put(gifIndex, gifFrame);
                                    canvas.drawBitmap(gifFrame, 0.0f, 0.0f, null);
                                }
                                // Each frame is drawn on four passes (repeatCount 0, 1, 2, 3)
                                // before moving on, about 80 ms at the 20 ms sleep plus drawing
                                // time.
                                if (repeatCount == 3) {
                                    repeatCount = 0;
                                    gifIndex++;
                                } else {
                                    repeatCount++;
                                }
                            } else {
                                // Past the last frame, this pass draws only white and the cycle
                                // starts again at frame 0; the square replay is not shown again.
                                gifIndex = 0;
                            }
                        } else {
                            // With no frame files, the picture is held and restarted as in the
                            // non-GIF branch below.
                            if (continueCount <= 100) {
                                if (isDrawGrayBackground) {
                                    drawOriginalBitmap(canvas);
                                }
                                for (int i = 0; i < clickSquareList.size(); i++) {
                                    int index = clickSquareList.get(i);
                                    drawPaint.setColor(mColorBeanHashMap.get(clickSquareList.get(i)).getDrawColor());
                                    canvas.drawRect(mColorBeanHashMap.get(index).getColorRect(), drawPaint);
                                }
                                continueCount++;
                            } else {
                                if (isDrawGrayBackground) {
                                    drawOriginalBitmap(canvas);
                                }
                                // After 101 held passes, one pass shows only the background;
                                // resetting videoIndex then restarts the replay from the first
                                // square.
                                continueCount = 0;
                                videoIndex = 0;
                            }
                        }

                    } else {
                        // Hold phase: the full picture is redrawn each pass, about two seconds in
                        // all at the 20 ms sleep.
                        if (continueCount <= 100) {
                            if (isDrawGrayBackground) {
                                drawOriginalBitmap(canvas);
                            }
                            for (int i = 0; i < clickSquareList.size(); i++) {
                                int index = clickSquareList.get(i);
                                drawPaint.setColor(mColorBeanHashMap.get(clickSquareList.get(i)).getDrawColor());
                                canvas.drawRect(mColorBeanHashMap.get(index).getColorRect(), drawPaint);
                            }
                            continueCount++;
                        } else {
                            if (isDrawGrayBackground) {
                                drawOriginalBitmap(canvas);
                            }
                            continueCount = 0;
                            videoIndex = 0;
                        }
                    }
                }


                mSurfaceHolder.unlockCanvasAndPost(canvas);
                // Cleared after posting, so the catch does not post the same canvas again if the
                // sleep is interrupted.
                canvas = null;
                Thread.sleep(20);
            } catch (Exception e) {
                Log.d("cjy==surface", e.getMessage() + "");
                // A canvas locked before the failure is posted, so the surface is not left locked.
                if (canvas != null) {
                    try {
                        mSurfaceHolder.unlockCanvasAndPost(canvas);
                    } catch (Exception ignored) {
                    }
                }
                SystemClock.sleep(20);
            }
        }


    }


    /**
     * Decodes every frame file in list order on its own thread and stores each bitmap under its
     * index, so the draw loop finds most frames ready; it reads gifFileList, width and squareSize
     * as they are when it runs.
     */
    class GifFrameLoader implements Runnable {

        @Override
        public void run() {
            for (int i = 0; i < gifFileList.size(); i++) {
                Bitmap gifFrame = GifUtils.generateGifOtherFrame(GifUtils.getPixelFromFile(gifFileList.get(i)), width, squareSize);
                gifHashMap.put(i, gifFrame);
            }

        }
    }

    public void startPlayVideo() {
        if (isGif && isFinish) {
            gifFileList = new ArrayList<>();
            // Frames come from a folder named gifFileName in the app's cache directory; a missing
            // or empty folder leaves gifFileList empty and gifHashMap unset.
            String gifPath = this.context.getCacheDir().getAbsolutePath() + "/" + gifFileName;
            File dir = new File(gifPath);
            //判断指定文件夹是否存在
            if (dir.exists() && dir.isDirectory()) {
                if (dir.listFiles() != null && dir.listFiles().length > 0) {
                    File[] files = dir.listFiles();
                    gifHashMap = new ConcurrentHashMap<>();
                    for (int i = 0; i < files.length; i++) {
                        // Names starting with "._" are left out of the frame list.
                        if (!files[i].getName().startsWith("._")) {
                            gifFileList.add(files[i]);
                        }
                    }
                    // Frames play in the order of the numbers in their names: a shorter name
                    // holds a smaller number (frame9 before frame10), names of one length go in
                    // name order.
                    Collections.sort(gifFileList, (a, b) -> a.getName().length() != b.getName().length()
                            ? a.getName().length() - b.getName().length() : a.getName().compareTo(b.getName()));
                    // The loader starts after sorting, so its indices match the positions the draw
                    // loop uses.
                    new Thread(new GifFrameLoader()).start();
                }

            }
        }
    }

    /**
     * Fits a dw-wide square into the screen height minus 280 dp and 80 dp, centers it across the
     * width, and centers it in the height minus 280 dp, 70 dp down. Example: height 2000, width
     * and dw 1080, dip2px giving 840, 240 and 210 for 280, 80 and 70, so scale is 920/1080 ≈ 0.85,
     * xOffset is (1080 − 920) / 2 = 80 and yOffset is (2000 − 840 − 920) / 2 + 210 = 330.
     */
    public void resetSavePosition() {
        scale = (float) (Utils.getDeviceHeight() - Utils.dip2px(280) - Utils.dip2px(80)) / dw;
        xOffset = (int) (((float) Utils.getDeviceWidth() - dw * scale) / 2.0f);
        yOffset = (int) (((float) Utils.getDeviceHeight() - Utils.dip2px(280) - dw * scale) / 2.0f + Utils.dip2px(70));
    }

    /**
     * Draws the gray guide at alpha 120 under the colored squares; entries whose gray color is
     * white are skipped.
     */
    public void drawOriginalBitmap(Canvas canvas) {
        for (int i = 0; i < mColorBeanArrayList.size(); i++) {
            if (mColorBeanArrayList.get(i).getGrayColor() != Color.WHITE) {
                squareFillPaint.setColor(mColorBeanArrayList.get(i).getGrayColor());
                squareFillPaint.setAlpha(120);
                canvas.drawRect(mColorBeanArrayList.get(i).getColorRect(), squareFillPaint);
            }
        }
    }
}
