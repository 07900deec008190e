/*
 * Holds direct references to the views of the fragment_color_picker_1 layout, so callers reach
 * each color cell through a field instead of searching the view tree by id. The static inflate and
 * bind methods are the entry points. They pass R.layout.fragment_color_picker_1 and a binding
 * component to ViewDataBinding, which returns an instance of a concrete subclass (this class is
 * abstract), and that subclass hands the views to the constructor here. By name, the views form
 * rows line0 to line7, and each cell in a row is a trio: a plain ImageView, an ImageView ending in
 * Over, and a FrameLayout ending in Root. Rows 0, 2, 4 and 6 have nine cells (Color0 to Color8),
 * while rows 1, 3, 5 and 7 add a tenth cell, Color00, giving 76 cells and 228 views.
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
 * Because the class is abstract, a caller always holds an instance of some subclass, but
 * everything the caller can reach directly is declared here: the public final view fields and the
 * static inflate and bind factories at the end.
 */
public abstract class FragmentColorPicker1Binding extends ViewDataBinding {

    /**
     * Takes the three values ViewDataBinding needs, then 228 views in a fixed positional order,
     * row by row, so the list has 3 + 228 = 231 parameters. Every view parameter is an ImageView
     * or a FrameLayout, so two views passed in the wrong position still compile and silently wire
     * the wrong view to a field. The caller's argument order and this parameter list must
     * therefore change together whenever a cell is added to or removed from the layout.
     */
    protected FragmentColorPicker1Binding(Object _bindingComponent, View _root, int _localFieldCount, ImageView line0Color0, ImageView line0Color0Over, FrameLayout line0Color0Root, ImageView line0Color1, ImageView line0Color1Over, FrameLayout line0Color1Root, ImageView line0Color2, ImageView line0Color2Over, FrameLayout line0Color2Root, ImageView line0Color3, ImageView line0Color3Over, FrameLayout line0Color3Root, ImageView line0Color4, ImageView line0Color4Over, FrameLayout line0Color4Root, ImageView line0Color5, ImageView line0Color5Over, FrameLayout line0Color5Root, ImageView line0Color6, ImageView line0Color6Over, FrameLayout line0Color6Root, ImageView line0Color7, ImageView line0Color7Over, FrameLayout line0Color7Root, ImageView line0Color8, ImageView line0Color8Over, FrameLayout line0Color8Root, ImageView line1Color0, ImageView line1Color00, ImageView line1Color00Over, FrameLayout line1Color00Root, ImageView line1Color0Over, FrameLayout line1Color0Root, ImageView line1Color1, ImageView line1Color1Over, FrameLayout line1Color1Root, ImageView line1Color2, ImageView line1Color2Over, FrameLayout line1Color2Root, ImageView line1Color3, ImageView line1Color3Over, FrameLayout line1Color3Root, ImageView line1Color4, ImageView line1Color4Over, FrameLayout line1Color4Root, ImageView line1Color5, ImageView line1Color5Over, FrameLayout line1Color5Root, ImageView line1Color6, ImageView line1Color6Over, FrameLayout line1Color6Root, ImageView line1Color7, ImageView line1Color7Over, FrameLayout line1Color7Root, ImageView line1Color8, ImageView line1Color8Over, FrameLayout line1Color8Root, ImageView line2Color0, ImageView line2Color0Over, FrameLayout line2Color0Root, ImageView line2Color1, ImageView line2Color1Over, FrameLayout line2Color1Root, ImageView line2Color2, ImageView line2Color2Over, FrameLayout line2Color2Root, ImageView line2Color3, ImageView line2Color3Over, FrameLayout line2Color3Root, ImageView line2Color4, ImageView line2Color4Over, FrameLayout line2Color4Root, ImageView line2Color5, ImageView line2Color5Over, FrameLayout line2Color5Root, ImageView line2Color6, ImageView line2Color6Over, FrameLayout line2Color6Root, ImageView line2Color7, ImageView line2Color7Over, FrameLayout line2Color7Root, ImageView line2Color8, ImageView line2Color8Over, FrameLayout line2Color8Root, ImageView line3Color0, ImageView line3Color00, ImageView line3Color00Over, FrameLayout line3Color00Root, ImageView line3Color0Over, FrameLayout line3Color0Root, ImageView line3Color1, ImageView line3Color1Over, FrameLayout line3Color1Root, ImageView line3Color2, ImageView line3Color2Over, FrameLayout line3Color2Root, ImageView line3Color3, ImageView line3Color3Over, FrameLayout line3Color3Root, ImageView line3Color4, ImageView line3Color4Over, FrameLayout line3Color4Root, ImageView line3Color5, ImageView line3Color5Over, FrameLayout line3Color5Root, ImageView line3Color6, ImageView line3Color6Over, FrameLayout line3Color6Root, ImageView line3Color7, ImageView line3Color7Over, FrameLayout line3Color7Root, ImageView line3Color8, ImageView line3Color8Over, FrameLayout line3Color8Root, ImageView line4Color0, ImageView line4Color0Over, FrameLayout line4Color0Root, ImageView line4Color1, ImageView line4Color1Over, FrameLayout line4Color1Root, ImageView line4Color2, ImageView line4Color2Over, FrameLayout line4Color2Root, ImageView line4Color3, ImageView line4Color3Over, FrameLayout line4Color3Root, ImageView line4Color4, ImageView line4Color4Over, FrameLayout line4Color4Root, ImageView line4Color5, ImageView line4Color5Over, FrameLayout line4Color5Root, ImageView line4Color6, ImageView line4Color6Over, FrameLayout line4Color6Root, ImageView line4Color7, ImageView line4Color7Over, FrameLayout line4Color7Root, ImageView line4Color8, ImageView line4Color8Over, FrameLayout line4Color8Root, ImageView line5Color0, ImageView line5Color00, ImageView line5Color00Over, FrameLayout line5Color00Root, ImageView line5Color0Over, FrameLayout line5Color0Root, ImageView line5Color1, ImageView line5Color1Over, FrameLayout line5Color1Root, ImageView line5Color2, ImageView line5Color2Over, FrameLayout line5Color2Root, ImageView line5Color3, ImageView line5Color3Over, FrameLayout line5Color3Root, ImageView line5Color4, ImageView line5Color4Over, FrameLayout line5Color4Root, ImageView line5Color5, ImageView line5Color5Over, FrameLayout line5Color5Root, ImageView line5Color6, ImageView line5Color6Over, FrameLayout line5Color6Root, ImageView line5Color7, ImageView line5Color7Over, FrameLayout line5Color7Root, ImageView line5Color8, ImageView line5Color8Over, FrameLayout line5Color8Root, ImageView line6Color0, ImageView line6Color0Over, FrameLayout line6Color0Root, ImageView line6Color1, ImageView line6Color1Over, FrameLayout line6Color1Root, ImageView line6Color2, ImageView line6Color2Over, FrameLayout line6Color2Root, ImageView line6Color3, ImageView line6Color3Over, FrameLayout line6Color3Root, ImageView line6Color4, ImageView line6Color4Over, FrameLayout line6Color4Root, ImageView line6Color5, ImageView line6Color5Over, FrameLayout line6Color5Root, ImageView line6Color6, ImageView line6Color6Over, FrameLayout line6Color6Root, ImageView line6Color7, ImageView line6Color7Over, FrameLayout line6Color7Root, ImageView line6Color8, ImageView line6Color8Over, FrameLayout line6Color8Root, ImageView line7Color0, ImageView line7Color00, ImageView line7Color00Over, FrameLayout line7Color00Root, ImageView line7Color0Over, FrameLayout line7Color0Root, ImageView line7Color1, ImageView line7Color1Over, FrameLayout line7Color1Root, ImageView line7Color2, ImageView line7Color2Over, FrameLayout line7Color2Root, ImageView line7Color3, ImageView line7Color3Over, FrameLayout line7Color3Root, ImageView line7Color4, ImageView line7Color4Over, FrameLayout line7Color4Root, ImageView line7Color5, ImageView line7Color5Over, FrameLayout line7Color5Root, ImageView line7Color6, ImageView line7Color6Over, FrameLayout line7Color6Root, ImageView line7Color7, ImageView line7Color7Over, FrameLayout line7Color7Root, ImageView line7Color8, ImageView line7Color8Over, FrameLayout line7Color8Root) {
        // Java requires the super call to come first. The binding component, root view and local
        // field count go to ViewDataBinding unchanged, and this class reads none of them again.
        super(_bindingComponent, _root, _localFieldCount);
        // Row 0 has nine cells, Color0 to Color8, and each cell is assigned as image, Over, then
        // Root, so this block makes 9 × 3 = 27 assignments in cell order.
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
        // Row 1 has ten cells and is not in plain cell order. The Color00 trio comes right after
        // line1Color0 and before line1Color0Over, so line1Color0 and line1Color00 are adjacent
        // ImageView parameters and swapping them would compile without error. The block makes 10 ×
        // 3 = 30 assignments.
        this.line1Color0 = line1Color0;
        this.line1Color00 = line1Color00;
        this.line1Color00Over = line1Color00Over;
        this.line1Color00Root = line1Color00Root;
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
        this.line1Color8 = line1Color8;
        this.line1Color8Over = line1Color8Over;
        this.line1Color8Root = line1Color8Root;
        // Row 2 goes back to nine cells in plain image, Over, Root order, the same shape as row 0,
        // with 27 assignments.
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
        // Row 3 has the row 1 shape: the Color00 trio is placed between line3Color0 and
        // line3Color0Over, giving ten cells and 30 assignments.
        this.line3Color0 = line3Color0;
        this.line3Color00 = line3Color00;
        this.line3Color00Over = line3Color00Over;
        this.line3Color00Root = line3Color00Root;
        this.line3Color0Over = line3Color0Over;
        this.line3Color0Root = line3Color0Root;
        this.line3Color1 = line3Color1;
        this.line3Color1Over = line3Color1Over;
        this.line3Color1Root = line3Color1Root;
        this.line3Color2 = line3Color2;
        this.line3Color2Over = line3Color2Over;
        this.line3Color2Root = line3Color2Root;
        this.line3Color3 = line3Color3;
        this.line3Color3Over = line3Color3Over;
        this.line3Color3Root = line3Color3Root;
        this.line3Color4 = line3Color4;
        this.line3Color4Over = line3Color4Over;
        this.line3Color4Root = line3Color4Root;
        this.line3Color5 = line3Color5;
        this.line3Color5Over = line3Color5Over;
        this.line3Color5Root = line3Color5Root;
        this.line3Color6 = line3Color6;
        this.line3Color6Over = line3Color6Over;
        this.line3Color6Root = line3Color6Root;
        this.line3Color7 = line3Color7;
        this.line3Color7Over = line3Color7Over;
        this.line3Color7Root = line3Color7Root;
        this.line3Color8 = line3Color8;
        this.line3Color8Over = line3Color8Over;
        this.line3Color8Root = line3Color8Root;
        // Row 4 has nine cells in plain order, like rows 0 and 2.
        this.line4Color0 = line4Color0;
        this.line4Color0Over = line4Color0Over;
        this.line4Color0Root = line4Color0Root;
        this.line4Color1 = line4Color1;
        this.line4Color1Over = line4Color1Over;
        this.line4Color1Root = line4Color1Root;
        this.line4Color2 = line4Color2;
        this.line4Color2Over = line4Color2Over;
        this.line4Color2Root = line4Color2Root;
        this.line4Color3 = line4Color3;
        this.line4Color3Over = line4Color3Over;
        this.line4Color3Root = line4Color3Root;
        this.line4Color4 = line4Color4;
        this.line4Color4Over = line4Color4Over;
        this.line4Color4Root = line4Color4Root;
        this.line4Color5 = line4Color5;
        this.line4Color5Over = line4Color5Over;
        this.line4Color5Root = line4Color5Root;
        this.line4Color6 = line4Color6;
        this.line4Color6Over = line4Color6Over;
        this.line4Color6Root = line4Color6Root;
        this.line4Color7 = line4Color7;
        this.line4Color7Over = line4Color7Over;
        this.line4Color7Root = line4Color7Root;
        this.line4Color8 = line4Color8;
        this.line4Color8Over = line4Color8Over;
        this.line4Color8Root = line4Color8Root;
        // Row 5 has ten cells, with Color00 interleaved after line5Color0 in the same way as rows
        // 1 and 3.
        this.line5Color0 = line5Color0;
        this.line5Color00 = line5Color00;
        this.line5Color00Over = line5Color00Over;
        this.line5Color00Root = line5Color00Root;
        this.line5Color0Over = line5Color0Over;
        this.line5Color0Root = line5Color0Root;
        this.line5Color1 = line5Color1;
        this.line5Color1Over = line5Color1Over;
        this.line5Color1Root = line5Color1Root;
        this.line5Color2 = line5Color2;
        this.line5Color2Over = line5Color2Over;
        this.line5Color2Root = line5Color2Root;
        this.line5Color3 = line5Color3;
        this.line5Color3Over = line5Color3Over;
        this.line5Color3Root = line5Color3Root;
        this.line5Color4 = line5Color4;
        this.line5Color4Over = line5Color4Over;
        this.line5Color4Root = line5Color4Root;
        this.line5Color5 = line5Color5;
        this.line5Color5Over = line5Color5Over;
        this.line5Color5Root = line5Color5Root;
        this.line5Color6 = line5Color6;
        this.line5Color6Over = line5Color6Over;
        this.line5Color6Root = line5Color6Root;
        this.line5Color7 = line5Color7;
        this.line5Color7Over = line5Color7Over;
        this.line5Color7Root = line5Color7Root;
        this.line5Color8 = line5Color8;
        this.line5Color8Over = line5Color8Over;
        this.line5Color8Root = line5Color8Root;
        // Row 6 has nine cells in plain order and is the last of the nine-cell rows.
        this.line6Color0 = line6Color0;
        this.line6Color0Over = line6Color0Over;
        this.line6Color0Root = line6Color0Root;
        this.line6Color1 = line6Color1;
        this.line6Color1Over = line6Color1Over;
        this.line6Color1Root = line6Color1Root;
        this.line6Color2 = line6Color2;
        this.line6Color2Over = line6Color2Over;
        this.line6Color2Root = line6Color2Root;
        this.line6Color3 = line6Color3;
        this.line6Color3Over = line6Color3Over;
        this.line6Color3Root = line6Color3Root;
        this.line6Color4 = line6Color4;
        this.line6Color4Over = line6Color4Over;
        this.line6Color4Root = line6Color4Root;
        this.line6Color5 = line6Color5;
        this.line6Color5Over = line6Color5Over;
        this.line6Color5Root = line6Color5Root;
        this.line6Color6 = line6Color6;
        this.line6Color6Over = line6Color6Over;
        this.line6Color6Root = line6Color6Root;
        this.line6Color7 = line6Color7;
        this.line6Color7Over = line6Color7Over;
        this.line6Color7Root = line6Color7Root;
        this.line6Color8 = line6Color8;
        this.line6Color8Over = line6Color8Over;
        this.line6Color8Root = line6Color8Root;
        // Row 7 is the last row and has ten cells with the interleaved Color00 trio. Across all
        // rows the constructor makes 4 × 27 + 4 × 30 = 228 assignments.
        this.line7Color0 = line7Color0;
        this.line7Color00 = line7Color00;
        this.line7Color00Over = line7Color00Over;
        this.line7Color00Root = line7Color00Root;
        this.line7Color0Over = line7Color0Over;
        this.line7Color0Root = line7Color0Root;
        this.line7Color1 = line7Color1;
        this.line7Color1Over = line7Color1Over;
        this.line7Color1Root = line7Color1Root;
        this.line7Color2 = line7Color2;
        this.line7Color2Over = line7Color2Over;
        this.line7Color2Root = line7Color2Root;
        this.line7Color3 = line7Color3;
        this.line7Color3Over = line7Color3Over;
        this.line7Color3Root = line7Color3Root;
        this.line7Color4 = line7Color4;
        this.line7Color4Over = line7Color4Over;
        this.line7Color4Root = line7Color4Root;
        this.line7Color5 = line7Color5;
        this.line7Color5Over = line7Color5Over;
        this.line7Color5Root = line7Color5Root;
        this.line7Color6 = line7Color6;
        this.line7Color6Over = line7Color6Over;
        this.line7Color6Root = line7Color6Root;
        this.line7Color7 = line7Color7;
        this.line7Color7Over = line7Color7Over;
        this.line7Color7Root = line7Color7Root;
        this.line7Color8 = line7Color8;
        this.line7Color8Over = line7Color8Over;
        // Each field is final, so Java requires it to be assigned exactly once here, and the
        // reference stays fixed for the life of the binding. A new cell in the layout needs a new
        // parameter, a new assignment and a new field, all in matching positions.
        this.line7Color8Root = line7Color8Root;
    }

    /**
     * Callers read these public fields directly. Because the fields are final, code outside the
     * constructor cannot point a field at a different view, and using other views means creating a
     * new binding.
     */
    public final ImageView line0Color0;

    /**
     * Shares the line0Color0 prefix with line0Color0 and line0Color0Root. Together the three form
     * one cell, and every cell below follows the same image, Over, Root naming.
     */
    public final ImageView line0Color0Over;

    /**
     * Of the three fields in a cell, only this one is a FrameLayout, which is a ViewGroup. It is
     * therefore the only field in the cell whose type can hold child views.
     */
    public final FrameLayout line0Color0Root;

    public final ImageView line0Color1;

    public final ImageView line0Color1Over;

    public final FrameLayout line0Color1Root;

    public final ImageView line0Color2;

    public final ImageView line0Color2Over;

    public final FrameLayout line0Color2Root;

    public final ImageView line0Color3;

    public final ImageView line0Color3Over;

    public final FrameLayout line0Color3Root;

    public final ImageView line0Color4;

    public final ImageView line0Color4Over;

    public final FrameLayout line0Color4Root;

    public final ImageView line0Color5;

    public final ImageView line0Color5Over;

    public final FrameLayout line0Color5Root;

    public final ImageView line0Color6;

    public final ImageView line0Color6Over;

    public final FrameLayout line0Color6Root;

    public final ImageView line0Color7;

    public final ImageView line0Color7Over;

    public final FrameLayout line0Color7Root;

    /**
     * Color8 is the last cell of row 0. Rows 0, 2, 4 and 6 all end at this index with nine cells.
     */
    public final ImageView line0Color8;

    public final ImageView line0Color8Over;

    public final FrameLayout line0Color8Root;

    /**
     * Row 1 starts here. Its fields are declared in the same interleaved order as the constructor
     * parameters: Color0, then the whole Color00 trio, then the rest of Color0.
     */
    public final ImageView line1Color0;

    /**
     * Color00 appears only in the odd rows 1, 3, 5 and 7. Code that walks the cells row by row
     * cannot assume a fixed count per row, because the even rows have no field at this position.
     */
    public final ImageView line1Color00;

    public final ImageView line1Color00Over;

    /**
     * The Root of the extra cell, declared before line1Color0Over even though its name sorts after
     * it.
     */
    public final FrameLayout line1Color00Root;

    public final ImageView line1Color0Over;

    public final FrameLayout line1Color0Root;

    public final ImageView line1Color1;

    public final ImageView line1Color1Over;

    public final FrameLayout line1Color1Root;

    public final ImageView line1Color2;

    public final ImageView line1Color2Over;

    public final FrameLayout line1Color2Root;

    public final ImageView line1Color3;

    public final ImageView line1Color3Over;

    public final FrameLayout line1Color3Root;

    public final ImageView line1Color4;

    public final ImageView line1Color4Over;

    public final FrameLayout line1Color4Root;

    public final ImageView line1Color5;

    public final ImageView line1Color5Over;

    public final FrameLayout line1Color5Root;

    public final ImageView line1Color6;

    public final ImageView line1Color6Over;

    public final FrameLayout line1Color6Root;

    public final ImageView line1Color7;

    public final ImageView line1Color7Over;

    public final FrameLayout line1Color7Root;

    /**
     * Row 1 ends with Color8 like every row, so the extra cell adds to the front of the row rather
     * than the end, and the numbered cells keep the same names in all eight rows.
     */
    public final ImageView line1Color8;

    public final ImageView line1Color8Over;

    public final FrameLayout line1Color8Root;

    /**
     * Row 2 has nine cells with no Color00, matching row 0 index for index.
     */
    public final ImageView line2Color0;

    public final ImageView line2Color0Over;

    public final FrameLayout line2Color0Root;

    public final ImageView line2Color1;

    public final ImageView line2Color1Over;

    public final FrameLayout line2Color1Root;

    public final ImageView line2Color2;

    public final ImageView line2Color2Over;

    public final FrameLayout line2Color2Root;

    public final ImageView line2Color3;

    public final ImageView line2Color3Over;

    public final FrameLayout line2Color3Root;

    public final ImageView line2Color4;

    public final ImageView line2Color4Over;

    public final FrameLayout line2Color4Root;

    public final ImageView line2Color5;

    public final ImageView line2Color5Over;

    public final FrameLayout line2Color5Root;

    public final ImageView line2Color6;

    public final ImageView line2Color6Over;

    public final FrameLayout line2Color6Root;

    public final ImageView line2Color7;

    public final ImageView line2Color7Over;

    public final FrameLayout line2Color7Root;

    public final ImageView line2Color8;

    public final ImageView line2Color8Over;

    public final FrameLayout line2Color8Root;

    /**
     * Row 3 starts here and repeats the row 1 layout of fields.
     */
    public final ImageView line3Color0;

    /**
     * The row 3 Color00 cell, present only because this is an odd row.
     */
    public final ImageView line3Color00;

    public final ImageView line3Color00Over;

    public final FrameLayout line3Color00Root;

    public final ImageView line3Color0Over;

    public final FrameLayout line3Color0Root;

    public final ImageView line3Color1;

    public final ImageView line3Color1Over;

    public final FrameLayout line3Color1Root;

    public final ImageView line3Color2;

    public final ImageView line3Color2Over;

    public final FrameLayout line3Color2Root;

    public final ImageView line3Color3;

    public final ImageView line3Color3Over;

    public final FrameLayout line3Color3Root;

    public final ImageView line3Color4;

    public final ImageView line3Color4Over;

    public final FrameLayout line3Color4Root;

    public final ImageView line3Color5;

    public final ImageView line3Color5Over;

    public final FrameLayout line3Color5Root;

    public final ImageView line3Color6;

    public final ImageView line3Color6Over;

    public final FrameLayout line3Color6Root;

    public final ImageView line3Color7;

    public final ImageView line3Color7Over;

    public final FrameLayout line3Color7Root;

    public final ImageView line3Color8;

    public final ImageView line3Color8Over;

    public final FrameLayout line3Color8Root;

    /**
     * Row 4 has nine cells in plain image, Over, Root order.
     */
    public final ImageView line4Color0;

    public final ImageView line4Color0Over;

    public final FrameLayout line4Color0Root;

    public final ImageView line4Color1;

    public final ImageView line4Color1Over;

    public final FrameLayout line4Color1Root;

    public final ImageView line4Color2;

    public final ImageView line4Color2Over;

    public final FrameLayout line4Color2Root;

    public final ImageView line4Color3;

    public final ImageView line4Color3Over;

    public final FrameLayout line4Color3Root;

    public final ImageView line4Color4;

    public final ImageView line4Color4Over;

    public final FrameLayout line4Color4Root;

    public final ImageView line4Color5;

    public final ImageView line4Color5Over;

    public final FrameLayout line4Color5Root;

    public final ImageView line4Color6;

    public final ImageView line4Color6Over;

    public final FrameLayout line4Color6Root;

    public final ImageView line4Color7;

    public final ImageView line4Color7Over;

    public final FrameLayout line4Color7Root;

    public final ImageView line4Color8;

    public final ImageView line4Color8Over;

    public final FrameLayout line4Color8Root;

    /**
     * Row 5 starts here. Its declarations interleave Color00 with Color0 in the same way as rows 1
     * and 3.
     */
    public final ImageView line5Color0;

    /**
     * The row 5 Color00 cell. Together with rows 1, 3 and 7, this gives four extra cells beyond
     * the 72 that eight rows of nine would have.
     */
    public final ImageView line5Color00;

    public final ImageView line5Color00Over;

    public final FrameLayout line5Color00Root;

    public final ImageView line5Color0Over;

    public final FrameLayout line5Color0Root;

    public final ImageView line5Color1;

    public final ImageView line5Color1Over;

    public final FrameLayout line5Color1Root;

    public final ImageView line5Color2;

    public final ImageView line5Color2Over;

    public final FrameLayout line5Color2Root;

    public final ImageView line5Color3;

    public final ImageView line5Color3Over;

    public final FrameLayout line5Color3Root;

    public final ImageView line5Color4;

    public final ImageView line5Color4Over;

    public final FrameLayout line5Color4Root;

    public final ImageView line5Color5;

    public final ImageView line5Color5Over;

    public final FrameLayout line5Color5Root;

    public final ImageView line5Color6;

    public final ImageView line5Color6Over;

    public final FrameLayout line5Color6Root;

    public final ImageView line5Color7;

    public final ImageView line5Color7Over;

    public final FrameLayout line5Color7Root;

    public final ImageView line5Color8;

    public final ImageView line5Color8Over;

    public final FrameLayout line5Color8Root;

    /**
     * Row 6 is the last nine-cell row.
     */
    public final ImageView line6Color0;

    public final ImageView line6Color0Over;

    public final FrameLayout line6Color0Root;

    public final ImageView line6Color1;

    public final ImageView line6Color1Over;

    public final FrameLayout line6Color1Root;

    public final ImageView line6Color2;

    public final ImageView line6Color2Over;

    public final FrameLayout line6Color2Root;

    public final ImageView line6Color3;

    public final ImageView line6Color3Over;

    public final FrameLayout line6Color3Root;

    public final ImageView line6Color4;

    public final ImageView line6Color4Over;

    public final FrameLayout line6Color4Root;

    public final ImageView line6Color5;

    public final ImageView line6Color5Over;

    public final FrameLayout line6Color5Root;

    public final ImageView line6Color6;

    public final ImageView line6Color6Over;

    public final FrameLayout line6Color6Root;

    public final ImageView line6Color7;

    public final ImageView line6Color7Over;

    public final FrameLayout line6Color7Root;

    public final ImageView line6Color8;

    public final ImageView line6Color8Over;

    public final FrameLayout line6Color8Root;

    /**
     * Row 7 starts here and is the last row.
     */
    public final ImageView line7Color0;

    /**
     * The row 7 Color00 cell, the fourth and last of the extra cells.
     */
    public final ImageView line7Color00;

    public final ImageView line7Color00Over;

    public final FrameLayout line7Color00Root;

    public final ImageView line7Color0Over;

    public final FrameLayout line7Color0Root;

    public final ImageView line7Color1;

    public final ImageView line7Color1Over;

    public final FrameLayout line7Color1Root;

    public final ImageView line7Color2;

    public final ImageView line7Color2Over;

    public final FrameLayout line7Color2Root;

    public final ImageView line7Color3;

    public final ImageView line7Color3Over;

    public final FrameLayout line7Color3Root;

    public final ImageView line7Color4;

    public final ImageView line7Color4Over;

    public final FrameLayout line7Color4Root;

    public final ImageView line7Color5;

    public final ImageView line7Color5Over;

    public final FrameLayout line7Color5Root;

    public final ImageView line7Color6;

    public final ImageView line7Color6Over;

    public final FrameLayout line7Color6Root;

    public final ImageView line7Color7;

    public final ImageView line7Color7Over;

    public final FrameLayout line7Color7Root;

    public final ImageView line7Color8;

    public final ImageView line7Color8Over;

    /**
     * This is the last field. Counting trios, rows 0 to 7 hold 9, 10, 9, 10, 9, 10, 9 and 10
     * cells, 76 in all, which is 228 view fields.
     */
    public final FrameLayout line7Color8Root;

    /**
     * Inflates the layout with DataBindingUtil's default component by delegating to the
     * four-argument overload. With attachToRoot true the new views are added to root. With false,
     * root only supplies layout parameters. With root null, nothing is attached.
     */
    @NonNull


    public static FragmentColorPicker1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is fetched fresh on each call and passed on unchanged, so a
        // component set globally earlier is picked up without the caller naming it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull


    public static FragmentColorPicker1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path ends here. The layout id is fixed to
        // R.layout.fragment_color_picker_1, so these factories cannot bind any other layout, and
        // the typed inflateInternal call means callers need no cast.
        return ViewDataBinding.<FragmentColorPicker1Binding>inflateInternal(inflater, R.layout.fragment_color_picker_1, root, attachToRoot, component);
    }

    /**
     * Shortest form: no parent and no attach flag. It delegates to the two-argument overload with
     * the default component, and the result comes back detached.
     */
    @NonNull


    public static FragmentColorPicker1Binding inflate(@NonNull LayoutInflater inflater) {
        // The default component is looked up here, so the deprecated overload below only receives
        // a component, possibly the default one, as a plain Object.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull


    public static FragmentColorPicker1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null as parent and false for attach mean the returned root view is in no hierarchy yet.
        // Without a parent, LayoutInflater does not apply the layout's root layout attributes, so
        // whoever adds the view to a container must supply suitable layout parameters.
        return ViewDataBinding.<FragmentColorPicker1Binding>inflateInternal(inflater, R.layout.fragment_color_picker_1, null, false, component);
    }

    /**
     * Wraps a view that was already inflated from this layout instead of inflating a new one,
     * using the default component.
     */
    @NonNull


    public static FragmentColorPicker1Binding bind(@NonNull View view) {
        // Takes the same route as inflate, fetching the default component first and passing it to
        // the overload that accepts it as Object.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull


    public static FragmentColorPicker1Binding bind(@NonNull View view, @Nullable Object component) {
        // The base bind method is given the layout id to choose which binding to create for the
        // view, and it returns a general ViewDataBinding, so the result is cast to this type
        // before it is returned.
        return (FragmentColorPicker1Binding) bind(component, view, R.layout.fragment_color_picker_1);
    }

}
