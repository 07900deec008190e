/*
 * Spaces a two-column RecyclerView grid so that outer edges get a full space and inner edges half,
 * which makes the gaps between columns and between rows one full space each. Positions 0 and 1,
 * the first row, get a full top offset, and every later item gets half on both top and bottom.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.tools.Utils;

public class UserLibraryDecoration extends RecyclerView.ItemDecoration {

    @Override

    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

        super.getItemOffsets(outRect, view, parent, state);

        final int space = Utils.dip2px(10f);

        // getChildAdapterPosition gives -1 for a view with no adapter position; -1 % 2 is -1 in
        // Java, so such a view takes the final even branch.
        int pos = parent.getChildAdapterPosition(view);

        if (pos == 0) {
            //first position
            outRect.left = space;
            outRect.right = space / 2;

            outRect.bottom = space / 2;
            outRect.top = space;
        } else if (pos == 1) {
            //second position
            outRect.left = space / 2;
            outRect.right = space;

            outRect.bottom = space / 2;
            outRect.top = space;
        } else if (pos % 2 == 1) {
            //position odd. right view
            outRect.right = space;
            outRect.left = space / 2;

            // Half bottom plus the next row's half top adds up to one full space, 15 + 15 with
            // space 30; with space 25, integer division gives 12 + 12.
            outRect.bottom = space / 2;
            outRect.top = space / 2;

        } else {
            //position even. left view
            outRect.right = space / 2;
            outRect.left = space;

            outRect.bottom = space / 2;
            outRect.top = space / 2;
        }
    }

}
