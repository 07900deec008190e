/*
 * Concrete binding for fragment_color_picker_3 that finds all 78 id-bearing views in one pass and
 * hands them to the abstract parent's fields. A static table maps each view id to an array index.
 * The public constructor has mapBindings fill a 79-entry array from that table, with entry 0 read
 * as the root RelativeLayout, and the private constructor casts each entry and passes it up. The
 * layout declares no variables and no observable fields, so the dirty-flag methods only track
 * whether a rebind is pending. executeBindings has nothing to apply beyond clearing that flag.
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
 * Keeps no state of its own beyond the root view reference and the dirty flags. All per-slot view
 * fields live in the parent.
 */
public class FragmentColorPicker3BindingImpl extends FragmentColorPicker3Binding {

  /**
   * Null because the layout includes no other layouts, so mapBindings has no included bindings to
   * create.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps each view id to its index in the bindings array. Indices run 1 to 78 in slot order, with
   * the root before the plain view before the Over view; for example line_0_color_1_root is 4,
   * line_0_color_1 is 5 and line_0_color_1_over is 6.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Index 0 is not listed in this table. The constructor reads the root RelativeLayout from
    // bindings[0].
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
    // Row 1 covers indices 28 to 51, eight slots of three views each, so row 2 begins at 52.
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
    // The last slot takes 76 to 78, so the highest index is 78. The array therefore needs 79
    // entries, which is the count passed to mapBindings.
    sViewsWithIds.put(R.id.line_2_color_8_root, 76);
    sViewsWithIds.put(R.id.line_2_color_8, 77);
    sViewsWithIds.put(R.id.line_2_color_8_over, 78);
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;

  /**
   * Public entry used with the root of an inflated layout. mapBindings walks the view tree once
   * and returns the views in an Object array indexed by the table above.
   */
  public FragmentColorPicker3BindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 79, sIncludes, sViewsWithIds));
  }
  /**
   * Kept separate from the public constructor so the array returned by mapBindings can be indexed
   * many times inside the super call. In Java, that call must be the first statement.
   */
  private FragmentColorPicker3BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes 0 local fields and then, for each slot starting at table index k, the entries k+1,
    // k+2 and k as plain, Over and Root. The parent's order differs from the table's root-first
    // order; for line0Color0 that is bindings[2], bindings[3] and bindings[1].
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
    // bindings[0] is the layout's root RelativeLayout, the one view with no entry in
    // sViewsWithIds.
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Records this binding on the root view, so that the view can later be mapped back to this
    // instance.
    setRootTag(root);
    // Marks everything dirty and schedules the first rebind, so hasPendingBindings reports true
    // until executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only one flag bit is used because there are no variables; 0x1 simply marks that a full
        // bind is due.
        mDirtyFlags = 0x1L;
    }
    // Asks the base class to schedule a binding pass that ends in executeBindings, rather than
    // running it here.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any non-zero value counts as pending. The field starts as all ones, so a newly built
      // instance reports pending work even before invalidateAll sets it to 0x1.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The layout declares no variables, so every id is accepted and ignored. The method returns
    // true for any input, including null.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so this returns false for every id and never triggers a
    // rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only resets the dirty flags, since there are no expressions to evaluate. After this,
    // hasPendingBindings returns false until invalidateAll runs again.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
