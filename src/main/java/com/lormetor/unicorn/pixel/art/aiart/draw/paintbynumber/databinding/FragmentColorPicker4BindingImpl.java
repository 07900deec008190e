/*
 * Implements the binding for fragment_color_picker_4 by mapping every view id to a position in an
 * array of 79 views and passing those views to the abstract class's constructor. A static table,
 * built once, links each id to its index. mapBindings fills the array from the inflated tree, with
 * index 0 holding the root RelativeLayout. The class binds no variables and observes no fields, so
 * the rebind cycle only tracks a dirty flag. Construction and invalidateAll set the flag,
 * requestRebind schedules executeBindings, and executeBindings clears it without touching any
 * view.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.R;

/**
 * Concrete class that adds only the root layout reference and the dirty-flag bookkeeping to the
 * abstract binding.
 */
public class FragmentColorPicker4BindingImpl extends FragmentColorPicker4Binding  {

    /**
     * Null because no included layouts are mapped, so mapBindings has no nested bindings to
     * create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-to-index table shared by all instances. It is filled once in the static block below,
     * before any instance is built.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are positions in the bindings array. Index 0 is not in the
        // table because mapBindings stores the root there.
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
        // The last slot ends at index 78, so the array needs 79 entries once the root is counted.
        sViewsWithIds.put(R.id.line_2_color_8_root, 76);
        sViewsWithIds.put(R.id.line_2_color_8, 77);
        sViewsWithIds.put(R.id.line_2_color_8_over, 78);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Public constructor: it maps the views first and then hands the filled array to the private
     * constructor.
     */
    public FragmentColorPicker4BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 79 is the highest index in sViewsWithIds plus one, which leaves room for the root at
        // index 0 and all 78 slot views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 79, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each array entry to its field type and forwards it in the abstract constructor's
     * order. For slot k that is the color view at 3k + 2, then Over at 3k + 3, then Root at 3k +
     * 1.
     */
    private FragmentColorPicker4BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, so no observable fields are registered for change
        // tracking.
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
        // Index 0 holds the layout's root, which mapBindings reaches directly rather than through
        // the id table.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root layout's view tag once mapping is done, because mapBindings has already
        // read it.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so that the binding can later be looked up from
        // that view.
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    /**
     * Sets the dirty flag under the instance lock, then asks ViewDataBinding to schedule
     * executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR. 0x1 is the only flag this class uses, so it
                // overwrites whatever was there, including the all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        // Called outside the synchronized block, so the lock is not held while the rebind is
        // scheduled.
        requestRebind();
    }

    /**
     * Reads the dirty flag under the same lock that invalidateAll and executeBindings use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, whether the all-ones start value or 0x1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only after executeBindings has reset the flag to 0.
        return false;
    }

    /**
     * Stores nothing and returns true for every variableId, and for a null variable too, so the
     * caller is told the variable was accepted.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * With a local field count of 0 no field is observed, so no change report ever leads to a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Applies no binding expressions. Its only effect is resetting the dirty flag, after which
     * hasPendingBindings returns false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared under the lock, so a concurrent invalidateAll either runs before and is
            // consumed here, or runs after and sets the flag again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
