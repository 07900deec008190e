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
 * Abstract so that the layout's implementation class supplies the view lookup. This class holds
 * only the public view references and the factory methods, and every factory returns this abstract
 * type.
 */
public abstract class FragmentColorPicker4Binding extends ViewDataBinding {
    @NonNull
    public final ImageView line0Color0;

    /**
     * The Over view of a slot is a separate ImageView from the plain color view, so setting the
     * drawable or visibility of one does not change the other.
     */
    @NonNull
    public final ImageView line0Color0Over;

    /**
     * Root is the only field of each slot typed as a FrameLayout. In the implementation's id
     * table, its id gets the lowest of the slot's three binding indices.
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
     * Last slot in declaration order. Both the constructor parameter list and the implementation's
     * bindings array end with this slot's three views.
     */
    @NonNull
    public final ImageView line2Color8;

    @NonNull
    public final ImageView line2Color8Over;

    @NonNull
    public final FrameLayout line2Color8Root;

    protected FragmentColorPicker4Binding(Object _bindingComponent, View _root,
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
        // The superclass records the binding component, the root view and the count of observed
        // local fields before any field here is set.
        super(_bindingComponent, _root, _localFieldCount);
        // Plain assignments with no null check, so the @NonNull promise depends on the caller
        // having found every id in the layout.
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
     * Inflates with the default DataBindingComponent. root supplies layout parameters, and when
     * attachToRoot is true the inflated view is also added to it as a child.
     */
    @NonNull
    public static FragmentColorPicker4Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload so that both paths share one inflateInternal
        // call.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated overload that lets a caller supply its own component object. The non-deprecated
     * overload passes DataBindingUtil.getDefaultComponent() through it.
     */
    @NonNull
    @Deprecated
    public static FragmentColorPicker4Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.fragment_color_picker_4 and returns the binding
        // created for it, typed here as this abstract class.
        return ViewDataBinding.<FragmentColorPicker4Binding>inflateInternal(inflater, R.layout.fragment_color_picker_4, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the root's layout_ attributes are not turned into layout
     * parameters. The caller must attach the returned view itself.
     */
    @NonNull
    public static FragmentColorPicker4Binding inflate(@NonNull LayoutInflater inflater) {
        // Routes through the deprecated two-argument overload with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated no-parent variant that takes an explicit component.
     */
    @NonNull
    @Deprecated
    public static FragmentColorPicker4Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passing null and false gives the same result as the three-argument inflate with no
        // parent and no attach.
        return ViewDataBinding.<FragmentColorPicker4Binding>inflateInternal(inflater, R.layout.fragment_color_picker_4, null, false, component);
    }

    /**
     * Builds a binding for a view already inflated from fragment_color_picker_4, such as an
     * existing fragment root, instead of inflating a new one.
     */
    public static FragmentColorPicker4Binding bind(@NonNull View view) {
        // Uses the default component, as the non-deprecated inflate overloads do.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated bind variant that takes an explicit component.
     */
    @Deprecated
    public static FragmentColorPicker4Binding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind is given the fixed layout id so that the matching binding class is
        // created. The result is cast to this type.
        return (FragmentColorPicker4Binding)bind(component, view, R.layout.fragment_color_picker_4);
    }
}
