/*
 * Concrete binding for layout_bottom_right_hand. mapBindings walks the layout into a nine-slot
 * array: slot 0 holds the root RelativeLayout, and slots 1 to 8 hold the views whose ids are
 * listed in sViewsWithIds. The private constructor hands those eight ImageViews to the abstract
 * base. Dirty tracking uses a single flag, which executeBindings clears without touching any view.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.R;

/**
 * Concrete binding for layout_bottom_right_hand. It has no variables and no observable fields.
 */
public class LayoutBottomRightHandBindingImpl extends LayoutBottomRightHandBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to its slot in the bindings array. The slot numbers must stay within 1 to 8
        // and must match the indices cast in the private constructor.
        sViewsWithIds.put(R.id.color_picker, 1);
        sViewsWithIds.put(R.id.swap_button, 2);
        sViewsWithIds.put(R.id.color_polygon_1, 3);
        sViewsWithIds.put(R.id.color_polygon_1_over, 4);
        sViewsWithIds.put(R.id.color_polygon_2, 5);
        sViewsWithIds.put(R.id.color_polygon_2_over, 6);
        sViewsWithIds.put(R.id.color_polygon_3, 7);
        sViewsWithIds.put(R.id.color_polygon_3_over, 8);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public LayoutBottomRightHandBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus the eight mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutBottomRightHandBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order, not slot order. Slot 1 comes first,
        // slots 3 to 8 come next, and slot 2 (swap_button) comes last.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Here the root keeps its layout tag string instead of having the tag cleared.
        this.mboundView0.setTag("layout/layout_bottom_right_hand_0");
        // Stores this binding on the root so that a later lookup of the root's binding returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit marks the binding dirty. requestRebind then schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any variable id, while storing nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag. No view is updated, since the layout binds no expressions.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
