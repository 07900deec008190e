/*
 * Draws a paint-by-number grid of width × height cells over the ImageView's drawable, and turns
 * touches into fills, erasing, panning and zooming. Cells live in mColorBeanHashMap under the key
 * row × width + column. One Matrix, drawMatrix, places the image on screen, and squareSize
 * (initSquareSize times the matrix X scale) is recomputed after zooms and pans so that drawing and
 * hit-testing agree. A tap or a held drag goes through fillColorToSameArea, which changes the cell
 * and the per-number painted counts; changePerColorNum then tells the EditActivity which numbers
 * are complete and, once all are, starts a worker thread whose shrink steps ScaleAnimHandler
 * applies on the UI thread. The grid size, beans, blocks, minScale and squareSize come in through
 * setters, resetPosition places the image from minScale, and drawNum builds the counts that
 * setCount and the fill path read.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.R;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.activity.EditActivity;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.bean.ColorBean;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.bean.ColorBlockBean;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.tools.SandboxSPF;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.tools.Utils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 涂数字画布：按格子绘制编号与颜色，处理点击填色、长按连续填色、拖动与缩放
 */
public class NumView extends ImageView {
    // 1 缩放、2 拖动、0 点击填色、-1 无操作
    private int actionMode = - 1;

    /**
     * Both hold the same cells. The map, keyed by row * width + column, serves hit-testing and
     * windowed drawing, and the list serves whole-grid passes such as setNewColor, addColorPaint
     * and finishAllColor. calculateGrayLevelTotalCount reads the map at every index below width *
     * height, so it needs a bean at each one.
     */
    private HashMap<Integer, ColorBean> mColorBeanHashMap;
    private ArrayList<ColorBean> mColorBeanArrayList;

    /**
     * Both maps are keyed by colour number from 1 up: block i of colorBlockBeanArrayList gives
     * number i + 1. changePerColorNum walks keys 1..size, so the keys must stay contiguous.
     */
    private HashMap<Integer, Integer> perColorTotalCount, perColorPaintCount;
    // 上一个触摸点、拖动距离、当前触摸点、初始偏移、缩放中心
    private float oldX, oldY, translationX, translationY, newX, newY, xOffset, yOffset, centerX, centerY;
    /**
     * squareStrokePaint is shared by the border methods and recoloured per numbered cell, so the
     * unnumbered-cell sides drawn with it take whatever colour the last numbered cell set.
     */
    private Paint squareFillPaint, squareStrokePaint, clearPaint, borderPaint, shadePaint, drawPaint, refreshPaint;
    // 绘制线粗
    private float strokeWidth = 1F;
    // 点击的颜色编号
    private int clickNum = - 1;

    private int clickX, clickY;

    // SPARSEINT的colormap
    private SparseIntArray colorMapSparseIntArray;

    // 当前单色绘画个数
    private int singleColorCount;

    // 当前连续绘画个数
    private int continuousColorCount;

    // 完成颜色的总个数
    private int colorFinishTotalCount;

    // 数字文字画笔
    private TextPaint textPaint;

    /**
     * Read during field initialisation, which runs before the constructor body, so initPaint can
     * already use squareTextBorderColor.
     */
    private int squareTextBorderColor = getResources().getColor(R.color.square_text_border_color);

    private int squareNoTextBorderColor = getResources().getColor(R.color.square_no_text_border_color);

    /**
     * Spacing of the first two pointers. Each pinch move scales by distance / preDistance, and
     * preDistance only advances when a step is accepted.
     */
    private float preDistance, distance;

    /**
     * Pivot for scaling. The same PointF object is handed to ScaleAnimHandler in initTools, so
     * writing mid.x and mid.y here moves the point the finish animation scales around.
     */
    private PointF mid = new PointF();

    // 拖动边界
    private RectF localRectF;

    /**
     * Both are derived in setSquareSize from initSquareSize. maxScale caps pinch zoom and the
     * finish animation; alphaMaxScale is only passed on to changeScaleAndAlpha.
     */
    private float maxScale, alphaMaxScale;

    /**
     * Smallest allowed matrix scale. resetPosition must run after setMinScale, since the image
     * origin and the border rectangle are computed from it.
     */
    private float minScale;

    private boolean doOnce;

    private ScaleAnimHandler mScaleAnimHandler;

    private Handler mHandler = new Handler();

    private ArrayList<ColorBlockBean> colorBlockBeanArrayList;
    private int width;
    private int height;

    /**
     * On-screen cell side in pixels. getShapeIndex and calculateAndFill divide by it, so
     * setSquareSize must run before any touch or draw.
     */
    private float squareSize;

    // 底色
    private Bitmap numBitmap;
    private Canvas numCanvas;
    private Paint.FontMetricsInt fontMetrics;

    // 连续填充时的模式，为 1 时只继续填充同编号的格子
    private int continuousMode = 2;
    // 本地 新颜色定义 点击颜色定义
    private int newColor;
    /**
     * Down time of the current gesture; isLongPressed measures the hold from it.
     */
    private long lastDownTime;
    /**
     * Becomes true once a press has stayed within 10 image units for 200 ms. It is not re-tested
     * until ACTION_UP or a second finger clears it, so later movement paints instead of panning.
     */
    private boolean isContinuousFillMode;
    private boolean isClearColor;
    /**
     * Limits errorPaint to the first wrong fill of each touch; cleared on ACTION_DOWN.
     */
    private boolean isErrorPointFilled;
    // 绘制变换矩阵
    private Matrix drawMatrix;
    // 本次触摸已填充的格子数
    private int fillCountOneTime = 0;

    // 为 true 时不触发完成动画，按下时重置为 false
    private boolean isPaintingAlreadyDone = true;

    // 初始缩放比例，-1 表示尚未在 onDraw 中取值
    private float mViewInitialScale = - 1;

    /**
     * Device width in pixels. Before scaling, the image is treated as a dw × dw square:
     * resetPosition, localRectF and getMatrixRectF all use this size for both axes.
     */
    private int dw = Utils.getDeviceWidth();

    /**
     * Cast from the view's context in the constructor and set to null by release.
     */
    private EditActivity mActivity;

    // 方块宽度大于此值时才绘制格子
    private float numShowSquareSize = Utils.getDeviceWidth() / 20;

    // 缩放比例，实际方块的初始宽度，用来进行比例换算
    private float initSquareSize;

    /**
     * numShowSquareSize / initSquareSize, the matrix scale at which cells first grow large enough
     * for onDraw to draw them. Example: a 1080 px wide device gives a 54 px threshold, and with
     * initSquareSize 10.8 this value is 5.
     */
    private float textScale;

    // 底部初始Y方向坐标
    private int initOffsetY;

    public NumView(Context context) {
        this(context, null);
    }

    public NumView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The context must be an EditActivity, otherwise the cast throws. initPaint runs first because
     * it needs mActivity for the font asset and creates drawMatrix; initTools then hands that
     * matrix to the animation handler.
     */
    public NumView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mActivity = (EditActivity) context;
        initPaint();
        initTools();
    }

    private void initPaint() {
        //绘制底色，文字所在的方块，的画笔
        squareFillPaint = new Paint();
        squareFillPaint.setStyle(Paint.Style.FILL);
        squareFillPaint.setColor(Color.BLACK);
        squareFillPaint.setStrokeWidth(strokeWidth);
        //文字所在的方块边框的画笔
        squareStrokePaint = new Paint();
        squareStrokePaint.setStyle(Paint.Style.STROKE);
        squareStrokePaint.setColor(squareTextBorderColor);
        squareStrokePaint.setStrokeWidth(strokeWidth);
        //绘制临近格子边框的画笔
        borderPaint = new Paint();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(squareTextBorderColor);

        shadePaint = new Paint();
        shadePaint.setStyle(Paint.Style.FILL);
        shadePaint.setColor(Color.GRAY);
        // Alpha 155 of 255 lets the digits and borders of the selected number's empty cells show
        // through the grey shade.
        shadePaint.setAlpha(155);

        drawPaint = new Paint();
        drawPaint.setStyle(Paint.Style.FILL);

        clearPaint = new Paint();
        clearPaint.setStyle(Paint.Style.FILL);
        clearPaint.setColor(Color.WHITE);

        refreshPaint = new Paint();
        refreshPaint.setStyle(Paint.Style.FILL);

        textPaint = new TextPaint();
        textPaint.setColor(Color.BLACK);
        textPaint.setDither(true);
        textPaint.setAntiAlias(true);
        // Centre alignment lets drawRectText pass the cell's middle as x.
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(Typeface.createFromAsset(mActivity.getAssets(), "dinproregular.ttf"));

        perColorTotalCount = new HashMap<>();
        perColorPaintCount = new HashMap<>();

        drawMatrix = new Matrix();
    }

    private void initTools() {
        // A Handler built with no Looper argument binds to the constructing thread, the UI thread
        // for a view, so steps posted from the animation thread are applied there.
        mScaleAnimHandler = new ScaleAnimHandler(drawMatrix, this, mActivity, mid);
        // Screen centre: the pivot for tap and expandView zooms and the target point of
        // jumpToNeedColorIndex.
        centerX = dw / 2;
        centerY = Utils.getDeviceHeight() / 2;
    }

    /**
     * Places the image at minScale through resetPosition; an OutOfMemoryError thrown there is
     * caught and discarded.
     */
    public void generateCanvas() {
        try {
            resetPosition();
        } catch (OutOfMemoryError e) {

        }
    }

    public void drawNum() {
        // The counts must exist before changePerColorNum compares them. After loading,
        // isPaintingAlreadyDone is still true, so an already complete picture only reports finish
        // states here and starts no animation.
        calculateGrayLevelTotalCount();
        changePerColorNum();
    }

    public void calculateGrayLevelTotalCount() {
        // 计算每个色块方块的数量
        for (int i = 0, j = colorBlockBeanArrayList.size(); i < j; i++) {
            // Block i supplies the total for colour number i + 1. Every painted count restarts at
            // 0, which also clears counts left by an earlier call.
            perColorTotalCount.put(i + 1, colorBlockBeanArrayList.get(i).getBlockCount());
            perColorPaintCount.put(i + 1, 0);
        }
        // Every cell is visited. A cell counts as painted when it is numbered, not white or
        // transparent, and shows exactly its original colour. Example: width 3 with column 2 and
        // row 1 gives index 1 * 3 + 2 = 5. Every numbered cell's number must be a block key,
        // because a missing count unboxes null.
        for (int i = 0; i < width; i++) {
            for (int j = 0; j < height; j++) {
                int shapeIndex = (j) * width + (i);
                if (mColorBeanHashMap.get(shapeIndex).getDrawColor() != Color.TRANSPARENT && mColorBeanHashMap.get(shapeIndex).getDrawColor() != Color.WHITE
                        && mColorBeanHashMap.get(shapeIndex).getOriginalColor() == mColorBeanHashMap.get(shapeIndex).getDrawColor()
                        && mColorBeanHashMap.get(shapeIndex).getColorNum() != 0) {
                    perColorPaintCount.put(mColorBeanHashMap.get(shapeIndex).getColorNum(), perColorPaintCount.get(mColorBeanHashMap.get(shapeIndex).getColorNum()) + 1);
                }
            }
        }
    }

    public void changePerColorNum() {
        // Rebuilt from zero on each call; each number is reported finished or not according to
        // whether its painted count equals its total.
        colorFinishTotalCount = 0;
        for (int i = 0; i < perColorPaintCount.size(); i++) {
            // intValue() compares the numbers themselves. Using == on two Integer objects compares
            // references, and these differ for values outside the small cached range.
            if (perColorPaintCount.get(i + 1).intValue() == perColorTotalCount.get(i + 1).intValue()) {
                mActivity.changeFinishState(i + 1, true);
                colorFinishTotalCount++;
            } else {
                mActivity.changeFinishState(i + 1, false);
            }
        }
        // The finish animation runs only when every colour number is complete and the completion
        // came from a touch in progress or a fill hint. ACTION_DOWN and finishAllColor clear
        // isPaintingAlreadyDone; it is set here, so one completion finishes the picture once. A
        // later call on the complete picture leaves the finish layout as it is.
        if (colorFinishTotalCount == perColorPaintCount.size() && ! isPaintingAlreadyDone) {
            isPaintingAlreadyDone = true;
            // At the initial scale there is nothing to zoom out: the finish shows at once.
            if (mViewInitialScale == getScaleMatrixScaleX(drawMatrix)) {
                mActivity.showFinishWorkFlag();
                return;
            }
            // The pivot is the last touch point, or the view centre when that point lies at or
            // beyond the top or left edge, as it does before any touch.
            if (oldX <= 0 || oldY <= 0) {
                mid.x = getWidth() / 2;
                mid.y = getHeight() / 2;
            } else {
                mid.x = oldX;
                mid.y = oldY;
            }
            translationX = (getWidth() / 2) - (getMatrixTransX(drawMatrix));
            translationY = (getHeight() / 2) - (getMatrixTransY(drawMatrix));
            // Each posted step multiplies the scale by 0.98. Zooming out from 3 to a minScale of 1
            // therefore takes about 55 steps, 10 ms apart.
            Thread mThread = new Thread(new ScaleAnimRunnable(mScaleAnimHandler, 0.98F, true));
            mThread.start();

        } else if (colorFinishTotalCount != perColorPaintCount.size()) {
            mActivity.setNotFinishState();
        }
    }

    /**
     * Returns the image to its starting placement at minScale and redraws.
     */
    public void reset() {
        resetPosition();
        invalidate();
    }

    /**
     * Runs on its own thread and posts one step of factor mScale every 10 ms until checkMaxAndMin
     * says the next step would leave [minScale, maxScale]. When the stop is caused by falling
     * below minScale, that check stores the current scale as mViewInitialScale, so the next tap
     * zooms in instead of filling.
     */
    class ScaleAnimRunnable implements Runnable {
        ScaleAnimHandler mScaleHandler;
        float mScale;
        boolean isFinishWorking;

        public ScaleAnimRunnable(ScaleAnimHandler mScaleHandler, float mScale, boolean isFinishWorking) {
            this.mScaleHandler = mScaleHandler;
            this.mScale = mScale;
            this.isFinishWorking = isFinishWorking;
        }

        @Override
        public void run() {
            while (! checkMaxAndMin(mScale, 1.0F)) {
                try {
                    Thread.sleep(10);
                    Message message = new Message();
                    message.what = 0;
                    message.obj = new ScaleAnimBean(mScale, isFinishWorking);
                    mScaleHandler.sendMessage(message);
                } catch (Exception e) {
                    break;
                }
            }
        }
    }

    /**
     * Applies the steps on the UI thread. It holds the view's own drawMatrix and mid objects, so
     * each step scales the live matrix around the current pivot.
     */
    class ScaleAnimHandler extends Handler {
        private Matrix mDrawingMatrix;
        private View mView;
        private ScaleAnimBean mScaleAnimBean;
        private EditActivity mEditActivity;
        private PointF mTouchPoint;

        public ScaleAnimHandler(Matrix mDrawingMatrix, View mView, EditActivity mEditActivity, PointF mTouchPoint) {
            this.mDrawingMatrix = mDrawingMatrix;
            this.mEditActivity = mEditActivity;
            this.mView = mView;
            this.mTouchPoint = mTouchPoint;
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.obj != null) {
                mScaleAnimBean = (ScaleAnimBean) msg.obj;
                // The thread posts steps before earlier ones are applied; a step that would take the
                // scale below minScale is dropped.
                if (getScaleMatrixScaleX(mDrawingMatrix) * mScaleAnimBean.getScale() < minScale) {
                    return;
                }
                mDrawingMatrix.postScale(mScaleAnimBean.getScale(), mScaleAnimBean.getScale(), mTouchPoint.x, mTouchPoint.y);
                // Keeps squareSize in step with the new scale so the next draw and hit-test use
                // it.
                squareSize = initSquareSize * getScaleMatrixScaleX(mDrawingMatrix);
                mEditActivity.changeScaleAndAlpha(alphaMaxScale, minScale, getScaleMatrixScaleX(drawMatrix), mScaleAnimBean.getScale(), mTouchPoint.x, mTouchPoint.y);
                mView.invalidate();

                // The finish flag is shown once the next 0.98 step would fall outside the allowed
                // scale range, unless release has let go of the screen meanwhile.
                if (mScaleAnimBean.isFinishWorking() && checkMaxAndMin(mScaleAnimBean.getScale(), 1F) && mActivity != null) {
                    mActivity.showFinishWorkFlag();
                }
            }
        }
    }

    /**
     * One animation step: the factor to post-scale by, and whether reaching the end should show
     * the finish flag.
     */
    class ScaleAnimBean {
        private float mScale;

        private boolean isFinishWorking;

        public ScaleAnimBean(float mScale, boolean isFinishWorking) {
            this.mScale = mScale;
            this.isFinishWorking = isFinishWorking;
        }

        public float getScale() {
            return mScale;
        }

        public void setScale(float mScale) {
            this.mScale = mScale;
        }

        public boolean isFinishWorking() {
            return isFinishWorking;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The ImageView drawable is drawn first. The grid goes on top only when cells exceed
        // numShowSquareSize (deviceWidth / 20, 54 px on a 1080 px screen); below that, only the
        // drawable shows.
        super.onDraw(canvas);
        if (mColorBeanHashMap != null && squareSize > numShowSquareSize) {
            calculateAndFill(canvas);
        }
        // The scale seen by the first draw becomes the reference: a tap at exactly that scale
        // zooms instead of filling. checkMaxAndMin, checkMax and checkMin overwrite it when a step
        // would fall below minScale.
        if (mViewInitialScale == - 1) {
            mViewInitialScale = getScaleMatrixScaleX(drawMatrix);
        }
    }

    /**
     * 单指点击填色（初始缩放时先放大），长按移动连续填色，单指移动拖动画布，双指缩放
     *
     * @param event
     * @return
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Masking drops the pointer-index bits, so a second finger going down or up matches the
        // POINTER cases.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Every touch starts as a possible tap. Moves may turn it into a pan (2) or a
                // long-press fill, and a second finger turns it into a pinch (1).
                actionMode = 0;
                oldX = event.getX();
                oldY = event.getY();

                lastDownTime = event.getDownTime();
                // Per-touch state is reset here: the error notice, the fill count used by
                // continuous mode 1, and the finish guard.
                isErrorPointFilled = false;
                fillCountOneTime = 0;
                isPaintingAlreadyDone = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                actionMode = 1;
                // Pinch spacing and pivot come from the first two pointers. Continuous fill stops
                // so that a pinch never paints.
                preDistance = getDistance(event);
                midPoint(mid, event);
                isContinuousFillMode = false;
                break;
            case MotionEvent.ACTION_UP:
                // Only mode 0 acts on release. After a pan, a pinch, or a second finger lifting
                // (mode -1), lifting the last finger does nothing.
                if (actionMode != 2 && actionMode != 1 && actionMode != - 1) {
                    // At the reference scale, a tap only zooms in and never fills.
                    if (mViewInitialScale == getScaleMatrixScaleX(drawMatrix)) {
                        // 18 / 9 is 2, so cells grow to twice numShowSquareSize. Example: a 54 px
                        // threshold and squareSize 20 give a factor of 5.4 and 108 px cells,
                        // before checkBorderWhenTranslate shifts the image.
                        float scaleFactor = numShowSquareSize * 18.0f / 9 / squareSize;
                        drawMatrix.postScale(scaleFactor, scaleFactor, centerX, centerY);
                        mActivity.changeScaleAndAlpha(alphaMaxScale, minScale, getScaleMatrixScaleX(drawMatrix), scaleFactor, centerX, centerY);
                        checkBorderWhenTranslate();
                        squareSize = initSquareSize * getScaleMatrixScaleX(drawMatrix);
                        // The tap point becomes the pivot for a later finish animation.
                        mid.x = oldX;
                        mid.y = oldY;
                        invalidate();
                        mActivity.setCanExpand(true);
                    } else {
                        // squareSize must match the matrix before getShapeIndex divides by it.
                        // oldX and oldY are still the down point after a tap, since it never moved
                        // 40 px; after a long-press drag they are the last move point.
                        squareSize = initSquareSize * getScaleMatrixScaleX(drawMatrix);
                        fillColorAtClick((int) oldX, (int) oldY);
                        invalidate();
                        // Together these two checks leave canExpand true while the scale is at
                        // most 0.7 × maxScale and false above it. Example: maxScale 16 gives a
                        // limit of 11.2.
                        if (! checkMin(1, 1)) {
                            mActivity.setCanExpand(false);
                        }
                        if (! checkMax(1, 0.7F)) {
                            mActivity.setCanExpand(true);
                        }
                    }
                }
                // Every lift of the last finger ends the gesture and the long-press fill.
                actionMode = - 1;
                isContinuousFillMode = false;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting one of two fingers ends the pinch without resuming a pan. The remaining
                // finger's moves are ignored until the next ACTION_DOWN.
                actionMode = - 1;
                break;
            case MotionEvent.ACTION_MOVE:
                if (actionMode == 1) {
                    // A move can arrive with only one pointer left, and getDistance reads pointer
                    // index 1.
                    if (event.getPointerCount() < 2) {
                        return false;
                    }
                    distance = getDistance(event);
                    // Incremental factor against the last accepted spacing. Example: spacing 200
                    // then 220 gives 1.1.
                    float scaleFactor = distance / preDistance;
                    // A step that would leave [minScale, maxScale] is rejected and preDistance is
                    // kept, so the next move is measured from the last applied spacing.
                    if (checkMaxAndMin(scaleFactor, 1F)) {
                        return false;
                    } else {
                        drawMatrix.postScale(scaleFactor, scaleFactor, mid.x, mid.y);
                        mActivity.changeScaleAndAlpha(alphaMaxScale, minScale, getScaleMatrixScaleX(drawMatrix), scaleFactor, mid.x, mid.y);
                        // Keeps the image covering localRectF after scaling about mid.
                        checkBorderWhenTranslate();
                        squareSize = initSquareSize * getScaleMatrixScaleX(drawMatrix);
                        invalidate();
                        preDistance = distance;
                        // Same canExpand rule as on a tap. The return value is true only while the
                        // scale stays at or below 0.7 × maxScale.
                        if (! checkMin(1, 1)) {
                            mActivity.setCanExpand(false);
                        }
                        if (! checkMax(1, 0.7F)) {
                            mActivity.setCanExpand(true);
                            return true;
                        }
                        return false;
                    }
                } else if (actionMode == 0 || actionMode == 2) {
                    newX = event.getX();
                    newY = event.getY();
                    if (! isContinuousFillMode) {
                        // Runs until it first succeeds. It needs the finger within 10 image units
                        // of the down point for 200 ms.
                        isContinuousFillMode = isLongPressed(oldX, oldY, event.getX(), event.getY(), lastDownTime, event.getEventTime(), 200);
                    }
                    // Painting follows the finger: each move fills the cell under the previous
                    // point, then advances that point. Once panning has started, a late long-press
                    // result is ignored.
                    if (isContinuousFillMode && actionMode != 2) {
                        fillColorAtClick((int) oldX, (int) oldY);
                        invalidate();
                        oldX = newX;
                        oldY = newY;
                    } else {
                        // Offset from the last recorded point. Before panning starts, that point
                        // is still the down point, so small moves add up toward the 40 px
                        // threshold.
                        translationX = newX - oldX;
                        translationY = newY - oldY;
                        if (actionMode != 2) {
                            // A tap becomes a pan once either axis has moved 40 px. The first pan
                            // step applies the whole accumulated offset at once.
                            if (Math.abs(translationX) >= 40 || Math.abs(translationY) >= 40) {
                                actionMode = 2;
                                drawMatrix.postTranslate(translationX, translationY);
                                mActivity.changePosition(translationX, translationY);
                                checkBorderWhenTranslate();
                                squareSize = initSquareSize * getScaleMatrixScaleX(drawMatrix);
                                invalidate();
                                oldX = newX;
                                oldY = newY;
                            }
                        } else {
                            // In pan mode every move translates by its delta. The border check
                            // then pulls the image back if an edge has entered localRectF.
                            drawMatrix.postTranslate(translationX, translationY);
                            mActivity.changePosition(translationX, translationY);
                            checkBorderWhenTranslate();
                            squareSize = initSquareSize * getScaleMatrixScaleX(drawMatrix);
                            invalidate();
                            oldX = newX;
                            oldY = newY;
                        }
                    }
                }
                break;
        }
        return true;
    }

    /**
     * 多点触控时,计算最先放下的两指的中心坐标
     *
     * @param point
     * @param event
     */
    private void midPoint(PointF point, MotionEvent event) {
        // Average of pointers 0 and 1; any further fingers are ignored.
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }

    /**
     * 触碰两点间距离
     *
     * @param event
     * @return
     */
    private float getDistance(MotionEvent event) {
        // Straight-line spacing of pointers 0 and 1 in screen pixels.
        float x = event.getX(1) - event.getX(0);
        float y = event.getY(1) - event.getY(0);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * 判断按比例缩放后是否超出最大或最小缩放范围
     *
     * @param addScale
     * @param maxScaleFactor
     * @return
     */
    private boolean checkMaxAndMin(float addScale, float maxScaleFactor) {
        // Returns false when scale × addScale lies within [minScale, maxScale × maxScaleFactor],
        // and true outside it. When the product is below minScale, the current scale is also
        // stored as mViewInitialScale. Example: scale 1.5, minScale 1 and addScale 0.6 give 0.9,
        // so it returns true and stores 1.5.
        if (getScaleMatrixScaleX(drawMatrix) * addScale <= maxScale * maxScaleFactor && getScaleMatrixScaleX(drawMatrix) * addScale >= minScale) {
            return false;
        } else {
            if (getScaleMatrixScaleX(drawMatrix) * addScale < minScale) {
                mViewInitialScale = getScaleMatrixScaleX(drawMatrix);
            }
            return true;
        }
    }

    private boolean checkMax(float addScale, float maxScaleFactor) {
        // Upper bound only: true when scale × addScale exceeds maxScale × maxScaleFactor.
        if (getScaleMatrixScaleX(drawMatrix) * addScale <= maxScale * maxScaleFactor) {
            return false;
        } else {
            if (getScaleMatrixScaleX(drawMatrix) * addScale < minScale) {
                mViewInitialScale = getScaleMatrixScaleX(drawMatrix);
            }
            return true;
        }
    }

    private boolean checkMin(float addScale, float maxScaleFactor) {
        // Lower bound only: true when scale × addScale is below minScale, and in that case the
        // current scale is stored as mViewInitialScale.
        if (getScaleMatrixScaleX(drawMatrix) * addScale >= minScale) {
            return false;
        } else {
            if (getScaleMatrixScaleX(drawMatrix) * addScale < minScale) {
                mViewInitialScale = getScaleMatrixScaleX(drawMatrix);
            }
            return true;
        }
    }

    /**
     * 获取当前矩阵X轴缩放比例
     *
     * @param matrix
     */
    private float getScaleMatrixScaleX(Matrix matrix) {
        // Reads from a fresh copy of the nine matrix values. Every scale applied in this class
        // uses equal X and Y factors, so this value stands for both axes.
        float[] matrixValues = new float[9];
        matrix.getValues(matrixValues);
        return matrixValues[Matrix.MSCALE_X];
    }

    private float getScaleMatrixTransX(Matrix matrix) {
        // The screen x of the image's left edge.
        float[] matrixValues = new float[9];
        matrix.getValues(matrixValues);
        return matrixValues[Matrix.MTRANS_X];
    }

    /**
     * 获取当前矩阵X轴偏移量
     *
     * @param matrix
     */
    private float getMatrixTransX(Matrix matrix) {
        float[] matrixValues = new float[9];
        matrix.getValues(matrixValues);
        return matrixValues[Matrix.MTRANS_X];
    }

    /**
     * 获取当前矩阵Y轴缩放比例
     *
     * @param matrix
     */
    private float getScaleMatrixScaleY(Matrix matrix) {
        float[] matrixValues = new float[9];
        matrix.getValues(matrixValues);
        return matrixValues[Matrix.MSCALE_Y];
    }

    private float getScaleMatrixTransY(Matrix matrix) {
        float[] matrixValues = new float[9];
        matrix.getValues(matrixValues);
        return matrixValues[Matrix.MTRANS_Y];
    }

    /**
     * 获取当前矩阵Y轴偏移量
     *
     * @param matrix
     */
    private float getMatrixTransY(Matrix matrix) {
        float[] matrixValues = new float[9];
        matrix.getValues(matrixValues);
        return matrixValues[Matrix.MTRANS_Y];
    }

    /**
     * 对点击位置所在的格子进行涂色或擦除
     *
     * @param clickX
     * @param clickY
     */
    private void fillColorToSameArea(int clickX, int clickY) {
        // Applies one fill or erase to the cell under a screen point, using clickNum, newColor and
        // isClearColor as the current tool. A point whose index has no bean does nothing. Counted
        // changes are followed by setCount and changePerColorNum, which may start the finish
        // animation.
        int shapeIndex = getShapeIndex(clickX, clickY);
        if (mColorBeanHashMap.get(shapeIndex) == null) {
            return;
        }
        ColorBean mColorBean = mColorBeanHashMap.get(shapeIndex);
        // 连续填充模式 1 下，已填充过格子后跳过其他编号且涂了别的颜色的格子
        if (isContinuousFillMode && fillCountOneTime > 0 && ! isClearColor
                && mColorBean.getDrawColor() != mColorBean.getOriginalColor() && mColorBean.getDrawColor() != newColor
                && mColorBean.getDrawColor() != transColorToHalfTransparent(newColor) && mColorBean.getColorNum() != 0
                && continuousMode == 1 && mColorBean.getColorNum() != clickNum) {
            return;
        }

        if (isClearColor) {
            // 橡皮擦模式，取消填充
            if (mColorBean.getDrawColor() != Color.WHITE && mColorBean.getDrawColor() != Color.TRANSPARENT) {
                boolean isRightColor = mColorBean.getDrawColor() == mColorBean.getOriginalColor();
                mColorBean.setDrawColor(Color.WHITE);
                // Only a cell in its original colour was counted, so only erasing one lowers the
                // count; a wrong colour was never counted. Erasing an unnumbered cell changes no counts.
                if (mColorBean.getColorNum() != 0 && isRightColor && perColorPaintCount.get(mColorBean.getColorNum()) > 0) {
                    perColorPaintCount.put(mColorBean.getColorNum(), perColorPaintCount.get(mColorBean.getColorNum()) - 1);
                    // changeNum also runs changePerColorNum, so completion is checked twice per
                    // counted change. isPaintingAlreadyDone stops the animation from starting
                    // twice.
                    changeNum(mColorBeanHashMap.get(shapeIndex).getColorNum());
                    setCount();
                    changePerColorNum();
                }
                // Reports the erased cell to the activity with the same call that a fill uses.
                mActivity.syncPixelViewBehavior(0, shapeIndex);
            }
        } else {
            // Unnumbered cells, and cells already in their original colour, are left as they are
            // and are not added to fillCountOneTime.
            if (mColorBean.getColorNum() != 0 && mColorBean.getDrawColor() != mColorBean.getOriginalColor()) {
                if (mColorBean.getColorNum() == 0) {
                    if (mColorBean.getDrawColor() == transColorToHalfTransparent(newColor)) {
                        mColorBean.setDrawColor(Color.WHITE);
                    } else {
                        mColorBean.setDrawColor(transColorToHalfTransparent(newColor));
                    }
                } else {
                    //  如果是空白或者白点的话
                    if (mColorBean.getDrawColor() == Color.TRANSPARENT || mColorBean.getDrawColor() == Color.WHITE) {
                        //如果颜色正确直接填充
                        if (mColorBean.getColorNum() == clickNum) {
                            mColorBean.setDrawColor(newColor);
                            // The count rises because the cell's number matches clickNum; newColor
                            // is not compared with the original colour here.
                            perColorPaintCount.put(mColorBean.getColorNum(), perColorPaintCount.get(mColorBean.getColorNum()) + 1);
                            changeNum(mColorBean.getColorNum());
                            setCount();
                            mActivity.changeSaveState();
                            changePerColorNum();
                            // Feeds getContinuousColorCount and getSingleColorCount. Only correct
                            // fills of empty cells are tallied.
                            if (isContinuousFillMode) {
                                continuousColorCount += 1;
                            } else {
                                singleColorCount += 1;
                            }
                        } else {
                            //  白点，且颜色错误，直接涂半透明
                            if (! isErrorPointFilled && ! isContinuousFillMode) {
                                mActivity.errorPaint();
                                isErrorPointFilled = true;
                            }
                            // A wrong fill uses the alpha-160 form of newColor and leaves the
                            // counts alone, but still refreshes the finish state.
                            mColorBean.setDrawColor(transColorToHalfTransparent(newColor));
                            changeNum(mColorBean.getColorNum());
                            setCount();
                            mActivity.changeSaveState();
                            changePerColorNum();
                        }
                    } else {
                        //如果不是空白
                        if (mColorBean.getDrawColor() != mColorBean.getOriginalColor()) {
                            if (mColorBean.getColorNum() == clickNum) {
                                //如果颜色正确，直接填充
                                mColorBean.setDrawColor(newColor);
                                perColorPaintCount.put(mColorBean.getColorNum(), perColorPaintCount.get(mColorBean.getColorNum()) + 1);
                                changeNum(mColorBean.getColorNum());
                                setCount();
                                mActivity.changeSaveState();
                                changePerColorNum();
                            } else {
                                // Filling a wrongly painted cell with the same wrong colour again
                                // clears it to white. A different wrong colour replaces it and may
                                // raise this touch's first error notice.
                                if (mColorBean.getDrawColor() == transColorToHalfTransparent(newColor)) {
                                    mColorBean.setDrawColor(Color.WHITE);
                                } else {
                                    if (! isErrorPointFilled && ! isContinuousFillMode) {
                                        mActivity.errorPaint();
                                        isErrorPointFilled = true;
                                    }
                                    mColorBean.setDrawColor(transColorToHalfTransparent(newColor));
                                }
                            }
                        } else {
                            //已正确填充的格子被涂错颜色，改为半透明并减少已涂数量
                            if (newColor != mColorBean.getOriginalColor()) {
                                if (perColorPaintCount.get(mColorBean.getColorNum()) > 0) {
                                    if (! isErrorPointFilled && ! isContinuousFillMode) {
                                        mActivity.errorPaint();
                                        isErrorPointFilled = true;
                                    }
                                    perColorPaintCount.put(mColorBean.getColorNum(), perColorPaintCount.get(mColorBean.getColorNum()) - 1);
                                    changeNum(mColorBeanHashMap.get(shapeIndex).getColorNum());
                                    setCount();
                                    mColorBean.setDrawColor(transColorToHalfTransparent(newColor));
                                    changePerColorNum();
                                }
                            }
                        }
                    }
                }
                //增加本次触摸的填充计数
                fillCountOneTime += 1;
                mActivity.syncPixelViewBehavior(0, shapeIndex);
            }
        }
    }

    private void drawColorRect(ColorBean colorBean) {
        if (colorBean.getDrawColor() != Color.WHITE && colorBean.getDrawColor() != Color.TRANSPARENT) {
            drawPaint.setColor(colorBean.getDrawColor());
            numCanvas.drawRect(colorBean.getColorRect(), drawPaint);
        }
    }

    private void drawColorRect(ColorBean colorBean, Canvas canvas, float left, float top) {
        // Fills one square of side squareSize with its top-left corner at (left, top) in view
        // coordinates.
        drawPaint.setColor(colorBean.getDrawColor());
        canvas.drawRect(left, top, left + squareSize, top + squareSize, drawPaint);
    }

    private void drawRectBorder(ColorBean colorBean) {
        if (colorBean.getColorNum() == 0) {
            borderPaint.setColor(squareNoTextBorderColor);
            //按相邻格子是否有编号决定每条边的画笔
            if (colorBean.getColorNumLeft() == 0) {
                float left = colorBean.getColorRect().left;
                float top = colorBean.getColorRect().top;
                float bottom = colorBean.getColorRect().bottom;
                numCanvas.drawLine(left, top, left, bottom, borderPaint);
            } else {
                float left = colorBean.getColorRect().left;
                float top = colorBean.getColorRect().top;
                float bottom = colorBean.getColorRect().bottom + 1.0f;
                numCanvas.drawLine(left, top, left, bottom, squareStrokePaint);
            }

            if (colorBean.getColorNumRight() == 0) {
                float right = colorBean.getColorRect().right;
                float top = colorBean.getColorRect().top;
                float bottom = colorBean.getColorRect().bottom;
                numCanvas.drawLine(right, top, right, bottom, borderPaint);
            } else {
                float left = colorBean.getColorRect().right;
                float top = colorBean.getColorRect().top;
                float bottom = colorBean.getColorRect().bottom + 1.0f;
                numCanvas.drawLine(left, top, left, bottom, squareStrokePaint);
            }

            if (colorBean.getColorNumTop() == 0) {
                float left = colorBean.getColorRect().left;
                float top = colorBean.getColorRect().top;
                float right = colorBean.getColorRect().right;
                numCanvas.drawLine(left, top, right, top, borderPaint);
            } else {
                float left = colorBean.getColorRect().left;
                float top = colorBean.getColorRect().top;
                float right = colorBean.getColorRect().right + 1.0f;
                numCanvas.drawLine(left, top, right, top, squareStrokePaint);
            }

            if (colorBean.getColorNumBottom() == 0) {
                float left = colorBean.getColorRect().left;
                float bottom = colorBean.getColorRect().bottom;
                float right = colorBean.getColorRect().right;
                numCanvas.drawLine(left, bottom, right, bottom, borderPaint);
            } else {
                float left = colorBean.getColorRect().left;
                float bottom = colorBean.getColorRect().bottom;
                float right = colorBean.getColorRect().right + 1.0f;
                numCanvas.drawLine(left, bottom, right, bottom, squareStrokePaint);
            }
        } else {
            squareStrokePaint.setColor(squareTextBorderColor);
            //全部的边界
            numCanvas.drawRect(colorBean.getColorRect(), squareStrokePaint);
        }
    }

    private void drawRectText(String colorNumStr, ColorBean colorBean, Canvas canvas, float x, float y) {
        // Draws the cell's colour number rather than colorNumStr, centred on x. y is moved down by
        // half the font's top-to-bottom height so the digits sit near the middle. Unnumbered cells
        // show no text.
        if (colorBean.getColorNum() == 0) {
            return;
        }

        int colorNumInteger = colorBean.getColorNum();
        fontMetrics = textPaint.getFontMetricsInt();
        canvas.drawText(String.valueOf(colorNumInteger), x, y + (fontMetrics.bottom - fontMetrics.top) / 2, textPaint);
    }

    private void drawRectBorder(ColorBean colorBean, Canvas canvas, float left, float top) {
        // A numbered cell gets a full outline in the text border colour. For an unnumbered cell,
        // each side is drawn on its own: toward an unnumbered neighbour with borderPaint in the
        // no-text colour, and toward a numbered neighbour with squareStrokePaint, one pixel longer
        // to close the corner.
        if (colorBean.getColorNum() == 0) {
            borderPaint.setColor(squareNoTextBorderColor);
            if (colorBean.getColorNumLeft() == 0) {
                float bottom = top + squareSize;
                canvas.drawLine(left, top, left, bottom, borderPaint);
            } else {
                float bottom = top + squareSize + 1.0f;
                canvas.drawLine(left, top, left, bottom, squareStrokePaint);
            }

            if (colorBean.getColorNumRight() == 0) {
                float right = left + squareSize;
                float bottom = top + squareSize;
                canvas.drawLine(right, top, right, bottom, borderPaint);
            } else {
                float right = left + squareSize;
                float bottom = top + squareSize + 1.0f;
                canvas.drawLine(right, top, right, bottom, squareStrokePaint);
            }

            if (colorBean.getColorNumTop() == 0) {
                float right = left + squareSize;
                canvas.drawLine(left, top, right, top, borderPaint);
            } else {
                float right = left + squareSize + 1.0f;
                canvas.drawLine(left, top, right, top, squareStrokePaint);
            }

            if (colorBean.getColorNumBottom() == 0) {
                float right = left + squareSize;
                float bottom = top + squareSize;
                canvas.drawLine(left, bottom, right, bottom, borderPaint);
            } else {
                float right = left + squareSize + 1.0f;
                float bottom = top + squareSize;
                canvas.drawLine(left, bottom, right, bottom, squareStrokePaint);
            }

        } else {
            squareStrokePaint.setColor(squareTextBorderColor);
            canvas.drawRect(left, top, left + squareSize, top + squareSize, squareStrokePaint);
        }
    }

    private void drawFilledRectBorder(ColorBean colorBean, Canvas canvas, float left, float top) {
        // Unnumbered cells follow the same side rules as drawRectBorder. A numbered cell is
        // outlined in its own draw colour, so a filled cell shows no contrasting grid line.
        if (colorBean.getColorNum() == 0) {
            borderPaint.setColor(squareNoTextBorderColor);
            if (colorBean.getColorNumLeft() == 0) {
                float bottom = top + squareSize;
                canvas.drawLine(left, top, left, bottom, borderPaint);
            } else {
                float bottom = top + squareSize + 1.0f;
                canvas.drawLine(left, top, left, bottom, squareStrokePaint);
            }

            if (colorBean.getColorNumRight() == 0) {
                float right = left + squareSize;
                float bottom = top + squareSize;
                canvas.drawLine(right, top, right, bottom, borderPaint);
            } else {
                float right = left + squareSize;
                float bottom = top + squareSize + 1.0f;
                canvas.drawLine(right, top, right, bottom, squareStrokePaint);
            }

            if (colorBean.getColorNumTop() == 0) {
                float right = left + squareSize;
                canvas.drawLine(left, top, right, top, borderPaint);
            } else {
                float right = left + squareSize + 1.0f;
                canvas.drawLine(left, top, right, top, squareStrokePaint);
            }

            if (colorBean.getColorNumBottom() == 0) {
                float right = left + squareSize;
                float bottom = top + squareSize;
                canvas.drawLine(left, bottom, right, bottom, borderPaint);
            } else {
                float right = left + squareSize + 1.0f;
                float bottom = top + squareSize;
                canvas.drawLine(left, bottom, right, bottom, squareStrokePaint);
            }

        } else {
            squareStrokePaint.setColor(colorBean.getDrawColor());
            canvas.drawRect(left, top, left + squareSize, top + squareSize, squareStrokePaint);
        }
    }

    private void clearRect(ColorBean colorBean) {
        clearPaint.setColor(Color.WHITE);
        clearPaint.setStyle(Paint.Style.FILL);
        numCanvas.drawRect(colorBean.getColorRect(), clearPaint);
    }

    // 实时刷新 某个数字的数量是否填充够了 ！
    private void changeNum(int num) {
        // 设置已经完成数量
        changePerColorNum();
    }

    public void setCount() {
        // Reports painted and total for clickNum, and shows the tip button only while that number
        // is incomplete. clickNum must already be a count key; the default -1 has no entry, and
        // unboxing null throws.
        mActivity.setFinishCount(perColorPaintCount.get(clickNum), perColorTotalCount.get(clickNum));
        if (perColorPaintCount.get(clickNum).intValue() == perColorTotalCount.get(clickNum).intValue()) {
            // 变消失
            mActivity.changeTipButton(false);
        } else {
            mActivity.changeTipButton(true);
        }
    }

    /**
     * 为当前编号的格子累加已涂数量
     */
    public void addColorPaint() {
        // Raises clickNum's painted count once per cell of that number, capped at the total,
        // without changing any cell's colour. Example: total 5, painted 3 and five such cells give
        // two raises, and the cap blocks the rest.
        for (int i = 0; i < mColorBeanArrayList.size(); i++) {
            ColorBean mColorBean = mColorBeanArrayList.get(i);
            if (mColorBean != null) {
                if (mColorBean.getColorNum() == clickNum && perColorPaintCount.get(clickNum) < perColorTotalCount.get(clickNum)) {
                    perColorPaintCount.put(mColorBean.getColorNum(), perColorPaintCount.get(mColorBean.getColorNum()) + 1);
                }
            }
        }
        invalidate();
    }

    /**
     * 转为半透明颜色（alpha 160）
     *
     * @param transColor
     * @return
     */
    private int transColorToHalfTransparent(int transColor) {
        // Keeps red, green and blue and sets alpha to 160. Example: 0xFF112233 becomes 0xA0112233.
        // Wrong fills use this colour, and the toggle-back check compares against it.
        int red = Color.red(transColor);
        int green = Color.green(transColor);
        int blue = Color.blue(transColor);
        return Color.argb(160, red, green, blue);
    }


    /**
     * 在点击坐标处填色
     *
     * @param clickX
     * @param clickY
     */
    private void fillColorAtClick(int clickX, int clickY) {
        fillColorToSameArea(clickX, clickY);
    }


    /*****************************************坐标换算*********************************************************************************************/


    /**
     * 将屏幕X坐标换算为图片X坐标
     *
     * @param actionDownX
     * @return
     */
    private int getTrueClickX(float actionDownX) {
        // Inverts the matrix as (x − translation) / scale. Example: translation 100 and scale 2
        // map screen x 300 to image x 100. The int cast truncates toward zero.
        return (int) ((actionDownX - getScaleMatrixTransX(drawMatrix)) / getScaleMatrixScaleX(drawMatrix));
    }

    /**
     * 将屏幕Y坐标换算为图片Y坐标
     *
     * @param actionDownY
     * @return
     */
    private int getTrueClickY(float actionDownY) {
        return (int) ((actionDownY - getScaleMatrixTransY(drawMatrix)) / getScaleMatrixScaleY(drawMatrix));
    }

    /**
     * 判断是否是长按
     *
     * @param currentX
     * @param currentY
     * @param lastX
     * @param lastY
     * @param previousTime
     * @param currentTime
     * @param bound
     * @return
     */
    private boolean isLongPressed(float currentX, float currentY, float lastX, float lastY, long previousTime, long currentTime, long bound) {
        // The two points are compared in image units, so the 10-unit tolerance grows on screen
        // with zoom: at scale 2 it is about 20 px. The result is true once the hold since
        // previousTime reaches bound milliseconds with both offsets inside the tolerance.
        int keyBorder = 10;
        float offsetXLarge = Math.abs(getTrueClickX(lastX) - getTrueClickX(currentX));
        float offsetYLarge = Math.abs(getTrueClickY(lastY) - getTrueClickY(currentY));
        if (offsetXLarge > keyBorder) {
            return false;
        }
        if (offsetYLarge > keyBorder) {
            return false;
        }
        if (currentTime - previousTime >= bound) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 将屏幕上的点击点换算为格子索引
     *
     * @param touchX
     * @param touchY
     * @return
     */
    private int getShapeIndex(int touchX, int touchY) {
        float transX = getScaleMatrixTransX(drawMatrix);
        float transY = getScaleMatrixTransY(drawMatrix);
        int column;
        // Both column branches equal (touchX − transX) / squareSize. Example: transX −200,
        // squareSize 40 and touchX 50 give column (200 + 50) / 40 = 6.
        if (transX <= 0) {
            column = (int) ((Math.abs(transX) + touchX) / squareSize);
        } else {
            column = (int) ((touchX - transX) / squareSize);
        }
        int row;
        // Rows are measured from transY until it reaches initOffsetY, and from initOffsetY itself
        // after that.
        if (transY <= 0) {
            row = (int) ((Math.abs(transY) + touchY) / squareSize);
        } else if (transY < initOffsetY) {
            row = (int) ((touchY - transY) / squareSize);
        } else {
            row = (int) ((touchY - initOffsetY) / squareSize);
        }
        // The same row * width + column key that calculateAndFill and calculateGrayLevelTotalCount
        // use.
        return (row) * width + (column);
    }


    /*************************************************重置位置************************************************************************************/

    public void resetPosition() {
        int pos;
        int dp32 = Utils.dip2px(32);
        int dp50 = Utils.dip2px(50);
        int dp90 = Utils.dip2px(90);
        int deviceWidth = Utils.getDeviceWidth();
        // pos is a bottom reserve chosen by screen width: 32 dp up to 400 dp wide, 50 dp up to 720
        // dp, 90 dp above that, and 0 when isUserSubscription reports true.
        if (deviceWidth <= Utils.dip2px(400)) {
            pos = dp32;
        } else if (deviceWidth <= Utils.dip2px(720)) {
            pos = dp50;
        } else {
            pos = dp90;
        }
        if (SandboxSPF.getInstance().isUserSubscription()) {
            pos = 0;
        }
        // Rebuilt from identity: scale by minScale, then shift so the dw × dw image is centred
        // horizontally. Example: dw 1080 and minScale 0.9 give xOffset 54.
        drawMatrix.reset();
        xOffset = (dw - dw * minScale) / 2;
        // Centres the image vertically in the height left after 182 dp, the image width and pos,
        // then moves it down by 60 dp.
        yOffset = (Utils.getDeviceHeight() - Utils.dip2px(182) - dw - pos) / 2 + Utils.dip2px(60);
        drawMatrix.postScale(this.minScale, this.minScale);
        drawMatrix.postTranslate(xOffset, yOffset);
        // This rectangle, the image at minScale, is the minimum area the image must keep covering.
        // checkBorderWhenTranslate pulls any edge that moves inside it back out.
        localRectF = new RectF(xOffset, yOffset, xOffset + dw * minScale, yOffset + dw * minScale);
        // Taken from the first placement only, while the field is still 0; later resets keep it.
        // getShapeIndex and jumpToNeedColorIndex use it as the row origin once the image moves
        // below it.
        if (initOffsetY == 0) {
            initOffsetY = (int) getMatrixTransY(drawMatrix);
        }
    }

    // 阴影色块渲染
    private void drawRectShade(ColorBean colorBean) {
        if (colorBean.getColorNum() == clickNum) {
            numCanvas.drawRect(colorBean.getColorRect(), shadePaint);
        }
    }

    private void drawRectShade(Canvas canvas, float left, float top) {
        canvas.drawRect(left, top, left + squareSize, top + squareSize, shadePaint);
    }

    public void setColorMapSparseIntArray(SparseIntArray colorMapSparseIntArray) {
        this.colorMapSparseIntArray = colorMapSparseIntArray;
    }


    public void setClickNum(int clickNum) {
        this.clickNum = clickNum;
    }

    //数字颜色点击变色
    public void setNewColor(int newColor) {
        // Marks every cell whose number the colour map gives for newColor and unmarks the rest;
        // onDraw shades marked empty cells. SparseIntArray.get returns 0 for a missing key, so an
        // unmapped colour marks the unnumbered cells. The closing setCount needs clickNum set
        // first.
        this.newColor = newColor;
        //标记当前颜色对应编号的格子，其余取消标记
        for (int i = 0; i < mColorBeanArrayList.size(); i++) {
            if (mColorBeanArrayList.get(i).getColorNum() == colorMapSparseIntArray.get(newColor)) {
                mColorBeanArrayList.get(i).setClick(true);
            } else {
                mColorBeanArrayList.get(i).setClick(false);
            }
        }
        invalidate();
        setCount();
    }

    public void setClearColor(boolean clearColor) {
        isClearColor = clearColor;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setSquareSize(float squareSize) {
        // Fixes the zoom limits from the unscaled cell size: maxScale lets a cell reach
        // deviceWidth / 6 px, and alphaMaxScale deviceWidth / 10 px, each width divided as an int
        // first. Example: a 1080 px screen and initSquareSize 10.8 give maxScale 180 / 10.8 ≈ 16.7
        // and alphaMaxScale 10.
        this.squareSize = squareSize;
        this.initSquareSize = squareSize;
        maxScale = (Utils.getDeviceWidth() / 6) / initSquareSize;
        alphaMaxScale = (dw / 10) / initSquareSize;
        textPaint.setTextSize(squareSize / 2);

        textScale = numShowSquareSize / initSquareSize;
    }

    public float getTextScale() {
        return textScale;
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }


    public void setmColorBeanHashMap(HashMap<Integer, ColorBean> mColorBeanHashMap) {
        this.mColorBeanHashMap = mColorBeanHashMap;
    }

    public void setmColorBeanArrayList(ArrayList<ColorBean> mColorBeanArrayList) {
        this.mColorBeanArrayList = mColorBeanArrayList;
    }

    public void setColorBlockBeanArrayList(ArrayList<ColorBlockBean> colorBlockBeanArrayList) {
        this.colorBlockBeanArrayList = colorBlockBeanArrayList;
    }

    private void checkBorderWhenTranslate() {
        // Built here when a zoom or pan comes before resetPosition.
        if (localRectF == null) {
            localRectF = new RectF(xOffset, yOffset, xOffset + dw * minScale, yOffset + dw * minScale);
        }
        RectF tempRectF = getMatrixRectF(drawMatrix);
        float deltaX = 0;
        float deltaY = 0;
        // When both opposite edges are inside, the bottom and right corrections win because they
        // are assigned last. Example: image top 300 and rectangle top 200 give deltaY −100.
        if (tempRectF.top > localRectF.top) {
            deltaY = - (tempRectF.top - localRectF.top);
        }
        if (tempRectF.bottom < localRectF.bottom) {
            deltaY = localRectF.bottom - tempRectF.bottom;
        }
        if (tempRectF.left > localRectF.left) {
            deltaX = - (tempRectF.left - localRectF.left);
        }
        if (tempRectF.right < localRectF.right) {
            deltaX = localRectF.right - tempRectF.right;
        }
        drawMatrix.postTranslate(deltaX, deltaY);
    }

    /**
     * 获取矩阵变换后的图片区域
     *
     * @param matrix
     * @return
     */
    private RectF getMatrixRectF(Matrix matrix) {
        // Maps the unscaled dw × dw image square through the matrix to get its current screen
        // rectangle.
        RectF rectF = new RectF();
        // 总面积
        rectF.set(0, 0, Utils.getDeviceWidth(), Utils.getDeviceWidth());
        matrix.mapRect(rectF);
        return rectF;
    }

    public void release() {
        // Clears and recycles numBitmap if present, and drops the activity reference. Any
        // exception is caught and ignored.
        try {
            if (numBitmap != null) {
                if (! numBitmap.isRecycled()) {
                    numCanvas.drawColor(Color.WHITE);
                    numBitmap.recycle();
                    numCanvas = null;
                }
            }
            mActivity = null;
        } catch (Exception e) {

        }
    }


    public boolean expandView() {
        // Zooms about the screen centre until cells are 1.8 × numShowSquareSize. Example: a 54 px
        // threshold and squareSize 20 give factor 4.86 and 97.2 px cells. It always returns false.
        float scaleFactor = (numShowSquareSize * 1.8f) / squareSize;
        drawMatrix.postScale(scaleFactor, scaleFactor, centerX, centerY);
        mActivity.changeScaleAndAlpha(alphaMaxScale, minScale, getScaleMatrixScaleX(drawMatrix), scaleFactor, centerX, centerY);
        checkBorderWhenTranslate();
        squareSize = initSquareSize * getScaleMatrixScaleX(drawMatrix);
        invalidate();
        mActivity.setCanExpand(false);
        return false;
    }

    public boolean reduceView() {
        // The factor minScale / current scale brings the scale back to exactly minScale about the
        // screen centre. Example: scale 3 and minScale 0.9 give 0.3. It always returns true.
        float scaleFactor = minScale / getScaleMatrixScaleX(drawMatrix);
        mActivity.setCanExpand(true);
        drawMatrix.postScale(scaleFactor, scaleFactor, Utils.getDeviceWidth() / 2, Utils.getDeviceHeight() / 2);
        mActivity.changeScaleAndAlpha(alphaMaxScale, minScale, getScaleMatrixScaleX(drawMatrix), scaleFactor, Utils.getDeviceWidth() / 2, Utils.getDeviceHeight() / 2);
        squareSize = initSquareSize * getScaleMatrixScaleX(drawMatrix);
        checkBorderWhenTranslate();
        invalidate();
        return true;
    }

    public void finishAllColor() {
        // Counts are left unchanged here; only cell colours and the finish guard change.
        isPaintingAlreadyDone = false;
        for (int i = 0; i < mColorBeanArrayList.size(); i++) {
            ColorBean mColorBean = mColorBeanArrayList.get(i);
            // Only the selected number, as in PixelView.finishAllColor and addColorPaint.
            if (mColorBean != null && mColorBean.getColorNum() == clickNum) {
                mColorBean.setDrawColor(mColorBean.getOriginalColor());
            }
        }
        invalidate();
    }

    public int getSingleColorCount() {
        return singleColorCount;
    }

    public int getContinuousColorCount() {
        return continuousColorCount;
    }


    // 只绘制屏幕可见范围内的格子

    private void calculateAndFill(Canvas canvas) {
        float squareSetTransX = getScaleMatrixTransX(drawMatrix);
        float squareSetTransY = getScaleMatrixTransY(drawMatrix);
        int showAreaLeft = 0, newWidth, showAreaTop = 0, newHeight;

        // The first visible column and row are those scrolled off the top-left. The window spans
        // the screen in cells plus 2 for partial cells, clamped to the grid. Example: transX −500,
        // squareSize 50 and a 1080 px screen draw columns 10 through 32 (10 + 21.6 + 2, truncated,
        // is the exclusive end).
        if (squareSetTransX <= 0) {
            showAreaLeft = (int) (Math.abs(squareSetTransX) / squareSize);
        }

        newWidth = (int) (showAreaLeft + Utils.getDeviceWidth() / squareSize + 2);
        if (newWidth >= width) {
            newWidth = width;
        }

        if (squareSetTransY <= 0) {
            showAreaTop = (int) (Math.abs(squareSetTransY) / squareSize);
        }

        newHeight = (int) (showAreaTop + Utils.getDeviceHeight() / squareSize + 2);
        if (newHeight >= height) {
            newHeight = height;
        }

        // Digits are half the cell side at the current zoom.
        textPaint.setTextSize(squareSize / 2);

        for (int j = showAreaTop; j < newHeight; j++) {
            for (int i = showAreaLeft; i < newWidth; i++) {
                float left = squareSize * i + squareSetTransX;
                float top = squareSize * j + squareSetTransY;
                int shapeIndex = (j) * width + (i);
                ColorBean mColorBean = mColorBeanHashMap.get(shapeIndex);
                if (mColorBean != null) {
                    //如果未涂颜色
                    if (mColorBean.getDrawColor() == Color.TRANSPARENT || mColorBean.getDrawColor() == Color.WHITE) {
                        drawRectBorder(mColorBean, canvas, left, top);
                        String colorNumStr = String.valueOf(shapeIndex);
                        drawRectText(colorNumStr, mColorBean, canvas, left + squareSize / 2, top + squareSize / 2);
                        // Empty cells of the selected number get the grey shade over their border
                        // and digit.
                        if (mColorBean.isClick()) {
                            drawRectShade(canvas, left, top);
                        }
                    }
                    //否则绘制
                    else {
                        drawColorRect(mColorBean, canvas, left, top);
                        drawFilledRectBorder(mColorBean, canvas, left, top);
                        // A wrong colour keeps the default border and the number drawn over the
                        // fill, so the mistake stays visible. A correct fill shows only its
                        // colour.
                        if (mColorBean.getDrawColor() != mColorBean.getOriginalColor()) {
                            drawRectBorder(mColorBean, canvas, left, top);
                            String colorNumStr = String.valueOf(shapeIndex);
                            drawRectText(colorNumStr, mColorBean, canvas, left + squareSize / 2, top + squareSize / 2);
                        }
                    }
                }
            }
        }
    }

    //  跳转到当前编号第一个未涂对的格子
    public void jumpToNeedColorIndex() {
        // Scans column by column, so the leftmost column wins and then the topmost row. Cells of
        // clickNum already in their original colour are skipped, and if every such cell is correct
        // nothing happens.
        for (int j = 0; j < width; j++) {
            for (int i = 0; i < height; i++) {
                int shapeIndex = (i) * width + (j);
                ColorBean mColorBean = mColorBeanHashMap.get(shapeIndex);
                if (mColorBean != null) {
                    if (mColorBean.getColorNum() == clickNum) {
                        //如果已经涂色
                        if (mColorBean.getDrawColor() == mColorBean.getOriginalColor()) {
                            continue;
                        }
                        // Zooms first when cells are too small to show numbers, using the same 1.8
                        // factor as expandView.
                        if (squareSize < numShowSquareSize) {
                            float scaleFactor = (numShowSquareSize * 1.8f) / squareSize;
                            drawMatrix.postScale(scaleFactor, scaleFactor, centerX, centerY);
                            mActivity.changeScaleAndAlpha(alphaMaxScale, minScale, getScaleMatrixScaleX(drawMatrix), scaleFactor, centerX, centerY);
                            checkBorderWhenTranslate();
                            squareSize = initSquareSize * getScaleMatrixScaleX(drawMatrix);
                        }
                        float numClickX = shapeIndex % width;
                        float numClickY = shapeIndex / width;

                        //点击数字移动到屏幕中央
                        float moveX, moveY;
                        float squareSetTransX = getScaleMatrixTransX(drawMatrix);
                        float squareSetTransY = getScaleMatrixTransY(drawMatrix);

                        // Both branches give the cell's left-edge screen x, squareSize × column +
                        // transX. Rows switch to initOffsetY once transY passes it, as
                        // getShapeIndex does.
                        if (squareSetTransX <= 0) {
                            moveX = squareSize * numClickX - Math.abs(squareSetTransX);
                        } else {
                            moveX = squareSize * numClickX + squareSetTransX;
                        }
                        if (squareSetTransY <= 0) {
                            moveY = squareSize * numClickY - Math.abs(squareSetTransY);
                        } else if (squareSetTransY < initOffsetY) {
                            moveY = squareSize * numClickY + squareSetTransY;
                        } else {
                            moveY = squareSize * numClickY + initOffsetY;
                        }

                        float transX, transY;
                        // Both branches equal centre − position, which moves the cell's top-left
                        // corner to the screen centre before the border check. Example: column 10,
                        // squareSize 60 and transX −200 give moveX 400, and with centerX 540 the
                        // shift is 140.
                        if (moveX >= centerX) {
                            transX = - (moveX - centerX);
                        } else {
                            transX = centerX - moveX;
                        }

                        if (moveY >= centerY) {
                            transY = - (moveY - centerY);
                        } else {
                            transY = centerY - moveY;
                        }
                        drawMatrix.postTranslate(transX, transY);
                        mActivity.changePosition(transX, transY);
                        checkBorderWhenTranslate();
                        invalidate();
                        mActivity.changeTipCountNum();
                        mActivity.setCanExpand(false);
                        // Stops at the first cell found.
                        return;
                    }
                }
            }
        }
    }
}
