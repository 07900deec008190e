package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.R;

/**
 * Binds the drawer frame's views and the menu avatar size, on top of the base activity's toolbar
 * and logo. Screens that extend BaseDrawerActivity with no binding of their own get this one.
 */
public class BaseDrawerActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BaseDrawerActivity target;

  @UiThread
  public BaseDrawerActivity_ViewBinding(BaseDrawerActivity target) {
    // The decor view spans the whole window, so ids anywhere in the content are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseDrawerActivity_ViewBinding(BaseDrawerActivity target, View source) {
    // The base binding runs first and fills the toolbar and logo.
    super(target, source);

    this.target = target;

    // Required views: ButterKnife throws IllegalStateException if either id is missing or has
    // another type.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    target.vNavigation = Utils.findRequiredViewAsType(source, R.id.vNavigation, "field 'vNavigation'", NavigationView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // avatarSize is a plain int read once, so unbind leaves it as it is.
    target.avatarSize = res.getDimensionPixelSize(R.dimen.global_menu_avatar_size);
  }

  @Override
  public void unbind() {
    BaseDrawerActivity target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawerLayout = null;
    target.vNavigation = null;

    // Subclass fields are cleared first, then the base's.
    super.unbind();
  }
}
