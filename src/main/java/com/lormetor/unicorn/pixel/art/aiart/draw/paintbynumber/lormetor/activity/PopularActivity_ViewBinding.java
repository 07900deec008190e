/*
 * Binds PopularActivity's four view fields by id and clears them again. The base binding handles
 * its own fields first. Each lookup then goes through Utils.findRequiredViewAsType under a root
 * view and fails if the view is missing or of another type. unbind nulls the fields and then calls
 * the base unbind.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public class PopularActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PopularActivity target;

  public PopularActivity_ViewBinding(PopularActivity target) {
    // The window's decor view is used as the search root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PopularActivity_ViewBinding(PopularActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rvUserProfile = Utils.findRequiredViewAsType(source, R.id.rvUserProfile, "field 'rvUserProfile'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.segmented = Utils.findRequiredViewAsType(source, R.id.segmented2, "field 'segmented'", SegmentedGroup.class);
    target.txtNotifi = Utils.findRequiredViewAsType(source, R.id.txt_notification, "field 'txtNotifi'", TextView.class);
  }

  @Override
  public void unbind() {
    PopularActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvUserProfile = null;
    target.swipeRefreshLayout = null;
    target.segmented = null;
    target.txtNotifi = null;

    // The subclass fields are cleared before the base binding clears its own.
    super.unbind();
  }
}
