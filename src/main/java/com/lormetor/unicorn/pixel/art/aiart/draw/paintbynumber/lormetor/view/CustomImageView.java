/*
 * Draws a round color swatch over the ImageView's own content: a circle as wide as the view in the
 * color passed to setColor, drawn as an outline when that color is Color.GRAY. In the center it
 * shows either a small white dot when clicked, or the count as white text when the color is not
 * finished and the count is not 0. setDrawSelectColor adds a gray ring around the swatch. Only
 * setClick asks for a redraw; the other setters take effect at the next draw.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.R;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.tools.Utils;

public class CustomImageView extends ImageView{
    private Paint circlePaint, textPaint, circleWhitePaint, circleGrayPaint;
    private final float circleRadius;
    private int count;
    private Rect targetRect;
    private Paint.FontMetricsInt fontMetrics;
    private boolean isFinish;
    private boolean isClick = false;
    private boolean isDrawColor = true;
    private boolean isDrawSelectColor = false;

    public CustomImageView(Context context) {
        this(context, null);
    }

    public CustomImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        circleWhitePaint = new Paint();
        circleWhitePaint.setColor(Color.WHITE);
        circleWhitePaint.setDither(true);
        circleWhitePaint.setStrokeWidth(1);
        circleWhitePaint.setStyle(Paint.Style.FILL);
        circlePaint = new Paint();
        circlePaint.setColor(Color.WHITE);
        circlePaint.setDither(true);
        circlePaint.setStrokeWidth(1);
        circlePaint.setStyle(Paint.Style.FILL);
        circleGrayPaint = new Paint();
        circleGrayPaint.setStyle(Paint.Style.FILL);
        circleGrayPaint.setColor(Color.GRAY);
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.circleColorView);
        // Radius comes from the first attribute of the circleColorView styleable, 18 when absent;
        // the array is recycled at once, as TypedArray requires.
        circleRadius = a.getDimension(0, 18);
        a.recycle();
        targetRect = new Rect(0, 0, 0, 0);
        textPaint = new TextPaint();
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isDrawColor) {
            // Text size is half the width, so a 100 px swatch draws its number at 50 px.
            textPaint.setTextSize(getWidth() / 2);
            targetRect.set(0, 0, getWidth(), getHeight());
            // The metrics object is kept, but filled at each draw, so the ascent and descent follow
            // the text size set above.
            if (fontMetrics == null) {
                fontMetrics = new Paint.FontMetricsInt();
            }
            textPaint.getFontMetricsInt(fontMetrics);
            // Centers the text box vertically: with a height of 100, top −53 and bottom 14, the
            // baseline is (100 + 0 − 14 + 53) / 2 = 69.
            int baseline = (targetRect.bottom + targetRect.top - fontMetrics.bottom - fontMetrics.top) / 2;
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, getWidth() / 2, circlePaint);
            // The clicked dot replaces the number; a finished color or a count of 0 shows nothing
            // in the center.
            if (isClick) {
                canvas.drawCircle(getWidth() / 2, getHeight() / 2, Utils.dip2px(8), circleWhitePaint);
            } else {
                if (!isFinish && count != 0) {
                    canvas.drawText(String.valueOf(count), targetRect.centerX(), baseline, textPaint);
                }
            }
        }

        if (isDrawSelectColor) {
            // A full gray circle under the color circle, which is inset by 2 dp, leaves a gray
            // ring; with a filled color the inner circle covers any number or dot drawn above.
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, getWidth() / 2, circleGrayPaint);
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, getWidth() / 2 - Utils.dip2px(2), circlePaint);
        }
    }

    public void setDrawSelectColor(boolean drawSelectColor) {
        isDrawSelectColor = drawSelectColor;
    }

    public void setClick(boolean click) {
        isClick = click;
        invalidate();
    }

    public void setColor(int color) {
        // Gray is drawn as a 1 px outline and every other color as a fill.
        if (color == Color.GRAY) {
            circlePaint.setStyle(Paint.Style.STROKE);
        } else {
            circlePaint.setStyle(Paint.Style.FILL);
        }
        circlePaint.setColor(color);

    }


    public void setCount(int count) {
        this.count = count;
    }

    public void setDrawColor(boolean drawColor) {
        isDrawColor = drawColor;
    }

    public int getCount() {
        return count;
    }

    public void setFinish(boolean finish) {
        isFinish = finish;
    }
}
