/*
 * Holds typed references to the views of the fragment_coloring2 layout and offers static factories
 * that build such a holder, either by inflating that layout or by attaching to a view already
 * inflated from it. Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.fragment_coloring2. The concrete subclass, FragmentColoring2BindingImpl, looks
 * each view up and fills the sixteen final fields through the protected constructor. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent(), so callers can ignore
 * binding components entirely.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.databinding;

import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.R;

/**
 * Abstract so that inflateInternal and bind can return whichever subclass the data binding mapper
 * picks for this layout. The fields are final, so a view reference never changes after
 * construction.
 */
public abstract class FragmentColoring2Binding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adViewHolderRl;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final FrameLayout bottomLayoutContainer;

  @NonNull
  public final View bottomLayoutLine;

  /**
   * Typed as GLSurfaceView rather than View, so callers reach its GL methods without a cast. The
   * subclass casts the looked-up view to this type, and that cast fails at construction if the
   * layout holds another kind of view under this id.
   */
  @NonNull
  public final GLSurfaceView glSurfaceView;

  @NonNull
  public final ImageView leftArrow;

  @NonNull
  public final TextView palleteTitle;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final FrameLayout topLayoutHome;

  @NonNull
  public final View topLayoutLine;

  @NonNull
  public final FrameLayout topLayoutRedo;

  @NonNull
  public final FrameLayout topLayoutShare;

  @NonNull
  public final FrameLayout topLayoutUndo;

  /**
   * Typed as the androidx ViewPager, so the layout must use that class or a subclass under this
   * id, or the cast in the subclass constructor throws.
   */
  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final LinearLayout viewPagerRoot;

  /**
   * Receives the views already resolved by the subclass and stores them. _localFieldCount is
   * passed straight to ViewDataBinding, which sizes its observable-field tracking from it.
   */
  protected FragmentColoring2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adViewHolderRl, LinearLayout bottomLayout, FrameLayout bottomLayoutContainer,
      View bottomLayoutLine, GLSurfaceView glSurfaceView, ImageView leftArrow,
      TextView palleteTitle, ImageView rightArrow, RelativeLayout topLayout,
      FrameLayout topLayoutHome, View topLayoutLine, FrameLayout topLayoutRedo,
      FrameLayout topLayoutShare, FrameLayout topLayoutUndo, ViewPager viewPager,
      LinearLayout viewPagerRoot) {
    // Java requires the super call first, so the fields are only assigned after the base class has
    // been set up.
    super(_bindingComponent, _root, _localFieldCount);
    this.adViewHolderRl = adViewHolderRl;
    this.bottomLayout = bottomLayout;
    this.bottomLayoutContainer = bottomLayoutContainer;
    this.bottomLayoutLine = bottomLayoutLine;
    this.glSurfaceView = glSurfaceView;
    this.leftArrow = leftArrow;
    this.palleteTitle = palleteTitle;
    this.rightArrow = rightArrow;
    this.topLayout = topLayout;
    this.topLayoutHome = topLayoutHome;
    this.topLayoutLine = topLayoutLine;
    this.topLayoutRedo = topLayoutRedo;
    this.topLayoutShare = topLayoutShare;
    this.topLayoutUndo = topLayoutUndo;
    this.viewPager = viewPager;
    this.viewPagerRoot = viewPagerRoot;
  }

  /**
   * Inflates with the default binding component. When attachToRoot is false, root only supplies
   * layout parameters, following LayoutInflater's rules.
   */
  @NonNull
  public static FragmentColoring2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentColoring2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_coloring2 and returns its binding. The explicit
    // type argument lets the generic result be returned without a cast.
    return ViewDataBinding.<FragmentColoring2Binding>inflateInternal(inflater, R.layout.fragment_coloring2, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view gets no layout parameters until it is added to a
   * container.
   */
  @NonNull
  public static FragmentColoring2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentColoring2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false attach flag are what separate this overload from the four-argument
    // one.
    return ViewDataBinding.<FragmentColoring2Binding>inflateInternal(inflater, R.layout.fragment_coloring2, null, false, component);
  }

  /**
   * Wraps a view tree that was inflated from fragment_coloring2 elsewhere, with the default
   * component.
   */
  public static FragmentColoring2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentColoring2Binding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns ViewDataBinding, so the cast is needed. The view must come from this
    // layout, because the lookup keys on the layout id and the root's tag.
    return (FragmentColoring2Binding)bind(component, view, R.layout.fragment_coloring2);
  }
}
