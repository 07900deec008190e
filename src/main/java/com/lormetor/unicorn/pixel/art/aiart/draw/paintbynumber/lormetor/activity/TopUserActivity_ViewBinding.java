/*
 * Connects TopUserActivity's four view fields to views found by id under a root view, and clears
 * them again in unbind. The parent binding runs first in the constructor and last in unbind.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.R;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.coloringbooks.view.RevealBackgroundView;

public class TopUserActivity_ViewBinding extends BaseActivity_ViewBinding {
    private TopUserActivity target;

    /**
     * Uses the window's decor view as the root for all lookups.
     */
    public TopUserActivity_ViewBinding(TopUserActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TopUserActivity_ViewBinding(TopUserActivity target, View source) {
        super(target, source);
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type, and names the
        // field in the message.
        target.vRevealBackground = Utils.findRequiredViewAsType(source, R.id.vRevealBackground, "field 'vRevealBackground'", RevealBackgroundView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.txtNoti = Utils.findRequiredViewAsType(source, R.id.txt_notification, "field 'txtNoti'", TextView.class);
        target.rvFeed = Utils.findRequiredViewAsType(source, R.id.rvFeed, "field 'rvFeed'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        TopUserActivity target = this.target;
        // A second unbind throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vRevealBackground = null;
        target.swipeRefreshLayout = null;
        target.txtNoti = null;
        target.rvFeed = null;

        super.unbind();
    }
}
