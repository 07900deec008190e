/*
 * Looks up each view the shared picture screen needs by resource ID and stores it in the matching
 * field of ImageUserShow. The base constructor runs first, so the base activity's views are bound
 * before these. Each lookup throws at once if the view is missing from the layout or has another
 * type, so dropping or retyping one of these IDs in the layout makes binding fail. unbind clears
 * these fields and then lets the base clear its own.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.R;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.coloringbooks.view.CircleImageView;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.coloringbooks.view.RevealBackgroundView;

/**
 * Binds the shared picture screen's views onto the activity's fields, on top of the base activity's
 * toolbar and logo.
 */
public class ImageUserShow_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private ImageUserShow target;

  @UiThread
  public ImageUserShow_ViewBinding(ImageUserShow target) {
    // With no root given, views are looked up in the window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageUserShow_ViewBinding(ImageUserShow target, View source) {
    super(target, source);

    this.target = target;

    target.isVip = Utils.findRequiredViewAsType(source, R.id.isVip, "field 'isVip'", ImageView.class);
    target.openShop = Utils.findRequiredViewAsType(source, R.id.openShop, "field 'openShop'", ImageView.class);
    target.progess_color = Utils.findRequiredViewAsType(source, R.id.progess_color, "field 'progess_color'", ProgressBar.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", CoordinatorLayout.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
    target.btnMore = Utils.findRequiredViewAsType(source, R.id.btnMore, "field 'btnMore'", ImageButton.class);
    target.vRevealBackground = Utils.findRequiredViewAsType(source, R.id.vRevealBackground, "field 'vRevealBackground'", RevealBackgroundView.class);
    // Several fields differ from their IDs (avatar, card_view, like, username), so a rename has to
    // change both sides; the quoted field name only appears in the error message.
    target.avatarImage = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatarImage'", CircleImageView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
    target.colorArt = Utils.findRequiredViewAsType(source, R.id.colorArt, "field 'colorArt'", TextView.class);
    target.ivUserProfile = Utils.findRequiredViewAsType(source, R.id.ivUserProfile, "field 'ivUserProfile'", LinearLayout.class);
    target.ivFeedCenter = Utils.findRequiredViewAsType(source, R.id.ivFeedCenter, "field 'ivFeedCenter'", ImageView.class);
    target.follow_me = Utils.findRequiredViewAsType(source, R.id.follow_me, "field 'follow_me'", ImageView.class);
    target.likeTotal = Utils.findRequiredViewAsType(source, R.id.like, "field 'likeTotal'", TextView.class);
    target.nameUser = Utils.findRequiredViewAsType(source, R.id.username, "field 'nameUser'", TextView.class);
    target.txtTag = Utils.findRequiredViewAsType(source, R.id.txtTag, "field 'txtTag'", TextView.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", ImageButton.class);
    target.rvComments = Utils.findRequiredViewAsType(source, R.id.rvComments, "field 'rvComments'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ImageUserShow target = this.target;
    // A second unbind throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.isVip = null;
    target.openShop = null;
    target.progess_color = null;
    target.content = null;
    target.progress_bar = null;
    target.btnMore = null;
    target.vRevealBackground = null;
    target.avatarImage = null;
    target.cardView = null;
    target.colorArt = null;
    target.ivUserProfile = null;
    target.ivFeedCenter = null;
    target.follow_me = null;
    target.likeTotal = null;
    target.nameUser = null;
    target.txtTag = null;
    target.comment = null;
    target.rvComments = null;

    // The base clears its own fields last, after this class's fields.
    super.unbind();
  }
}
