/*
 * Spaces a two-column RecyclerView grid in which adapter position 0 keeps zero offsets and later
 * items alternate between a left layout at odd positions and a right layout at even positions.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.tools.Utils;

public class LibraryRecyclerViewDecoration extends RecyclerView.ItemDecoration {

    @Override

    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

        super.getItemOffsets(outRect, view, parent, state);

        final int space = Utils.dip2px(10f);

        int pos = parent.getChildAdapterPosition(view);

        if (pos == 0) {
            return;
        }

        // Outer edges get the full space and inner edges half, so two neighbours meet one full
        // space apart; with space 30, odd items get left 30 and right 15. A view with no adapter
        // position (-1) takes the else branch, since -1 % 2 is -1 in Java.
        if (pos % 2 == 1) {
            //position odd. left view
            outRect.left = space;
            outRect.right = space / 2;

        } else {
            //position even. right view
            outRect.left = space / 2;
            outRect.right = space;

        }

        outRect.top = space;

    }

}
