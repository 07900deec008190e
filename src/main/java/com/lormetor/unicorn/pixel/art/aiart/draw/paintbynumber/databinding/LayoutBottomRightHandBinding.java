/*
 * Holds typed references to the eight ImageViews of the layout_bottom_right_hand layout, with the
 * same field names and types as LayoutBottomLeftHandBinding. It offers static factories that
 * inflate that layout or attach to a view already inflated from it. Each factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.layout_bottom_right_hand. A concrete
 * subclass resolves the views and fills the final fields through the protected constructor.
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
 * Shares no type with the left-hand binding beyond ViewDataBinding. Code serving both must handle
 * each class separately, even though their fields match.
 */
public abstract class LayoutBottomRightHandBinding extends ViewDataBinding {
  @NonNull
  public final ImageView colorPicker;

  @NonNull
  public final ImageView colorPolygon1;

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
   * Stores the views passed by a subclass. _localFieldCount goes to ViewDataBinding, which sizes
   * its observer array by it.
   */
  protected LayoutBottomRightHandBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static LayoutBottomRightHandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutBottomRightHandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This layout id is the only thing that distinguishes this factory from its left-hand twin.
    return ViewDataBinding.<LayoutBottomRightHandBinding>inflateInternal(inflater, R.layout.layout_bottom_right_hand, root, attachToRoot, component);
  }

  /**
   * Parentless inflation, so no container layout parameters are applied.
   */
  @NonNull
  public static LayoutBottomRightHandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutBottomRightHandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutBottomRightHandBinding>inflateInternal(inflater, R.layout.layout_bottom_right_hand, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from layout_bottom_right_hand.
   */
  public static LayoutBottomRightHandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutBottomRightHandBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns ViewDataBinding. The view must come from
    // this layout for the result to be this type.
    return (LayoutBottomRightHandBinding)bind(component, view, R.layout.layout_bottom_right_hand);
  }
}
