/*
 * Holds typed references to the eight ImageViews of the layout_bottom_left_hand layout. It
 * provides static factories that inflate that layout or attach to a view already inflated from it.
 * Each factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.layout_bottom_left_hand. The concrete subclass fills the final fields through the
 * protected constructor. The colorPolygon fields come in three numbered pairs, each with an Over
 * counterpart, alongside colorPicker and swapButton.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.R;

/**
 * Abstract so the data binding mapper can supply its subclass. Every field is an ImageView, so
 * callers need no cast for image methods.
 */
public abstract class LayoutBottomLeftHandBinding extends ViewDataBinding {
  @NonNull
  public final ImageView colorPicker;

  @NonNull
  public final ImageView colorPolygon1;

  /**
   * Each Over field is a separate view from its base polygon view, and all six polygon ImageViews
   * are found by their own ids.
   */
  @NonNull
  public final ImageView colorPolygon1Over;

  @NonNull
  public final ImageView colorPolygon2;

  @NonNull
  public final ImageView colorPolygon2Over;

  @NonNull
  public final ImageView colorPolygon3;

  @NonNull
  public final ImageView colorPolygon3Over;

  @NonNull
  public final ImageView swapButton;

  /**
   * The subclass passes the views in this parameter order, which follows the field order and
   * differs from their slot numbers.
   */
  protected LayoutBottomLeftHandBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView colorPicker, ImageView colorPolygon1, ImageView colorPolygon1Over,
      ImageView colorPolygon2, ImageView colorPolygon2Over, ImageView colorPolygon3,
      ImageView colorPolygon3Over, ImageView swapButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colorPicker = colorPicker;
    this.colorPolygon1 = colorPolygon1;
    this.colorPolygon1Over = colorPolygon1Over;
    this.colorPolygon2 = colorPolygon2;
    this.colorPolygon2Over = colorPolygon2Over;
    this.colorPolygon3 = colorPolygon3;
    this.colorPolygon3Over = colorPolygon3Over;
    this.swapButton = swapButton;
  }

  /**
   * Uses the default binding component. root and attachToRoot keep LayoutInflater's meaning.
   */
  @NonNull
  public static LayoutBottomLeftHandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutBottomLeftHandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is what links this class to layout_bottom_left_hand.
    return ViewDataBinding.<LayoutBottomLeftHandBinding>inflateInternal(inflater, R.layout.layout_bottom_left_hand, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container.
   */
  @NonNull
  public static LayoutBottomLeftHandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutBottomLeftHandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutBottomLeftHandBinding>inflateInternal(inflater, R.layout.layout_bottom_left_hand, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from layout_bottom_left_hand.
   */
  public static LayoutBottomLeftHandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutBottomLeftHandBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is required because the base bind returns ViewDataBinding.
    return (LayoutBottomLeftHandBinding)bind(component, view, R.layout.layout_bottom_left_hand);
  }
}
