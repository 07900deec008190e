package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.view;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One context menu for all feed lists, told of each scroll of a list. No screen opens a feed
 * context menu, so a scroll has nothing to close.
 */
public class FeedContextMenuManager {
    private static FeedContextMenuManager instance;

    public static FeedContextMenuManager getInstance() {
        // Created on first use without locking. All callers share the one instance.
        if (instance == null) {
            instance = new FeedContextMenuManager();
        }
        return instance;
    }

    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    }
}
