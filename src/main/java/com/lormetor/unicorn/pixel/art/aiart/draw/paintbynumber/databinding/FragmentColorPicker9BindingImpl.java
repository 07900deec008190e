/*
 * Concrete binding for fragment_color_picker_9, which has no variables and no binding expressions.
 * The constructor has mapBindings walk the root view and fill a 79-slot array; sViewsWithIds fixes
 * the slot of each view by its resource id. Slot 0 is the RelativeLayout root, and slots 1 to 78
 * go three per cell to the superclass fields. The only per-instance state is mDirtyFlags:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is non-zero. With no variables, setVariable stores nothing and onFieldChange
 * reports no change.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.R;

/**
 * Every view reference this class supplies comes from the bindings array built once in the
 * constructor, and the superclass fields are final, so nothing here reassigns them later.
 */
public class FragmentColorPicker9BindingImpl extends FragmentColorPicker9Binding {

    /**
     * A null value tells mapBindings that the layout has no included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to slots in the bindings array. It is filled in the static block at
     * the end of the class, which runs before any instance exists, so the constructor always sees
     * the complete table.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The root RelativeLayout from slot 0. It is held only here, because the superclass declares
     * no field for it.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * The array size is 79: one root plus 26 cells times three views. It must stay equal to the
     * highest index in sViewsWithIds, 78, plus one.
     */
    public FragmentColorPicker9BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 79, sIncludes, sViewsWithIds));
    }
    /**
     * For the k-th cell counted across rows (k from 0 to 25), the Root is at slot 3k+1, the image
     * at 3k+2 and the Over image at 3k+3. For example, line1Color0 is k = 9 (after the nine cells
     * of row 0), so its slots are 28, 29 and 30. The superclass wants image, Over, Root, hence the
     * order [3k+2], [3k+3], [3k+1]. It passes 0 local fields because nothing observable is bound.
     */
    private FragmentColorPicker9BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.FrameLayout) bindings[28]
            , (android.widget.ImageView) bindings[32]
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
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Sets the root view's plain tag to null. setRootTag on the next line records this binding
        // on the root through its own call.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs last, after every field is assigned, so the requested rebind works on a fully
        // built binding. It replaces the all-ones initial value of mDirtyFlags with 0x1.
        invalidateAll();
    }

    /**
     * Sets a single flag bit and then asks the base class to schedule executeBindings. No
     * variables exist here, so 0x1 is the only value this method writes.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from invalidateAll until executeBindings resets the flags to 0. It reads under
     * the same lock that every write to mDirtyFlags in this class uses.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * With no variables declared, this accepts any id and object, keeps neither, and returns true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Zero local fields were passed to the superclass, so there are no observed fields; returning
     * false signals no change and triggers no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no expressions to evaluate, so a rebind only clears the flags and changes no view.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    static {
        sIncludes = null;
        // Within each cell, the Root id gets the lowest of the three slots, then the image, then
        // the Over image. For example, row 2 starts after 9 + 8 = 17 cells, so line_2_color_0_root
        // maps to 3 × 17 + 1 = 52.
        sViewsWithIds = new SparseIntArray();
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
        // Row 1 starts at slot 28, right after row 0's last slot, 27.
        sViewsWithIds.put(R.id.line_1_color_0_root, 28);
        sViewsWithIds.put(R.id.line_1_color_0, 29);
        sViewsWithIds.put(R.id.line_1_color_0_over, 30);
        sViewsWithIds.put(R.id.line_1_color_1_root, 31);
        sViewsWithIds.put(R.id.line_1_color_1, 32);
        sViewsWithIds.put(R.id.line_1_color_1_over, 33);
        sViewsWithIds.put(R.id.line_1_color_2_root, 34);
        sViewsWithIds.put(R.id.line_1_color_2, 35);
        sViewsWithIds.put(R.id.line_1_color_2_over, 36);
        sViewsWithIds.put(R.id.line_1_color_3_root, 37);
        sViewsWithIds.put(R.id.line_1_color_3, 38);
        sViewsWithIds.put(R.id.line_1_color_3_over, 39);
        sViewsWithIds.put(R.id.line_1_color_4_root, 40);
        sViewsWithIds.put(R.id.line_1_color_4, 41);
        sViewsWithIds.put(R.id.line_1_color_4_over, 42);
        sViewsWithIds.put(R.id.line_1_color_5_root, 43);
        sViewsWithIds.put(R.id.line_1_color_5, 44);
        sViewsWithIds.put(R.id.line_1_color_5_over, 45);
        sViewsWithIds.put(R.id.line_1_color_6_root, 46);
        sViewsWithIds.put(R.id.line_1_color_6, 47);
        sViewsWithIds.put(R.id.line_1_color_6_over, 48);
        sViewsWithIds.put(R.id.line_1_color_7_root, 49);
        sViewsWithIds.put(R.id.line_1_color_7, 50);
        sViewsWithIds.put(R.id.line_1_color_7_over, 51);
        // Row 2 starts at slot 52, directly after line_1_color_7_over at 51, because row 1 has no
        // color_8 entries.
        sViewsWithIds.put(R.id.line_2_color_0_root, 52);
        sViewsWithIds.put(R.id.line_2_color_0, 53);
        sViewsWithIds.put(R.id.line_2_color_0_over, 54);
        sViewsWithIds.put(R.id.line_2_color_1_root, 55);
        sViewsWithIds.put(R.id.line_2_color_1, 56);
        sViewsWithIds.put(R.id.line_2_color_1_over, 57);
        sViewsWithIds.put(R.id.line_2_color_2_root, 58);
        sViewsWithIds.put(R.id.line_2_color_2, 59);
        sViewsWithIds.put(R.id.line_2_color_2_over, 60);
        sViewsWithIds.put(R.id.line_2_color_3_root, 61);
        sViewsWithIds.put(R.id.line_2_color_3, 62);
        sViewsWithIds.put(R.id.line_2_color_3_over, 63);
        sViewsWithIds.put(R.id.line_2_color_4_root, 64);
        sViewsWithIds.put(R.id.line_2_color_4, 65);
        sViewsWithIds.put(R.id.line_2_color_4_over, 66);
        sViewsWithIds.put(R.id.line_2_color_5_root, 67);
        sViewsWithIds.put(R.id.line_2_color_5, 68);
        sViewsWithIds.put(R.id.line_2_color_5_over, 69);
        sViewsWithIds.put(R.id.line_2_color_6_root, 70);
        sViewsWithIds.put(R.id.line_2_color_6, 71);
        sViewsWithIds.put(R.id.line_2_color_6_over, 72);
        sViewsWithIds.put(R.id.line_2_color_7_root, 73);
        sViewsWithIds.put(R.id.line_2_color_7, 74);
        sViewsWithIds.put(R.id.line_2_color_7_over, 75);
        // Slot 78 is the highest index in the table; the 79 passed to mapBindings is this value
        // plus one.
        sViewsWithIds.put(R.id.line_2_color_8_root, 76);
        sViewsWithIds.put(R.id.line_2_color_8, 77);
        sViewsWithIds.put(R.id.line_2_color_8_over, 78);
    }
}
