/*
 * Holds typed references to the views of the fragment_color_picker_5 layout: 78 final fields
 * arranged as 26 cells over three rows, with row 0 holding cells 0 to 8, row 1 cells 0 to 7 and
 * row 2 cells 0 to 8. Each cell is a trio of a colour ImageView, a second ImageView suffixed Over
 * and a FrameLayout suffixed Root. The fields are set once in the protected constructor, which a
 * concrete subclass calls after it has located the views, so callers only read them. The static
 * inflate and bind methods are the entry points: inflate builds a new view tree from the layout,
 * while bind attaches to a tree that already exists. Both pass the layout resource id to
 * ViewDataBinding's shared helpers, and they use DataBindingUtil's default component when no
 * component is given.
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
 * Abstract, so an instance always comes from a subclass; the ViewDataBinding base keeps the root
 * view and the binding component passed through super, and this class adds only the view fields.
 */
public abstract class FragmentColorPicker5Binding extends ViewDataBinding {
  /**
   * Row 0, cell 0, colour view; every cell below repeats the same trio in the same order of
   * colour, Over and Root, and each field is final, so it cannot be reassigned after construction.
   */
  @NonNull
  public final ImageView line0Color0;

  @NonNull
  public final ImageView line0Color0Over;

  @NonNull
  public final FrameLayout line0Color0Root;

  @NonNull
  public final ImageView line0Color1;

  @NonNull
  public final ImageView line0Color1Over;

  @NonNull
  public final FrameLayout line0Color1Root;

  @NonNull
  public final ImageView line0Color2;

  @NonNull
  public final ImageView line0Color2Over;

  @NonNull
  public final FrameLayout line0Color2Root;

  @NonNull
  public final ImageView line0Color3;

  @NonNull
  public final ImageView line0Color3Over;

  @NonNull
  public final FrameLayout line0Color3Root;

  @NonNull
  public final ImageView line0Color4;

  @NonNull
  public final ImageView line0Color4Over;

  @NonNull
  public final FrameLayout line0Color4Root;

  @NonNull
  public final ImageView line0Color5;

  @NonNull
  public final ImageView line0Color5Over;

  @NonNull
  public final FrameLayout line0Color5Root;

  @NonNull
  public final ImageView line0Color6;

  @NonNull
  public final ImageView line0Color6Over;

  @NonNull
  public final FrameLayout line0Color6Root;

  @NonNull
  public final ImageView line0Color7;

  @NonNull
  public final ImageView line0Color7Over;

  @NonNull
  public final FrameLayout line0Color7Root;

  @NonNull
  public final ImageView line0Color8;

  @NonNull
  public final ImageView line0Color8Over;

  @NonNull
  public final FrameLayout line0Color8Root;

  /**
   * Row 1 stops at cell 7, one cell short of rows 0 and 2, so code that walks the rows by index
   * must not assume nine cells in each row.
   */
  @NonNull
  public final ImageView line1Color0;

  @NonNull
  public final ImageView line1Color0Over;

  @NonNull
  public final FrameLayout line1Color0Root;

  @NonNull
  public final ImageView line1Color1;

  @NonNull
  public final ImageView line1Color1Over;

  @NonNull
  public final FrameLayout line1Color1Root;

  @NonNull
  public final ImageView line1Color2;

  @NonNull
  public final ImageView line1Color2Over;

  @NonNull
  public final FrameLayout line1Color2Root;

  @NonNull
  public final ImageView line1Color3;

  @NonNull
  public final ImageView line1Color3Over;

  @NonNull
  public final FrameLayout line1Color3Root;

  @NonNull
  public final ImageView line1Color4;

  @NonNull
  public final ImageView line1Color4Over;

  @NonNull
  public final FrameLayout line1Color4Root;

  @NonNull
  public final ImageView line1Color5;

  @NonNull
  public final ImageView line1Color5Over;

  @NonNull
  public final FrameLayout line1Color5Root;

  @NonNull
  public final ImageView line1Color6;

  @NonNull
  public final ImageView line1Color6Over;

  @NonNull
  public final FrameLayout line1Color6Root;

  @NonNull
  public final ImageView line1Color7;

  @NonNull
  public final ImageView line1Color7Over;

  @NonNull
  public final FrameLayout line1Color7Root;

  /**
   * Row 2 goes back to nine cells, 0 through 8, giving 9 + 8 + 9 = 26 cells and 78 views in all.
   */
  @NonNull
  public final ImageView line2Color0;

  @NonNull
  public final ImageView line2Color0Over;

  @NonNull
  public final FrameLayout line2Color0Root;

  @NonNull
  public final ImageView line2Color1;

  @NonNull
  public final ImageView line2Color1Over;

  @NonNull
  public final FrameLayout line2Color1Root;

  @NonNull
  public final ImageView line2Color2;

  @NonNull
  public final ImageView line2Color2Over;

  @NonNull
  public final FrameLayout line2Color2Root;

  @NonNull
  public final ImageView line2Color3;

  @NonNull
  public final ImageView line2Color3Over;

  @NonNull
  public final FrameLayout line2Color3Root;

  @NonNull
  public final ImageView line2Color4;

  @NonNull
  public final ImageView line2Color4Over;

  @NonNull
  public final FrameLayout line2Color4Root;

  @NonNull
  public final ImageView line2Color5;

  @NonNull
  public final ImageView line2Color5Over;

  @NonNull
  public final FrameLayout line2Color5Root;

  @NonNull
  public final ImageView line2Color6;

  @NonNull
  public final ImageView line2Color6Over;

  @NonNull
  public final FrameLayout line2Color6Root;

  @NonNull
  public final ImageView line2Color7;

  @NonNull
  public final ImageView line2Color7Over;

  @NonNull
  public final FrameLayout line2Color7Root;

  @NonNull
  public final ImageView line2Color8;

  @NonNull
  public final ImageView line2Color8Over;

  @NonNull
  public final FrameLayout line2Color8Root;

  /**
   * Takes the views by position, in the same row-by-row order as the fields, three per cell as
   * colour, Over, Root; swapping two arguments of the same type would still compile but bind the
   * wrong view, so a caller must keep this order exactly.
   */
  protected FragmentColorPicker5Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView line0Color0, ImageView line0Color0Over, FrameLayout line0Color0Root,
      ImageView line0Color1, ImageView line0Color1Over, FrameLayout line0Color1Root,
      ImageView line0Color2, ImageView line0Color2Over, FrameLayout line0Color2Root,
      ImageView line0Color3, ImageView line0Color3Over, FrameLayout line0Color3Root,
      ImageView line0Color4, ImageView line0Color4Over, FrameLayout line0Color4Root,
      ImageView line0Color5, ImageView line0Color5Over, FrameLayout line0Color5Root,
      ImageView line0Color6, ImageView line0Color6Over, FrameLayout line0Color6Root,
      ImageView line0Color7, ImageView line0Color7Over, FrameLayout line0Color7Root,
      ImageView line0Color8, ImageView line0Color8Over, FrameLayout line0Color8Root,
      ImageView line1Color0, ImageView line1Color0Over, FrameLayout line1Color0Root,
      ImageView line1Color1, ImageView line1Color1Over, FrameLayout line1Color1Root,
      ImageView line1Color2, ImageView line1Color2Over, FrameLayout line1Color2Root,
      ImageView line1Color3, ImageView line1Color3Over, FrameLayout line1Color3Root,
      ImageView line1Color4, ImageView line1Color4Over, FrameLayout line1Color4Root,
      ImageView line1Color5, ImageView line1Color5Over, FrameLayout line1Color5Root,
      ImageView line1Color6, ImageView line1Color6Over, FrameLayout line1Color6Root,
      ImageView line1Color7, ImageView line1Color7Over, FrameLayout line1Color7Root,
      ImageView line2Color0, ImageView line2Color0Over, FrameLayout line2Color0Root,
      ImageView line2Color1, ImageView line2Color1Over, FrameLayout line2Color1Root,
      ImageView line2Color2, ImageView line2Color2Over, FrameLayout line2Color2Root,
      ImageView line2Color3, ImageView line2Color3Over, FrameLayout line2Color3Root,
      ImageView line2Color4, ImageView line2Color4Over, FrameLayout line2Color4Root,
      ImageView line2Color5, ImageView line2Color5Over, FrameLayout line2Color5Root,
      ImageView line2Color6, ImageView line2Color6Over, FrameLayout line2Color6Root,
      ImageView line2Color7, ImageView line2Color7Over, FrameLayout line2Color7Root,
      ImageView line2Color8, ImageView line2Color8Over, FrameLayout line2Color8Root) {
    // Java requires the base constructor to run first; it records the binding component, the root
    // view and the number of observable local fields the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    // Plain copies of each argument, with no checks or reordering, so each field holds exactly the
    // view the caller passed in that position.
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
   * Shortest form, which delegates to the two-argument overload with DataBindingUtil's default
   * component, so the new tree has no parent and is not attached to one.
   */
  @NonNull
  public static FragmentColorPicker5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentColorPicker5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent set to false inflates the layout without a container, so
    // no layout params from a parent are applied; use the parent overload when the result is meant
    // to go into a ViewGroup.
    return ViewDataBinding.<FragmentColorPicker5Binding>inflateInternal(inflater, R.layout.fragment_color_picker_5, null, false, component);
  }

  /**
   * Use this overload when a container is known; passing true for attachToParent adds the inflated
   * root to that parent straight away.
   */
  @NonNull
  public static FragmentColorPicker5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentColorPicker5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Every inflate overload ends either here or in the two-argument form, and both call
    // inflateInternal with the same layout id, so if the layout resource changes these two lines
    // must change together.
    return ViewDataBinding.<FragmentColorPicker5Binding>inflateInternal(inflater, R.layout.fragment_color_picker_5, parent, attachToParent, component);
  }

  /**
   * For a view tree that was inflated elsewhere; it binds that tree with the default component.
   */
  public static FragmentColorPicker5Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentColorPicker5Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base helper which layout the view came from, and the result is cast
    // because the helper returns the base binding type.
    return (FragmentColorPicker5Binding)bind(component, view, R.layout.fragment_color_picker_5);
  }
}
