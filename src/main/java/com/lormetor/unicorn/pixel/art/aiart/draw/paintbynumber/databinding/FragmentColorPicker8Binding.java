/*
 * Holds typed references to the views of the fragment_color_picker_8 layout, so callers can reach
 * each picker cell without searching the view tree. The cells sit in three rows named line0, line1
 * and line2, holding nine, eight and nine cells. Each cell contributes an ImageView, a matching
 * Over ImageView and a FrameLayout Root, which gives 78 final fields. This abstract class only
 * stores those references: a subclass pulls them out of the inflated tree and passes them up
 * through the protected constructor, while the static inflate and bind methods are the entry
 * points, each ending in a ViewDataBinding helper keyed by the same layout resource.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.R;

/**
 * Keeps the field wiring here and leaves dirty tracking and view lookup to a subclass; callers
 * normally hold this type and obtain instances through inflate or bind.
 */
public abstract class FragmentColorPicker8Binding extends ViewDataBinding {

  /**
   * First cell of row 0. Each cell's fields come in the fixed order image, Over, Root, and the
   * constructor parameters follow the same order, so adding a cell means adding three fields and
   * three matching parameters in step.
   */
  @NonNull public final ImageView line0Color0;

  /**
   * Second ImageView of the same cell; it is a separate reference, so its drawable or visibility
   * can be changed apart from line0Color0.
   */
  @NonNull public final ImageView line0Color0Over;

  /**
   * Root view of cell 0 in row 0, typed FrameLayout rather than ImageView.
   */
  @NonNull public final FrameLayout line0Color0Root;

  @NonNull public final ImageView line0Color1;

  @NonNull public final ImageView line0Color1Over;

  @NonNull public final FrameLayout line0Color1Root;

  @NonNull public final ImageView line0Color2;

  @NonNull public final ImageView line0Color2Over;

  @NonNull public final FrameLayout line0Color2Root;

  @NonNull public final ImageView line0Color3;

  @NonNull public final ImageView line0Color3Over;

  @NonNull public final FrameLayout line0Color3Root;

  @NonNull public final ImageView line0Color4;

  @NonNull public final ImageView line0Color4Over;

  @NonNull public final FrameLayout line0Color4Root;

  @NonNull public final ImageView line0Color5;

  @NonNull public final ImageView line0Color5Over;

  @NonNull public final FrameLayout line0Color5Root;

  @NonNull public final ImageView line0Color6;

  @NonNull public final ImageView line0Color6Over;

  @NonNull public final FrameLayout line0Color6Root;

  @NonNull public final ImageView line0Color7;

  @NonNull public final ImageView line0Color7Over;

  @NonNull public final FrameLayout line0Color7Root;

  /**
   * Ninth and last cell of row 0. Rows 0 and 2 run from Color0 to Color8, so index math that
   * assumes one row width has to treat row 1 separately.
   */
  @NonNull public final ImageView line0Color8;

  @NonNull public final ImageView line0Color8Over;

  @NonNull public final FrameLayout line0Color8Root;

  /**
   * Row 1 starts here and has only eight cells, Color0 to Color7, which is one fewer than the rows
   * on either side; a loop over nine indices would find no line1Color8 field.
   */
  @NonNull public final ImageView line1Color0;

  @NonNull public final ImageView line1Color0Over;

  @NonNull public final FrameLayout line1Color0Root;

  @NonNull public final ImageView line1Color1;

  @NonNull public final ImageView line1Color1Over;

  @NonNull public final FrameLayout line1Color1Root;

  @NonNull public final ImageView line1Color2;

  @NonNull public final ImageView line1Color2Over;

  @NonNull public final FrameLayout line1Color2Root;

  @NonNull public final ImageView line1Color3;

  @NonNull public final ImageView line1Color3Over;

  @NonNull public final FrameLayout line1Color3Root;

  @NonNull public final ImageView line1Color4;

  @NonNull public final ImageView line1Color4Over;

  @NonNull public final FrameLayout line1Color4Root;

  @NonNull public final ImageView line1Color5;

  @NonNull public final ImageView line1Color5Over;

  @NonNull public final FrameLayout line1Color5Root;

  @NonNull public final ImageView line1Color6;

  @NonNull public final ImageView line1Color6Over;

  @NonNull public final FrameLayout line1Color6Root;

  @NonNull public final ImageView line1Color7;

  @NonNull public final ImageView line1Color7Over;

  @NonNull public final FrameLayout line1Color7Root;

  /**
   * Row 2 goes back to nine cells, matching row 0. Counting in reading order, line2Color0 is cell
   * 17 from zero, because rows 0 and 1 hold 9 + 8 = 17 cells before it.
   */
  @NonNull public final ImageView line2Color0;

  @NonNull public final ImageView line2Color0Over;

  @NonNull public final FrameLayout line2Color0Root;

  @NonNull public final ImageView line2Color1;

  @NonNull public final ImageView line2Color1Over;

  @NonNull public final FrameLayout line2Color1Root;

  @NonNull public final ImageView line2Color2;

  @NonNull public final ImageView line2Color2Over;

  @NonNull public final FrameLayout line2Color2Root;

  @NonNull public final ImageView line2Color3;

  @NonNull public final ImageView line2Color3Over;

  @NonNull public final FrameLayout line2Color3Root;

  @NonNull public final ImageView line2Color4;

  @NonNull public final ImageView line2Color4Over;

  @NonNull public final FrameLayout line2Color4Root;

  @NonNull public final ImageView line2Color5;

  @NonNull public final ImageView line2Color5Over;

  @NonNull public final FrameLayout line2Color5Root;

  @NonNull public final ImageView line2Color6;

  @NonNull public final ImageView line2Color6Over;

  @NonNull public final FrameLayout line2Color6Root;

  @NonNull public final ImageView line2Color7;

  @NonNull public final ImageView line2Color7Over;

  @NonNull public final FrameLayout line2Color7Root;

  @NonNull public final ImageView line2Color8;

  @NonNull public final ImageView line2Color8Over;

  @NonNull public final FrameLayout line2Color8Root;

  /**
   * Takes the binding component, the root view and the count of observed local fields, then all 78
   * views in row, cell, then image/Over/Root order. The parameters are positional and share types
   * in runs, so swapping two arguments of the same type would still compile and would wire the
   * wrong view.
   */
  protected FragmentColorPicker8Binding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ImageView line0Color0, @NonNull ImageView line0Color0Over,
      @NonNull FrameLayout line0Color0Root, @NonNull ImageView line0Color1,
      @NonNull ImageView line0Color1Over, @NonNull FrameLayout line0Color1Root,
      @NonNull ImageView line0Color2, @NonNull ImageView line0Color2Over,
      @NonNull FrameLayout line0Color2Root, @NonNull ImageView line0Color3,
      @NonNull ImageView line0Color3Over, @NonNull FrameLayout line0Color3Root,
      @NonNull ImageView line0Color4, @NonNull ImageView line0Color4Over,
      @NonNull FrameLayout line0Color4Root, @NonNull ImageView line0Color5,
      @NonNull ImageView line0Color5Over, @NonNull FrameLayout line0Color5Root,
      @NonNull ImageView line0Color6, @NonNull ImageView line0Color6Over,
      @NonNull FrameLayout line0Color6Root, @NonNull ImageView line0Color7,
      @NonNull ImageView line0Color7Over, @NonNull FrameLayout line0Color7Root,
      @NonNull ImageView line0Color8, @NonNull ImageView line0Color8Over,
      @NonNull FrameLayout line0Color8Root, @NonNull ImageView line1Color0,
      @NonNull ImageView line1Color0Over, @NonNull FrameLayout line1Color0Root,
      @NonNull ImageView line1Color1, @NonNull ImageView line1Color1Over,
      @NonNull FrameLayout line1Color1Root, @NonNull ImageView line1Color2,
      @NonNull ImageView line1Color2Over, @NonNull FrameLayout line1Color2Root,
      @NonNull ImageView line1Color3, @NonNull ImageView line1Color3Over,
      @NonNull FrameLayout line1Color3Root, @NonNull ImageView line1Color4,
      @NonNull ImageView line1Color4Over, @NonNull FrameLayout line1Color4Root,
      @NonNull ImageView line1Color5, @NonNull ImageView line1Color5Over,
      @NonNull FrameLayout line1Color5Root, @NonNull ImageView line1Color6,
      @NonNull ImageView line1Color6Over, @NonNull FrameLayout line1Color6Root,
      @NonNull ImageView line1Color7, @NonNull ImageView line1Color7Over,
      @NonNull FrameLayout line1Color7Root, @NonNull ImageView line2Color0,
      @NonNull ImageView line2Color0Over, @NonNull FrameLayout line2Color0Root,
      @NonNull ImageView line2Color1, @NonNull ImageView line2Color1Over,
      @NonNull FrameLayout line2Color1Root, @NonNull ImageView line2Color2,
      @NonNull ImageView line2Color2Over, @NonNull FrameLayout line2Color2Root,
      @NonNull ImageView line2Color3, @NonNull ImageView line2Color3Over,
      @NonNull FrameLayout line2Color3Root, @NonNull ImageView line2Color4,
      @NonNull ImageView line2Color4Over, @NonNull FrameLayout line2Color4Root,
      @NonNull ImageView line2Color5, @NonNull ImageView line2Color5Over,
      @NonNull FrameLayout line2Color5Root, @NonNull ImageView line2Color6,
      @NonNull ImageView line2Color6Over, @NonNull FrameLayout line2Color6Root,
      @NonNull ImageView line2Color7, @NonNull ImageView line2Color7Over,
      @NonNull FrameLayout line2Color7Root, @NonNull ImageView line2Color8,
      @NonNull ImageView line2Color8Over, @NonNull FrameLayout line2Color8Root) {
    // The superclass has to be set up first: it keeps the root view and sizes its field-listener
    // storage from _localFieldCount before any field here is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // These are plain reference copies into final fields, so each view stays fixed for the life of
    // this binding, and a re-inflated layout needs a new binding object.
    this.line0Color0 = line0Color0;
    this.line0Color0Over = line0Color0Over;
    this.line0Color0Root = line0Color0Root;
    this.line0Color1 = line0Color1;
    this.line0Color1Over = line0Color1Over;
    this.line0Color1Root = line0Color1Root;
    this.line0Color2 = line0Color2;
    this.line0Color2Over = line0Color2Over;
    this.line0Color2Root = line0Color2Root;
    this.line0Color3 = line0Color3;
    this.line0Color3Over = line0Color3Over;
    this.line0Color3Root = line0Color3Root;
    this.line0Color4 = line0Color4;
    this.line0Color4Over = line0Color4Over;
    this.line0Color4Root = line0Color4Root;
    this.line0Color5 = line0Color5;
    this.line0Color5Over = line0Color5Over;
    this.line0Color5Root = line0Color5Root;
    this.line0Color6 = line0Color6;
    this.line0Color6Over = line0Color6Over;
    this.line0Color6Root = line0Color6Root;
    this.line0Color7 = line0Color7;
    this.line0Color7Over = line0Color7Over;
    this.line0Color7Root = line0Color7Root;
    this.line0Color8 = line0Color8;
    this.line0Color8Over = line0Color8Over;
    this.line0Color8Root = line0Color8Root;
    this.line1Color0 = line1Color0;
    this.line1Color0Over = line1Color0Over;
    this.line1Color0Root = line1Color0Root;
    this.line1Color1 = line1Color1;
    this.line1Color1Over = line1Color1Over;
    this.line1Color1Root = line1Color1Root;
    this.line1Color2 = line1Color2;
    this.line1Color2Over = line1Color2Over;
    this.line1Color2Root = line1Color2Root;
    this.line1Color3 = line1Color3;
    this.line1Color3Over = line1Color3Over;
    this.line1Color3Root = line1Color3Root;
    this.line1Color4 = line1Color4;
    this.line1Color4Over = line1Color4Over;
    this.line1Color4Root = line1Color4Root;
    this.line1Color5 = line1Color5;
    this.line1Color5Over = line1Color5Over;
    this.line1Color5Root = line1Color5Root;
    this.line1Color6 = line1Color6;
    this.line1Color6Over = line1Color6Over;
    this.line1Color6Root = line1Color6Root;
    this.line1Color7 = line1Color7;
    this.line1Color7Over = line1Color7Over;
    this.line1Color7Root = line1Color7Root;
    this.line2Color0 = line2Color0;
    this.line2Color0Over = line2Color0Over;
    this.line2Color0Root = line2Color0Root;
    this.line2Color1 = line2Color1;
    this.line2Color1Over = line2Color1Over;
    this.line2Color1Root = line2Color1Root;
    this.line2Color2 = line2Color2;
    this.line2Color2Over = line2Color2Over;
    this.line2Color2Root = line2Color2Root;
    this.line2Color3 = line2Color3;
    this.line2Color3Over = line2Color3Over;
    this.line2Color3Root = line2Color3Root;
    this.line2Color4 = line2Color4;
    this.line2Color4Over = line2Color4Over;
    this.line2Color4Root = line2Color4Root;
    this.line2Color5 = line2Color5;
    this.line2Color5Over = line2Color5Over;
    this.line2Color5Root = line2Color5Root;
    this.line2Color6 = line2Color6;
    this.line2Color6Over = line2Color6Over;
    this.line2Color6Root = line2Color6Root;
    this.line2Color7 = line2Color7;
    this.line2Color7Over = line2Color7Over;
    this.line2Color7Root = line2Color7Root;
    this.line2Color8 = line2Color8;
    this.line2Color8Over = line2Color8Over;
    this.line2Color8Root = line2Color8Root;
  }

  /**
   * Inflates the layout with no parent, using the process-wide default binding component.
   */
  @NonNull
  public static FragmentColorPicker8Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, so both no-parent paths reach the same
    // inflateInternal call.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentColorPicker8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null as the parent and false for attach. LayoutInflater then creates no layout params
    // from a container, and the caller has to add the returned root to a parent itself.
    return ViewDataBinding.<FragmentColorPicker8Binding>inflateInternal(inflater, R.layout.fragment_color_picker_8, null, false, component);
  }

  /**
   * Inflates with an optional parent: a non-null root supplies the layout params, and attachToRoot
   * decides whether the new view is also added to that root.
   */
  @NonNull
  public static FragmentColorPicker8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes an explicit component; both parent-aware paths end here.
   */
  @NonNull
  @Deprecated
  public static FragmentColorPicker8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal does the inflation and the binding lookup together, keyed by
    // R.layout.fragment_color_picker_8. The layout id has to stay the one this class describes,
    // because the result is typed as FragmentColorPicker8Binding.
    return ViewDataBinding.<FragmentColorPicker8Binding>inflateInternal(inflater, R.layout.fragment_color_picker_8, root, attachToRoot, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_color_picker_8, using the default binding
   * component.
   */
  @NonNull
  public static FragmentColorPicker8Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentColorPicker8Binding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind resolves the binding for this layout id, and the result is
    // cast to this type, so the view passed in must come from fragment_color_picker_8.
    return (FragmentColorPicker8Binding)bind(component, view, R.layout.fragment_color_picker_8);
  }
}
