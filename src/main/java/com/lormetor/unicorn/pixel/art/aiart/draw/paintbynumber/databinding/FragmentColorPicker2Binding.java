/*
 * Declares the typed view handles for the colour picker layout `R.layout.fragment_color_picker_2`,
 * which holds three rows of colour slots. Row 0 and row 2 have nine slots each (0 to 8) and row 1
 * has eight (0 to 7), so there are 26 slots. Each slot exposes three views: a FrameLayout root, an
 * ImageView for the colour, and an overlay ImageView. The static `inflate` and `bind` factories
 * route through `ViewDataBinding`, which builds the concrete subclass and hands every view to the
 * protected constructor, where it is stored in a public final field. Callers then reach views
 * through these fields instead of looking up ids.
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
 * Abstract so the static factories can return this type while `ViewDataBinding` picks the concrete
 * subclass tied to the layout id; the instance holds 78 view fields (26 slots times 3).
 */
public abstract class FragmentColorPicker2Binding extends ViewDataBinding {
    /**
     * Row 0, slot 0, colour image; every slot repeats the same trio (image, `Over`, `Root`), and
     * row 0 runs through slot 8.
     */
    @NonNull
    public final ImageView line0Color0;

    /**
     * Overlay image of row 0 slot 0, a separate view from `line0Color0`, so callers can toggle or
     * tint it without touching the colour image.
     */
    @NonNull
    public final ImageView line0Color0Over;

    /**
     * FrameLayout that contains slot 0 of row 0; the image and overlay fields of this slot are
     * views inside it in the layout.
     */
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
     * Row 1 starts here and stops at slot 7, so code that loops over slots must not assume nine
     * per row; referring to `line1Color8` would not compile.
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
     * Row 2 starts here and, like row 0, runs slots 0 through 8.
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

    /**
     * Last slot of the last row; its trio closes the field list, matching the final three
     * constructor parameters.
     */
    @NonNull
    public final ImageView line2Color8;

    @NonNull
    public final ImageView line2Color8Over;

    @NonNull
    public final FrameLayout line2Color8Root;

    /**
     * Takes the binding component, the root view, the count of observed local fields, then all 78
     * views in slot order (image, overlay, root per slot). A subclass must pass them in exactly
     * this order, because a swap would leave a field pointing at the wrong view while its type
     * still matches, since most parameters are ImageView.
     */
    protected FragmentColorPicker2Binding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView line0Color0, ImageView line0Color0Over,
            FrameLayout line0Color0Root, ImageView line0Color1, ImageView line0Color1Over,
            FrameLayout line0Color1Root, ImageView line0Color2, ImageView line0Color2Over,
            FrameLayout line0Color2Root, ImageView line0Color3, ImageView line0Color3Over,
            FrameLayout line0Color3Root, ImageView line0Color4, ImageView line0Color4Over,
            FrameLayout line0Color4Root, ImageView line0Color5, ImageView line0Color5Over,
            FrameLayout line0Color5Root, ImageView line0Color6, ImageView line0Color6Over,
            FrameLayout line0Color6Root, ImageView line0Color7, ImageView line0Color7Over,
            FrameLayout line0Color7Root, ImageView line0Color8, ImageView line0Color8Over,
            FrameLayout line0Color8Root, ImageView line1Color0, ImageView line1Color0Over,
            FrameLayout line1Color0Root, ImageView line1Color1, ImageView line1Color1Over,
            FrameLayout line1Color1Root, ImageView line1Color2, ImageView line1Color2Over,
            FrameLayout line1Color2Root, ImageView line1Color3, ImageView line1Color3Over,
            FrameLayout line1Color3Root, ImageView line1Color4, ImageView line1Color4Over,
            FrameLayout line1Color4Root, ImageView line1Color5, ImageView line1Color5Over,
            FrameLayout line1Color5Root, ImageView line1Color6, ImageView line1Color6Over,
            FrameLayout line1Color6Root, ImageView line1Color7, ImageView line1Color7Over,
            FrameLayout line1Color7Root, ImageView line2Color0, ImageView line2Color0Over,
            FrameLayout line2Color0Root, ImageView line2Color1, ImageView line2Color1Over,
            FrameLayout line2Color1Root, ImageView line2Color2, ImageView line2Color2Over,
            FrameLayout line2Color2Root, ImageView line2Color3, ImageView line2Color3Over,
            FrameLayout line2Color3Root, ImageView line2Color4, ImageView line2Color4Over,
            FrameLayout line2Color4Root, ImageView line2Color5, ImageView line2Color5Over,
            FrameLayout line2Color5Root, ImageView line2Color6, ImageView line2Color6Over,
            FrameLayout line2Color6Root, ImageView line2Color7, ImageView line2Color7Over,
            FrameLayout line2Color7Root, ImageView line2Color8, ImageView line2Color8Over,
            FrameLayout line2Color8Root) {
        // The base constructor must run first; it keeps the component and root and sizes the
        // local-field tracking from `_localFieldCount`.
        super(_bindingComponent, _root, _localFieldCount);
        // Plain reference copies: each field keeps the view instance the subclass resolved, so
        // later changes to a view through a field are visible on screen.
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
     * Inflates the layout under `root` using the process-wide default binding component; with
     * `attachToRoot` false, `root` only supplies layout parameters.
     */
    @NonNull
    public static FragmentColorPicker2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload so the layout id is named in one place per
        // inflation path.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Component-taking variant; `component` is forwarded unchanged, and null is accepted as the
     * annotation allows.
     */
    @NonNull
    @Deprecated
    public static FragmentColorPicker2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // `inflateInternal` inflates `fragment_color_picker_2` and returns the binding subclass
        // registered for that layout, typed here by the explicit generic argument.
        return ViewDataBinding.<FragmentColorPicker2Binding>inflateInternal(inflater, R.layout.fragment_color_picker_2, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, giving a detached view tree whose root has no parent layout
     * parameters until it is added somewhere.
     */
    @NonNull
    public static FragmentColorPicker2Binding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component, the same as the three-argument overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Parentless inflation with a caller-supplied component.
     */
    @NonNull
    @Deprecated
    public static FragmentColorPicker2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passing `null` and `false` means the inflated root is never attached; the caller must
        // add `getRoot()` to a parent itself.
        return ViewDataBinding.<FragmentColorPicker2Binding>inflateInternal(inflater, R.layout.fragment_color_picker_2, null, false, component);
    }

    /**
     * Wraps a view tree that has already been inflated from this layout, for example by a
     * fragment, instead of inflating a new one.
     */
    public static FragmentColorPicker2Binding bind(@NonNull View view) {
        // Falls back to the default component, like the parameterless `inflate` paths.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Explicit-component form of `bind`; the view must come from this layout, since the lookup is
     * keyed on the layout id.
     */
    @Deprecated
    public static FragmentColorPicker2Binding bind(@NonNull View view,
            @Nullable Object component) {
        // The inherited `bind` returns a general `ViewDataBinding`, so the cast narrows it to this
        // type; it resolves through the layout id `fragment_color_picker_2`.
        return (FragmentColorPicker2Binding)bind(component, view, R.layout.fragment_color_picker_2);
    }
}
