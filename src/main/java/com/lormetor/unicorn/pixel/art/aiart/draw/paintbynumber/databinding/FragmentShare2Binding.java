/*
 * Holds typed references to the ten views of the fragment_share2 layout, two of them
 * SquareImageView. It provides static factories that inflate that layout or attach to a view
 * already inflated from it. All factories end in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_share2. The concrete subclass looks the views up and fills the final fields
 * through the protected constructor. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.R;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.view.SquareImageView;

/**
 * Abstract so the data binding mapper can return its own subclass for this layout. The fields stay
 * fixed after construction.
 */
public abstract class FragmentShare2Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final RelativeLayout imageTest;

  /**
   * Declared as SquareImageView, so the subclass's cast requires that class or a subclass under
   * this id in the layout.
   */
  @NonNull
  public final SquareImageView imageView;

  @NonNull
  public final SquareImageView imageViewBitmap;

  @NonNull
  public final FrameLayout shareBackButton;

  /**
   * Typed only as View, so callers get click handling and visibility but must cast for anything
   * widget-specific.
   */
  @NonNull
  public final View socialTwitter;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final RelativeLayout titleTextViewRoot;

  @NonNull
  public final View topLayoutLine;

  @NonNull
  public final View upload;

  /**
   * Stores the views resolved by the subclass. _localFieldCount goes to ViewDataBinding, which
   * sizes its observer array by it.
   */
  protected FragmentShare2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomView, RelativeLayout imageTest, SquareImageView imageView,
      SquareImageView imageViewBitmap, FrameLayout shareBackButton, View socialTwitter,
      TextView titleTextView, RelativeLayout titleTextViewRoot, View topLayoutLine, View upload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomView = bottomView;
    this.imageTest = imageTest;
    this.imageView = imageView;
    this.imageViewBitmap = imageViewBitmap;
    this.shareBackButton = shareBackButton;
    this.socialTwitter = socialTwitter;
    this.titleTextView = titleTextView;
    this.titleTextViewRoot = titleTextViewRoot;
    this.topLayoutLine = topLayoutLine;
    this.upload = upload;
  }

  /**
   * Inflates under root with the default component. attachToRoot decides whether the view is added
   * to root or only takes root's layout parameters.
   */
  @NonNull
  public static FragmentShare2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentShare2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties this binding to fragment_share2. The subclass's casts depend on that
    // layout's view types.
    return ViewDataBinding.<FragmentShare2Binding>inflateInternal(inflater, R.layout.fragment_share2, root, attachToRoot, component);
  }

  /**
   * Parentless inflation: the returned root gets no layout parameters from a container.
   */
  @NonNull
  public static FragmentShare2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentShare2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentShare2Binding>inflateInternal(inflater, R.layout.fragment_share2, null, false, component);
  }

  /**
   * Attaches to an existing view tree that was inflated from fragment_share2.
   */
  public static FragmentShare2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentShare2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns ViewDataBinding. The view must come from
    // fragment_share2 for the lookup to produce this type.
    return (FragmentShare2Binding)bind(component, view, R.layout.fragment_share2);
  }
}
