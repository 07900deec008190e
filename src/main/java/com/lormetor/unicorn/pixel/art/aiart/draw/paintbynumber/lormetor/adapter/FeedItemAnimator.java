package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.adapter;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Item animator of the feed lists: the default add/remove/move animations, with a changed row
 * animated in its own holder instead of a cross-fade between two copies.
 */
public class FeedItemAnimator extends DefaultItemAnimator {
    /**
     * Returning true makes a change animate in the same holder rather than in a second copy.
     */
    @Override
    public boolean canReuseUpdatedViewHolder(RecyclerView.ViewHolder viewHolder) {
        return true;
    }
}
