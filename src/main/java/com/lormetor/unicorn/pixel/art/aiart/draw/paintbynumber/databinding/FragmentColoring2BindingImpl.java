/*
 * Concrete binding for fragment_coloring2. It finds its views once, hands them to the abstract
 * parent, and keeps a dirty-flag word for the rebind cycle of ViewDataBinding. The static table
 * maps sixteen view ids to slots 1 to 16 of the array that mapBindings fills, with slot 0 holding
 * the root. The private constructor then casts each slot to its field type. This class binds no
 * variables or expressions, so a rebind only clears the flag that invalidateAll set.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.R;

public class FragmentColoring2BindingImpl extends FragmentColoring2Binding  {

    /**
     * Null, so mapBindings treats no child as an included layout with its own binding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slot numbers in the bindings array. A view whose id is
        // not in this table gets no slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gl_surface_view, 1);
        sViewsWithIds.put(R.id.view_pager_root, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
        sViewsWithIds.put(R.id.left_arrow, 4);
        sViewsWithIds.put(R.id.right_arrow, 5);
        sViewsWithIds.put(R.id.pallete_title, 6);
        sViewsWithIds.put(R.id.top_layout, 7);
        sViewsWithIds.put(R.id.top_layout_line, 8);
        sViewsWithIds.put(R.id.top_layout_home, 9);
        sViewsWithIds.put(R.id.top_layout_redo, 10);
        sViewsWithIds.put(R.id.top_layout_undo, 11);
        sViewsWithIds.put(R.id.top_layout_share, 12);
        sViewsWithIds.put(R.id.bottom_layout, 13);
        sViewsWithIds.put(R.id.bottom_layout_line, 14);
        sViewsWithIds.put(R.id.adView_holder_rl, 15);
        sViewsWithIds.put(R.id.bottom_layout_container, 16);
    }
    /**
     * The root RelativeLayout, kept here because the parent class has no field for it.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentColoring2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array size: slot 0 for the root plus the sixteen ids numbered 1 to 16. A
        // smaller value would leave the highest slots out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentColoring2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example,
        // adViewHolderRl comes first but reads bindings[15], while glSurfaceView reads
        // bindings[1]. The 0 tells the parent there are no observable fields to track.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[16]
            , (android.view.View) bindings[14]
            , (android.opengl.GLSurfaceView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[9]
            , (android.view.View) bindings[8]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[11]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The tag names the layout and its root index, which is the form the data binding mapper
        // reads when bind is later called on this view.
        this.mboundView0.setTag("layout/fragment_coloring2_0");
        // Stores this binding on the root view so DataBindingUtil.getBinding can later return it.
        setRootTag(root);
        // Sets mDirtyFlags to 0x1, replacing its all-ones initial value, and schedules the first
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is written under the object's lock because hasPendingBindings and
        // executeBindings read and clear it under that same lock.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings, since invalidateAll
            // leaves 0x1 and only executeBindings writes 0.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id and value is accepted and ignored, and true is reported for each.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the parent is 0, so there is never a field change to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only the flag is cleared. With nothing bound, a rebind changes no view.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
