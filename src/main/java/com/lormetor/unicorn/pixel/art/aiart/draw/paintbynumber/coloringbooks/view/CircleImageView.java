package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.coloringbooks.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The round image view, served by de.hdodenhof's CircleImageView.
 */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {

    /**
     * Only this inflation constructor exists, so code cannot create the view from a Context alone.
     */
    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
