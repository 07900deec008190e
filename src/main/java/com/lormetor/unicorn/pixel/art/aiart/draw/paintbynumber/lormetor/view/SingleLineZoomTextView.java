/*
 * Scales the single line's font down in proportion to the measured width, so the text fits without
 * being cut; when the size changes, measuring runs a second time.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * A one-line TextView that shrinks its text until it fits the width it is given; the size set
 * through setTextSize stays the largest it uses.
 */
public class SingleLineZoomTextView extends TextView {
    private float maxTextSize;

    public SingleLineZoomTextView(Context context) {
        this(context, null);
    }

    public SingleLineZoomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Starts from the size given by XML or the theme until setTextSize replaces it.
        maxTextSize = getTextSize();
        setSingleLine(true);
    }

    @Override
    public void setTextSize(int unit, float size) {
        // Converted to pixels once, so onMeasure compares and scales everything in px.
        maxTextSize = TypedValue.applyDimension(unit, size, getResources().getDisplayMetrics());
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, maxTextSize);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int room = getMeasuredWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        if (room <= 0) {
            return;
        }
        getPaint().setTextSize(maxTextSize);
        float width = getPaint().measureText(getText().toString());
        // Linear scale: with a 40px maximum, text 300px wide and 200px of room, the size is 40 ×
        // 200 / 300 ≈ 26.7px.
        float size = width > room ? maxTextSize * room / width : maxTextSize;
        // Re-measures only when the size changes; otherwise the paint, left at the maximum for
        // measuring, is put back to the current size.
        if (size != getTextSize()) {
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            getPaint().setTextSize(size);
        }
    }
}
