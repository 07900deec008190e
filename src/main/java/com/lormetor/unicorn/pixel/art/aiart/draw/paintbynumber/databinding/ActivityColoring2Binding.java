/*
 * Abstract binding for activity_coloring2 whose static factories inflate or bind the layout
 * through ViewDataBinding. Each overload without a component passes DataBindingUtil's default
 * component on to the overload that takes one. Those overloads end in inflateInternal or bind with
 * R.layout.activity_coloring2, and the registered mapper picks the concrete class from that layout
 * id.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.R;

/**
 * Binding for activity_coloring2. The layout binds no view by id, so only the root is held.
 */
public abstract class ActivityColoring2Binding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observed fields, and the concrete class passes 0.
   */
  protected ActivityColoring2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityColoring2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root. With false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityColoring2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityColoring2Binding>inflateInternal(inflater, R.layout.activity_coloring2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityColoring2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityColoring2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent here, so the new root gets no layout params from one and is not attached.
    return ViewDataBinding.<ActivityColoring2Binding>inflateInternal(inflater, R.layout.activity_coloring2, null, false, component);
  }

  public static ActivityColoring2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityColoring2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the mapper returning this layout's binding. The view must therefore be
    // the root of an activity_coloring2 layout.
    return (ActivityColoring2Binding)bind(component, view, R.layout.activity_coloring2);
  }
}
