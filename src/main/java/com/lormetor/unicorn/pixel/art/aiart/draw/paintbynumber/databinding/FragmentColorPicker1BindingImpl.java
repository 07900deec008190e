/*
 * Binds a layout whose root is a ScrollView to typed references for 228 views with ids, grouped as
 * 76 sets of one FrameLayout and two ImageViews. It declares no data variables or binding
 * expressions. At construction, the static id table tells mapBindings which of 229 array slots
 * each id-bearing view goes into, and slot 0 is read as the root. The private constructor then
 * passes the 228 grouped views to the superclass in that class's parameter order, tags the root,
 * and marks the binding dirty. After that, the dirty-flag long is the only mutable state:
 * invalidateAll sets it and asks for a rebind, hasPendingBindings reads it, and executeBindings
 * clears it, each under the instance lock.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.R;

/**
 * Concrete binding for the layout: it supplies view lookup and the rebind cycle for the abstract
 * FragmentColorPicker1Binding, whose constructor takes every grouped view as a separate argument.
 */
public class FragmentColorPicker1BindingImpl extends FragmentColorPicker1Binding  {

    /**
     * Kept null so mapBindings has no included sub-layouts to resolve and fills only the slots
     * listed in sViewsWithIds.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Static, so it is built once at class initialization and shared by every instance; keys are
     * resource ids and values are slot positions in the array that mapBindings returns.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The values put below run from 1 through 228 with no gaps and no repeats; slot 0 is not
        // listed because the constructor reads it as the root ScrollView.
        sViewsWithIds = new android.util.SparseIntArray();
        // Each group takes three consecutive slots in the order root FrameLayout, color view,
        // overlay view, so for line_0_color_k the slots are 1+3k, 2+3k and 3+3k; for example,
        // line_0_color_4_root lands at 1+12 = 13.
        sViewsWithIds.put(R.id.line_0_color_0_root, 1);
        sViewsWithIds.put(R.id.line_0_color_0, 2);
        sViewsWithIds.put(R.id.line_0_color_0_over, 3);
        sViewsWithIds.put(R.id.line_0_color_1_root, 4);
        sViewsWithIds.put(R.id.line_0_color_1, 5);
        sViewsWithIds.put(R.id.line_0_color_1_over, 6);
        sViewsWithIds.put(R.id.line_0_color_2_root, 7);
        sViewsWithIds.put(R.id.line_0_color_2, 8);
        sViewsWithIds.put(R.id.line_0_color_2_over, 9);
        sViewsWithIds.put(R.id.line_0_color_3_root, 10);
        sViewsWithIds.put(R.id.line_0_color_3, 11);
        sViewsWithIds.put(R.id.line_0_color_3_over, 12);
        sViewsWithIds.put(R.id.line_0_color_4_root, 13);
        sViewsWithIds.put(R.id.line_0_color_4, 14);
        sViewsWithIds.put(R.id.line_0_color_4_over, 15);
        sViewsWithIds.put(R.id.line_0_color_5_root, 16);
        sViewsWithIds.put(R.id.line_0_color_5, 17);
        sViewsWithIds.put(R.id.line_0_color_5_over, 18);
        sViewsWithIds.put(R.id.line_0_color_6_root, 19);
        sViewsWithIds.put(R.id.line_0_color_6, 20);
        sViewsWithIds.put(R.id.line_0_color_6_over, 21);
        sViewsWithIds.put(R.id.line_0_color_7_root, 22);
        sViewsWithIds.put(R.id.line_0_color_7, 23);
        sViewsWithIds.put(R.id.line_0_color_7_over, 24);
        sViewsWithIds.put(R.id.line_0_color_8_root, 25);
        sViewsWithIds.put(R.id.line_0_color_8, 26);
        sViewsWithIds.put(R.id.line_0_color_8_over, 27);
        // Rows line_1, line_3, line_5 and line_7 have an extra color_00 group ahead of color_0, so
        // they take 30 slots while the other rows take 27; line_1 therefore starts at 28 = 1 + 27.
        sViewsWithIds.put(R.id.line_1_color_00_root, 28);
        sViewsWithIds.put(R.id.line_1_color_00, 29);
        sViewsWithIds.put(R.id.line_1_color_00_over, 30);
        sViewsWithIds.put(R.id.line_1_color_0_root, 31);
        sViewsWithIds.put(R.id.line_1_color_0, 32);
        sViewsWithIds.put(R.id.line_1_color_0_over, 33);
        sViewsWithIds.put(R.id.line_1_color_1_root, 34);
        sViewsWithIds.put(R.id.line_1_color_1, 35);
        sViewsWithIds.put(R.id.line_1_color_1_over, 36);
        sViewsWithIds.put(R.id.line_1_color_2_root, 37);
        sViewsWithIds.put(R.id.line_1_color_2, 38);
        sViewsWithIds.put(R.id.line_1_color_2_over, 39);
        sViewsWithIds.put(R.id.line_1_color_3_root, 40);
        sViewsWithIds.put(R.id.line_1_color_3, 41);
        sViewsWithIds.put(R.id.line_1_color_3_over, 42);
        sViewsWithIds.put(R.id.line_1_color_4_root, 43);
        sViewsWithIds.put(R.id.line_1_color_4, 44);
        sViewsWithIds.put(R.id.line_1_color_4_over, 45);
        sViewsWithIds.put(R.id.line_1_color_5_root, 46);
        sViewsWithIds.put(R.id.line_1_color_5, 47);
        sViewsWithIds.put(R.id.line_1_color_5_over, 48);
        sViewsWithIds.put(R.id.line_1_color_6_root, 49);
        sViewsWithIds.put(R.id.line_1_color_6, 50);
        sViewsWithIds.put(R.id.line_1_color_6_over, 51);
        sViewsWithIds.put(R.id.line_1_color_7_root, 52);
        sViewsWithIds.put(R.id.line_1_color_7, 53);
        sViewsWithIds.put(R.id.line_1_color_7_over, 54);
        sViewsWithIds.put(R.id.line_1_color_8_root, 55);
        sViewsWithIds.put(R.id.line_1_color_8, 56);
        sViewsWithIds.put(R.id.line_1_color_8_over, 57);
        // Row line_2 starts at 58 = 28 + 30; for example, line_2_color_4_root is 58 + 3×4 = 70,
        // and its color and overlay views follow at 71 and 72.
        sViewsWithIds.put(R.id.line_2_color_0_root, 58);
        sViewsWithIds.put(R.id.line_2_color_0, 59);
        sViewsWithIds.put(R.id.line_2_color_0_over, 60);
        sViewsWithIds.put(R.id.line_2_color_1_root, 61);
        sViewsWithIds.put(R.id.line_2_color_1, 62);
        sViewsWithIds.put(R.id.line_2_color_1_over, 63);
        sViewsWithIds.put(R.id.line_2_color_2_root, 64);
        sViewsWithIds.put(R.id.line_2_color_2, 65);
        sViewsWithIds.put(R.id.line_2_color_2_over, 66);
        sViewsWithIds.put(R.id.line_2_color_3_root, 67);
        sViewsWithIds.put(R.id.line_2_color_3, 68);
        sViewsWithIds.put(R.id.line_2_color_3_over, 69);
        sViewsWithIds.put(R.id.line_2_color_4_root, 70);
        sViewsWithIds.put(R.id.line_2_color_4, 71);
        sViewsWithIds.put(R.id.line_2_color_4_over, 72);
        sViewsWithIds.put(R.id.line_2_color_5_root, 73);
        sViewsWithIds.put(R.id.line_2_color_5, 74);
        sViewsWithIds.put(R.id.line_2_color_5_over, 75);
        sViewsWithIds.put(R.id.line_2_color_6_root, 76);
        sViewsWithIds.put(R.id.line_2_color_6, 77);
        sViewsWithIds.put(R.id.line_2_color_6_over, 78);
        sViewsWithIds.put(R.id.line_2_color_7_root, 79);
        sViewsWithIds.put(R.id.line_2_color_7, 80);
        sViewsWithIds.put(R.id.line_2_color_7_over, 81);
        sViewsWithIds.put(R.id.line_2_color_8_root, 82);
        sViewsWithIds.put(R.id.line_2_color_8, 83);
        sViewsWithIds.put(R.id.line_2_color_8_over, 84);
        // The remaining row starts follow the same 27/30 alternation: line_3 at 85, line_4 at 115,
        // line_5 at 142, line_6 at 172 and line_7 at 199, which puts the last slot at 199 + 29 =
        // 228.
        sViewsWithIds.put(R.id.line_3_color_00_root, 85);
        sViewsWithIds.put(R.id.line_3_color_00, 86);
        sViewsWithIds.put(R.id.line_3_color_00_over, 87);
        sViewsWithIds.put(R.id.line_3_color_0_root, 88);
        sViewsWithIds.put(R.id.line_3_color_0, 89);
        sViewsWithIds.put(R.id.line_3_color_0_over, 90);
        sViewsWithIds.put(R.id.line_3_color_1_root, 91);
        sViewsWithIds.put(R.id.line_3_color_1, 92);
        sViewsWithIds.put(R.id.line_3_color_1_over, 93);
        sViewsWithIds.put(R.id.line_3_color_2_root, 94);
        sViewsWithIds.put(R.id.line_3_color_2, 95);
        sViewsWithIds.put(R.id.line_3_color_2_over, 96);
        sViewsWithIds.put(R.id.line_3_color_3_root, 97);
        sViewsWithIds.put(R.id.line_3_color_3, 98);
        sViewsWithIds.put(R.id.line_3_color_3_over, 99);
        sViewsWithIds.put(R.id.line_3_color_4_root, 100);
        sViewsWithIds.put(R.id.line_3_color_4, 101);
        sViewsWithIds.put(R.id.line_3_color_4_over, 102);
        sViewsWithIds.put(R.id.line_3_color_5_root, 103);
        sViewsWithIds.put(R.id.line_3_color_5, 104);
        sViewsWithIds.put(R.id.line_3_color_5_over, 105);
        sViewsWithIds.put(R.id.line_3_color_6_root, 106);
        sViewsWithIds.put(R.id.line_3_color_6, 107);
        sViewsWithIds.put(R.id.line_3_color_6_over, 108);
        sViewsWithIds.put(R.id.line_3_color_7_root, 109);
        sViewsWithIds.put(R.id.line_3_color_7, 110);
        sViewsWithIds.put(R.id.line_3_color_7_over, 111);
        sViewsWithIds.put(R.id.line_3_color_8_root, 112);
        sViewsWithIds.put(R.id.line_3_color_8, 113);
        sViewsWithIds.put(R.id.line_3_color_8_over, 114);
        sViewsWithIds.put(R.id.line_4_color_0_root, 115);
        sViewsWithIds.put(R.id.line_4_color_0, 116);
        sViewsWithIds.put(R.id.line_4_color_0_over, 117);
        sViewsWithIds.put(R.id.line_4_color_1_root, 118);
        sViewsWithIds.put(R.id.line_4_color_1, 119);
        sViewsWithIds.put(R.id.line_4_color_1_over, 120);
        sViewsWithIds.put(R.id.line_4_color_2_root, 121);
        sViewsWithIds.put(R.id.line_4_color_2, 122);
        sViewsWithIds.put(R.id.line_4_color_2_over, 123);
        sViewsWithIds.put(R.id.line_4_color_3_root, 124);
        sViewsWithIds.put(R.id.line_4_color_3, 125);
        sViewsWithIds.put(R.id.line_4_color_3_over, 126);
        sViewsWithIds.put(R.id.line_4_color_4_root, 127);
        sViewsWithIds.put(R.id.line_4_color_4, 128);
        sViewsWithIds.put(R.id.line_4_color_4_over, 129);
        sViewsWithIds.put(R.id.line_4_color_5_root, 130);
        sViewsWithIds.put(R.id.line_4_color_5, 131);
        sViewsWithIds.put(R.id.line_4_color_5_over, 132);
        sViewsWithIds.put(R.id.line_4_color_6_root, 133);
        sViewsWithIds.put(R.id.line_4_color_6, 134);
        sViewsWithIds.put(R.id.line_4_color_6_over, 135);
        sViewsWithIds.put(R.id.line_4_color_7_root, 136);
        sViewsWithIds.put(R.id.line_4_color_7, 137);
        sViewsWithIds.put(R.id.line_4_color_7_over, 138);
        sViewsWithIds.put(R.id.line_4_color_8_root, 139);
        sViewsWithIds.put(R.id.line_4_color_8, 140);
        sViewsWithIds.put(R.id.line_4_color_8_over, 141);
        sViewsWithIds.put(R.id.line_5_color_00_root, 142);
        sViewsWithIds.put(R.id.line_5_color_00, 143);
        sViewsWithIds.put(R.id.line_5_color_00_over, 144);
        sViewsWithIds.put(R.id.line_5_color_0_root, 145);
        sViewsWithIds.put(R.id.line_5_color_0, 146);
        sViewsWithIds.put(R.id.line_5_color_0_over, 147);
        sViewsWithIds.put(R.id.line_5_color_1_root, 148);
        sViewsWithIds.put(R.id.line_5_color_1, 149);
        sViewsWithIds.put(R.id.line_5_color_1_over, 150);
        sViewsWithIds.put(R.id.line_5_color_2_root, 151);
        sViewsWithIds.put(R.id.line_5_color_2, 152);
        sViewsWithIds.put(R.id.line_5_color_2_over, 153);
        sViewsWithIds.put(R.id.line_5_color_3_root, 154);
        sViewsWithIds.put(R.id.line_5_color_3, 155);
        sViewsWithIds.put(R.id.line_5_color_3_over, 156);
        sViewsWithIds.put(R.id.line_5_color_4_root, 157);
        sViewsWithIds.put(R.id.line_5_color_4, 158);
        sViewsWithIds.put(R.id.line_5_color_4_over, 159);
        sViewsWithIds.put(R.id.line_5_color_5_root, 160);
        sViewsWithIds.put(R.id.line_5_color_5, 161);
        sViewsWithIds.put(R.id.line_5_color_5_over, 162);
        sViewsWithIds.put(R.id.line_5_color_6_root, 163);
        sViewsWithIds.put(R.id.line_5_color_6, 164);
        sViewsWithIds.put(R.id.line_5_color_6_over, 165);
        sViewsWithIds.put(R.id.line_5_color_7_root, 166);
        sViewsWithIds.put(R.id.line_5_color_7, 167);
        sViewsWithIds.put(R.id.line_5_color_7_over, 168);
        sViewsWithIds.put(R.id.line_5_color_8_root, 169);
        sViewsWithIds.put(R.id.line_5_color_8, 170);
        sViewsWithIds.put(R.id.line_5_color_8_over, 171);
        sViewsWithIds.put(R.id.line_6_color_0_root, 172);
        sViewsWithIds.put(R.id.line_6_color_0, 173);
        sViewsWithIds.put(R.id.line_6_color_0_over, 174);
        sViewsWithIds.put(R.id.line_6_color_1_root, 175);
        sViewsWithIds.put(R.id.line_6_color_1, 176);
        sViewsWithIds.put(R.id.line_6_color_1_over, 177);
        sViewsWithIds.put(R.id.line_6_color_2_root, 178);
        sViewsWithIds.put(R.id.line_6_color_2, 179);
        sViewsWithIds.put(R.id.line_6_color_2_over, 180);
        sViewsWithIds.put(R.id.line_6_color_3_root, 181);
        sViewsWithIds.put(R.id.line_6_color_3, 182);
        sViewsWithIds.put(R.id.line_6_color_3_over, 183);
        sViewsWithIds.put(R.id.line_6_color_4_root, 184);
        sViewsWithIds.put(R.id.line_6_color_4, 185);
        sViewsWithIds.put(R.id.line_6_color_4_over, 186);
        sViewsWithIds.put(R.id.line_6_color_5_root, 187);
        sViewsWithIds.put(R.id.line_6_color_5, 188);
        sViewsWithIds.put(R.id.line_6_color_5_over, 189);
        sViewsWithIds.put(R.id.line_6_color_6_root, 190);
        sViewsWithIds.put(R.id.line_6_color_6, 191);
        sViewsWithIds.put(R.id.line_6_color_6_over, 192);
        sViewsWithIds.put(R.id.line_6_color_7_root, 193);
        sViewsWithIds.put(R.id.line_6_color_7, 194);
        sViewsWithIds.put(R.id.line_6_color_7_over, 195);
        sViewsWithIds.put(R.id.line_6_color_8_root, 196);
        sViewsWithIds.put(R.id.line_6_color_8, 197);
        sViewsWithIds.put(R.id.line_6_color_8_over, 198);
        sViewsWithIds.put(R.id.line_7_color_00_root, 199);
        sViewsWithIds.put(R.id.line_7_color_00, 200);
        sViewsWithIds.put(R.id.line_7_color_00_over, 201);
        sViewsWithIds.put(R.id.line_7_color_0_root, 202);
        sViewsWithIds.put(R.id.line_7_color_0, 203);
        sViewsWithIds.put(R.id.line_7_color_0_over, 204);
        sViewsWithIds.put(R.id.line_7_color_1_root, 205);
        sViewsWithIds.put(R.id.line_7_color_1, 206);
        sViewsWithIds.put(R.id.line_7_color_1_over, 207);
        sViewsWithIds.put(R.id.line_7_color_2_root, 208);
        sViewsWithIds.put(R.id.line_7_color_2, 209);
        sViewsWithIds.put(R.id.line_7_color_2_over, 210);
        sViewsWithIds.put(R.id.line_7_color_3_root, 211);
        sViewsWithIds.put(R.id.line_7_color_3, 212);
        sViewsWithIds.put(R.id.line_7_color_3_over, 213);
        sViewsWithIds.put(R.id.line_7_color_4_root, 214);
        sViewsWithIds.put(R.id.line_7_color_4, 215);
        sViewsWithIds.put(R.id.line_7_color_4_over, 216);
        sViewsWithIds.put(R.id.line_7_color_5_root, 217);
        sViewsWithIds.put(R.id.line_7_color_5, 218);
        sViewsWithIds.put(R.id.line_7_color_5_over, 219);
        sViewsWithIds.put(R.id.line_7_color_6_root, 220);
        sViewsWithIds.put(R.id.line_7_color_6, 221);
        sViewsWithIds.put(R.id.line_7_color_6_over, 222);
        sViewsWithIds.put(R.id.line_7_color_7_root, 223);
        sViewsWithIds.put(R.id.line_7_color_7, 224);
        sViewsWithIds.put(R.id.line_7_color_7_over, 225);
        sViewsWithIds.put(R.id.line_7_color_8_root, 226);
        sViewsWithIds.put(R.id.line_7_color_8, 227);
        // 228 is the highest slot, which is why the public constructor asks mapBindings for 229
        // slots; any id added here needs a slot below that count, or the array is indexed past its
        // end.
        sViewsWithIds.put(R.id.line_7_color_8_over, 228);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    /**
     * mapBindings walks the root's view tree, puts each view whose id appears in sViewsWithIds
     * into its slot, and returns the filled array for the private constructor; bindingComponent is
     * nullable and passes straight through.
     */
    public FragmentColorPicker1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 229 must stay one more than the largest value in sViewsWithIds, because slots
        // 1 to 228 are indexed directly and slot 0 holds the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 229, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the type the superclass expects, so a layout change that swaps a view's
     * class fails here with ClassCastException at construction rather than later, and a view
     * missing from the tree arrives as null.
     */
    private FragmentColorPicker1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, so the binding registers no field
        // listeners. Arguments follow the superclass parameter order, not slot order. Most groups
        // pass the color view, overlay, then root (2, 3, 1), but the rows with a color_00 group
        // pass the color_0 view first (32), then the whole color_00 group (29, 30, 28), and then
        // color_0's overlay and root (33, 31). Swapping two same-typed arguments still compiles
        // but silently assigns views to the wrong fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.FrameLayout) bindings[25]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.FrameLayout) bindings[28]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.FrameLayout) bindings[31]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.FrameLayout) bindings[34]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.FrameLayout) bindings[37]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.FrameLayout) bindings[40]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.FrameLayout) bindings[43]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.FrameLayout) bindings[46]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.FrameLayout) bindings[49]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.FrameLayout) bindings[52]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.FrameLayout) bindings[55]
            , (android.widget.ImageView) bindings[59]
            , (android.widget.ImageView) bindings[60]
            , (android.widget.FrameLayout) bindings[58]
            , (android.widget.ImageView) bindings[62]
            , (android.widget.ImageView) bindings[63]
            , (android.widget.FrameLayout) bindings[61]
            , (android.widget.ImageView) bindings[65]
            , (android.widget.ImageView) bindings[66]
            , (android.widget.FrameLayout) bindings[64]
            , (android.widget.ImageView) bindings[68]
            , (android.widget.ImageView) bindings[69]
            , (android.widget.FrameLayout) bindings[67]
            , (android.widget.ImageView) bindings[71]
            , (android.widget.ImageView) bindings[72]
            , (android.widget.FrameLayout) bindings[70]
            , (android.widget.ImageView) bindings[74]
            , (android.widget.ImageView) bindings[75]
            , (android.widget.FrameLayout) bindings[73]
            , (android.widget.ImageView) bindings[77]
            , (android.widget.ImageView) bindings[78]
            , (android.widget.FrameLayout) bindings[76]
            , (android.widget.ImageView) bindings[80]
            , (android.widget.ImageView) bindings[81]
            , (android.widget.FrameLayout) bindings[79]
            , (android.widget.ImageView) bindings[83]
            , (android.widget.ImageView) bindings[84]
            , (android.widget.FrameLayout) bindings[82]
            , (android.widget.ImageView) bindings[89]
            , (android.widget.ImageView) bindings[86]
            , (android.widget.ImageView) bindings[87]
            , (android.widget.FrameLayout) bindings[85]
            , (android.widget.ImageView) bindings[90]
            , (android.widget.FrameLayout) bindings[88]
            , (android.widget.ImageView) bindings[92]
            , (android.widget.ImageView) bindings[93]
            , (android.widget.FrameLayout) bindings[91]
            , (android.widget.ImageView) bindings[95]
            , (android.widget.ImageView) bindings[96]
            , (android.widget.FrameLayout) bindings[94]
            , (android.widget.ImageView) bindings[98]
            , (android.widget.ImageView) bindings[99]
            , (android.widget.FrameLayout) bindings[97]
            , (android.widget.ImageView) bindings[101]
            , (android.widget.ImageView) bindings[102]
            , (android.widget.FrameLayout) bindings[100]
            , (android.widget.ImageView) bindings[104]
            , (android.widget.ImageView) bindings[105]
            , (android.widget.FrameLayout) bindings[103]
            , (android.widget.ImageView) bindings[107]
            , (android.widget.ImageView) bindings[108]
            , (android.widget.FrameLayout) bindings[106]
            , (android.widget.ImageView) bindings[110]
            , (android.widget.ImageView) bindings[111]
            , (android.widget.FrameLayout) bindings[109]
            , (android.widget.ImageView) bindings[113]
            , (android.widget.ImageView) bindings[114]
            , (android.widget.FrameLayout) bindings[112]
            , (android.widget.ImageView) bindings[116]
            , (android.widget.ImageView) bindings[117]
            , (android.widget.FrameLayout) bindings[115]
            , (android.widget.ImageView) bindings[119]
            , (android.widget.ImageView) bindings[120]
            , (android.widget.FrameLayout) bindings[118]
            , (android.widget.ImageView) bindings[122]
            , (android.widget.ImageView) bindings[123]
            , (android.widget.FrameLayout) bindings[121]
            , (android.widget.ImageView) bindings[125]
            , (android.widget.ImageView) bindings[126]
            , (android.widget.FrameLayout) bindings[124]
            , (android.widget.ImageView) bindings[128]
            , (android.widget.ImageView) bindings[129]
            , (android.widget.FrameLayout) bindings[127]
            , (android.widget.ImageView) bindings[131]
            , (android.widget.ImageView) bindings[132]
            , (android.widget.FrameLayout) bindings[130]
            , (android.widget.ImageView) bindings[134]
            , (android.widget.ImageView) bindings[135]
            , (android.widget.FrameLayout) bindings[133]
            , (android.widget.ImageView) bindings[137]
            , (android.widget.ImageView) bindings[138]
            , (android.widget.FrameLayout) bindings[136]
            , (android.widget.ImageView) bindings[140]
            , (android.widget.ImageView) bindings[141]
            , (android.widget.FrameLayout) bindings[139]
            , (android.widget.ImageView) bindings[146]
            , (android.widget.ImageView) bindings[143]
            , (android.widget.ImageView) bindings[144]
            , (android.widget.FrameLayout) bindings[142]
            , (android.widget.ImageView) bindings[147]
            , (android.widget.FrameLayout) bindings[145]
            , (android.widget.ImageView) bindings[149]
            , (android.widget.ImageView) bindings[150]
            , (android.widget.FrameLayout) bindings[148]
            , (android.widget.ImageView) bindings[152]
            , (android.widget.ImageView) bindings[153]
            , (android.widget.FrameLayout) bindings[151]
            , (android.widget.ImageView) bindings[155]
            , (android.widget.ImageView) bindings[156]
            , (android.widget.FrameLayout) bindings[154]
            , (android.widget.ImageView) bindings[158]
            , (android.widget.ImageView) bindings[159]
            , (android.widget.FrameLayout) bindings[157]
            , (android.widget.ImageView) bindings[161]
            , (android.widget.ImageView) bindings[162]
            , (android.widget.FrameLayout) bindings[160]
            , (android.widget.ImageView) bindings[164]
            , (android.widget.ImageView) bindings[165]
            , (android.widget.FrameLayout) bindings[163]
            , (android.widget.ImageView) bindings[167]
            , (android.widget.ImageView) bindings[168]
            , (android.widget.FrameLayout) bindings[166]
            , (android.widget.ImageView) bindings[170]
            , (android.widget.ImageView) bindings[171]
            , (android.widget.FrameLayout) bindings[169]
            , (android.widget.ImageView) bindings[173]
            , (android.widget.ImageView) bindings[174]
            , (android.widget.FrameLayout) bindings[172]
            , (android.widget.ImageView) bindings[176]
            , (android.widget.ImageView) bindings[177]
            , (android.widget.FrameLayout) bindings[175]
            , (android.widget.ImageView) bindings[179]
            , (android.widget.ImageView) bindings[180]
            , (android.widget.FrameLayout) bindings[178]
            , (android.widget.ImageView) bindings[182]
            , (android.widget.ImageView) bindings[183]
            , (android.widget.FrameLayout) bindings[181]
            , (android.widget.ImageView) bindings[185]
            , (android.widget.ImageView) bindings[186]
            , (android.widget.FrameLayout) bindings[184]
            , (android.widget.ImageView) bindings[188]
            , (android.widget.ImageView) bindings[189]
            , (android.widget.FrameLayout) bindings[187]
            , (android.widget.ImageView) bindings[191]
            , (android.widget.ImageView) bindings[192]
            , (android.widget.FrameLayout) bindings[190]
            , (android.widget.ImageView) bindings[194]
            , (android.widget.ImageView) bindings[195]
            , (android.widget.FrameLayout) bindings[193]
            , (android.widget.ImageView) bindings[197]
            , (android.widget.ImageView) bindings[198]
            , (android.widget.FrameLayout) bindings[196]
            , (android.widget.ImageView) bindings[203]
            , (android.widget.ImageView) bindings[200]
            , (android.widget.ImageView) bindings[201]
            , (android.widget.FrameLayout) bindings[199]
            , (android.widget.ImageView) bindings[204]
            , (android.widget.FrameLayout) bindings[202]
            , (android.widget.ImageView) bindings[206]
            , (android.widget.ImageView) bindings[207]
            , (android.widget.FrameLayout) bindings[205]
            , (android.widget.ImageView) bindings[209]
            , (android.widget.ImageView) bindings[210]
            , (android.widget.FrameLayout) bindings[208]
            , (android.widget.ImageView) bindings[212]
            , (android.widget.ImageView) bindings[213]
            , (android.widget.FrameLayout) bindings[211]
            , (android.widget.ImageView) bindings[215]
            , (android.widget.ImageView) bindings[216]
            , (android.widget.FrameLayout) bindings[214]
            , (android.widget.ImageView) bindings[218]
            , (android.widget.ImageView) bindings[219]
            , (android.widget.FrameLayout) bindings[217]
            , (android.widget.ImageView) bindings[221]
            , (android.widget.ImageView) bindings[222]
            , (android.widget.FrameLayout) bindings[220]
            , (android.widget.ImageView) bindings[224]
            , (android.widget.ImageView) bindings[225]
            , (android.widget.FrameLayout) bindings[223]
            , (android.widget.ImageView) bindings[227]
            , (android.widget.ImageView) bindings[228]
            , (android.widget.FrameLayout) bindings[226]
            );
        // Slot 0 is the root ScrollView; it is kept only in this private field and is not passed
        // to the superclass.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the plain view tag on the root so that it is null for any other user of
        // View.setTag.
        this.mboundView0.setTag(null);
        // Stores this binding on the root under the library's keyed tag, so a later lookup from
        // the root view returns this instance; it is separate from the plain tag cleared just
        // above.
        setRootTag(root);
        // Runs last because it relies on the fields above being set. Field initializers run after
        // the super call returns, so mDirtyFlags first holds all ones, and this call replaces that
        // with 1 and schedules executeBindings.
        invalidateAll();
    }

    /**
     * Forces a full rebind: it sets the flag word and then asks the base class to schedule
     * executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever set because there are no variables or fields to track
                // separately; any non-zero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, so scheduling the rebind never runs while this
        // instance's monitor is held.
        requestRebind();
    }

    /**
     * Reports true from construction until the first executeBindings, and again after each
     * invalidateAll until the next execution.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag counts, including the all-ones value the field starts with before
            // the constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // No included child bindings exist, so there is nothing else to check once the own flags
        // are zero.
        return false;
    }

    /**
     * Accepts any variable id and any value, including null. It stores nothing and triggers no
     * rebind, so the caller always sees success whatever it passes.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The flag starts true and no branch changes it, so the method returns true on every call.
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * With zero observable local fields registered in the constructor, no field change reaches
     * this method with a meaningful id, and returning false tells the base class that no rebind is
     * needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No expressions are bound, so the only work when the base class runs a scheduled rebind is to
     * reset the flags, after which hasPendingBindings returns false.
     */
    @Override
    protected void executeBindings() {
        // mDirtyFlags is a long, whose plain writes are neither atomic nor visible across threads
        // in Java without synchronization; every read and write in this class goes through the
        // same instance lock, so a concurrent invalidateAll sees a whole value.
        synchronized(this) {
            // If invalidateAll sets the flag again after this clear, it also requests another
            // rebind, so that change is not lost.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
