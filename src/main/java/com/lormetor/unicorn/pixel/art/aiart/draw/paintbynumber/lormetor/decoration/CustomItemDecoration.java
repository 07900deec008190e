/*
 * Gives each RecyclerView item the spacing that Utils.dip2px returns for 6f on its top, left and
 * right sides. The bottom keeps the zero set by the superclass, so items stacked vertically are
 * separated only by the next item's top offset.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.tools.Utils;

public class CustomItemDecoration extends RecyclerView.ItemDecoration {

    @Override

    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

        super.getItemOffsets(outRect, view, parent, state);

        int space = Utils.dip2px(6f);

        outRect.top = space;
        outRect.right = space;
        outRect.left = space;


    }

}
