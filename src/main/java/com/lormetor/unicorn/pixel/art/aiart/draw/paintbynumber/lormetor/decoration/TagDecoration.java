/*
 * Adds a fixed pixel amount, given to the constructor, above and below each RecyclerView item and
 * nothing at the sides, so two adjacent items in a vertical list end up twice that amount apart.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class TagDecoration extends RecyclerView.ItemDecoration {

    private int space;

    public TagDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        super.getItemOffsets(outRect, view, parent, state);

        outRect.top = space;
        outRect.bottom = space;

    }


}
