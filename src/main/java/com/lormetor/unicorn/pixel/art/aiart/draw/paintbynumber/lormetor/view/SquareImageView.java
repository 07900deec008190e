/*
 * Makes an image take whatever width its parent gives and stay square.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView whose height always equals its measured width.
 */
public class SquareImageView extends ImageView {

    public SquareImageView(Context context) {
        this(context, null);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The height spec is ignored: a 300px width gives a 300px height whatever height the
        // parent offered.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
