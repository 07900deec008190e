/*
 * Concrete binding for fragment_share2. It locates its ten identified views plus the root in one
 * pass and passes them to the abstract parent. sViewsWithIds assigns slots 1 to 10 of the array
 * that mapBindings fills, with slot 0 holding the root RelativeLayout. The private constructor
 * casts each slot to its field's type. Nothing is bound to data, so executeBindings only clears
 * the dirty flag that invalidateAll sets.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.R;

public class FragmentShare2BindingImpl extends FragmentShare2Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers must stay distinct and below 11, the size passed to mapBindings, since each
        // one indexes the bindings array.
        sViewsWithIds.put(R.id.title_text_view_root, 1);
        sViewsWithIds.put(R.id.title_text_view, 2);
        sViewsWithIds.put(R.id.share_back_button, 3);
        sViewsWithIds.put(R.id.top_layout_line, 4);
        sViewsWithIds.put(R.id.image_test, 5);
        sViewsWithIds.put(R.id.image_view_bitmap, 6);
        sViewsWithIds.put(R.id.image_view, 7);
        sViewsWithIds.put(R.id.bottom_view, 8);
        sViewsWithIds.put(R.id.social_twitter, 9);
        sViewsWithIds.put(R.id.upload, 10);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentShare2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 covers slot 0 for the root plus slots 1 to 10 from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentShare2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are taken in the parent's parameter order: bottomView reads bindings[8], imageView
        // reads bindings[7] and imageViewBitmap reads bindings[6]. If the layout holds a view of
        // another class under one of these ids, the cast throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.view.SquareImageView) bindings[7]
            , (com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.view.SquareImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[3]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[10]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The tag records the layout name and root index in the form the data binding mapper reads
        // when bind is later called on this view.
        this.mboundView0.setTag("layout/fragment_share2_0");
        setRootTag(root);
        // Sets the flag to 0x1, replacing the all-ones initial value, and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero from construction until executeBindings runs.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id and value is ignored, and true is reported for each.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was told there are zero local fields, so no change can arrive.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing under the lock pairs with invalidateAll and hasPendingBindings, which use the
        // same lock.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
