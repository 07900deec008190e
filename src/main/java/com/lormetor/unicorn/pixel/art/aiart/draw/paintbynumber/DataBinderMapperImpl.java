/*
 * Maps layout resource ids and view tags to binding classes for sixteen layouts, as an androidx
 * DataBinderMapper. A static table turns each R.layout id into a local number from 1 to 16.
 * getDataBinder switches on that number, checks the root view's tag against the expected
 * "layout/<name>_0" string, and constructs the matching binding class. getLayoutId goes the other
 * way, from a tag string back to an R.layout id, through a separate map, while convertBrIdToString
 * reads a one-entry id-to-name table. The tag strings in the switch and in the reverse map must
 * stay identical.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.databinding.ActivityColoring2BindingImpl;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.databinding.ActivityShare2BindingImpl;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.databinding.FragmentColorPicker10BindingImpl;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.databinding.FragmentColorPicker1BindingImpl;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.databinding.FragmentColorPicker2BindingImpl;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.databinding.FragmentColorPicker3BindingImpl;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.databinding.FragmentColorPicker4BindingImpl;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.databinding.FragmentColorPicker5BindingImpl;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.databinding.FragmentColorPicker6BindingImpl;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.databinding.FragmentColorPicker7BindingImpl;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.databinding.FragmentColorPicker8BindingImpl;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.databinding.FragmentColorPicker9BindingImpl;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.databinding.FragmentColoring2BindingImpl;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.databinding.FragmentShare2BindingImpl;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.databinding.LayoutBottomLeftHandBindingImpl;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.databinding.LayoutBottomRightHandBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as an unknown layout. The numbers follow the alphabetical order of the
   * layout names, so picker 10 sits between pickers 1 and 2.
   */
  private static final int LAYOUT_ACTIVITYCOLORING2 = 1;

  private static final int LAYOUT_ACTIVITYSHARE2 = 2;

  private static final int LAYOUT_FRAGMENTCOLORPICKER1 = 3;

  private static final int LAYOUT_FRAGMENTCOLORPICKER10 = 4;

  private static final int LAYOUT_FRAGMENTCOLORPICKER2 = 5;

  private static final int LAYOUT_FRAGMENTCOLORPICKER3 = 6;

  private static final int LAYOUT_FRAGMENTCOLORPICKER4 = 7;

  private static final int LAYOUT_FRAGMENTCOLORPICKER5 = 8;

  private static final int LAYOUT_FRAGMENTCOLORPICKER6 = 9;

  private static final int LAYOUT_FRAGMENTCOLORPICKER7 = 10;

  private static final int LAYOUT_FRAGMENTCOLORPICKER8 = 11;

  private static final int LAYOUT_FRAGMENTCOLORPICKER9 = 12;

  private static final int LAYOUT_FRAGMENTCOLORING2 = 13;

  private static final int LAYOUT_FRAGMENTSHARE2 = 14;

  private static final int LAYOUT_LAYOUTBOTTOMLEFTHAND = 15;

  private static final int LAYOUT_LAYOUTBOTTOMRIGHTHAND = 16;

  /**
   * Keyed by R.layout id and valued by the LAYOUT_ constants, sized for its 16 entries and filled
   * once in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    // Each put pairs a layout resource with its local number. Adding a layout needs a new
    // constant, a put here, a switch case in getDataBinder and a tag entry in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_coloring2, LAYOUT_ACTIVITYCOLORING2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share2, LAYOUT_ACTIVITYSHARE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_color_picker_1, LAYOUT_FRAGMENTCOLORPICKER1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_color_picker_10, LAYOUT_FRAGMENTCOLORPICKER10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_color_picker_2, LAYOUT_FRAGMENTCOLORPICKER2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_color_picker_3, LAYOUT_FRAGMENTCOLORPICKER3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_color_picker_4, LAYOUT_FRAGMENTCOLORPICKER4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_color_picker_5, LAYOUT_FRAGMENTCOLORPICKER5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_color_picker_6, LAYOUT_FRAGMENTCOLORPICKER6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_color_picker_7, LAYOUT_FRAGMENTCOLORPICKER7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_color_picker_8, LAYOUT_FRAGMENTCOLORPICKER8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_color_picker_9, LAYOUT_FRAGMENTCOLORPICKER9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_coloring2, LAYOUT_FRAGMENTCOLORING2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_share2, LAYOUT_FRAGMENTSHARE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bottom_left_hand, LAYOUT_LAYOUTBOTTOMLEFTHAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bottom_right_hand, LAYOUT_LAYOUTBOTTOMRIGHTHAND);
  }

  /**
   * Builds the binding for a single inflated root view. It returns null when layoutId is not in
   * the table. For a known layout it throws RuntimeException if the view has no tag, and
   * IllegalArgumentException if the tag is not the exact expected string.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId absent from the table yields 0, so the check below falls through to the null
    // return. Example: R.layout.fragment_color_picker_10 gives 4, which selects the
    // LAYOUT_FRAGMENTCOLORPICKER10 case.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known, so views of unknown layouts never need a
      // tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCOLORING2: {
          // equals is called on the literal, so a tag of any type is compared without error and
          // only an identical String matches. The _0 suffix must agree with the key in
          // InnerLayoutIdLookup.
          if ("layout/activity_coloring2_0".equals(tag)) {
            return new ActivityColoring2BindingImpl(component, view);
          }
          // Reached when a tag is set but names a different layout or suffix; the message includes
          // the received tag.
          throw new IllegalArgumentException("The tag for activity_coloring2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHARE2: {
          if ("layout/activity_share2_0".equals(tag)) {
            return new ActivityShare2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOLORPICKER1: {
          if ("layout/fragment_color_picker_1_0".equals(tag)) {
            return new FragmentColorPicker1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_color_picker_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOLORPICKER10: {
          if ("layout/fragment_color_picker_10_0".equals(tag)) {
            return new FragmentColorPicker10BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_color_picker_10 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOLORPICKER2: {
          if ("layout/fragment_color_picker_2_0".equals(tag)) {
            return new FragmentColorPicker2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_color_picker_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOLORPICKER3: {
          if ("layout/fragment_color_picker_3_0".equals(tag)) {
            return new FragmentColorPicker3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_color_picker_3 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOLORPICKER4: {
          if ("layout/fragment_color_picker_4_0".equals(tag)) {
            return new FragmentColorPicker4BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_color_picker_4 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOLORPICKER5: {
          if ("layout/fragment_color_picker_5_0".equals(tag)) {
            return new FragmentColorPicker5BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_color_picker_5 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOLORPICKER6: {
          if ("layout/fragment_color_picker_6_0".equals(tag)) {
            return new FragmentColorPicker6BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_color_picker_6 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOLORPICKER7: {
          if ("layout/fragment_color_picker_7_0".equals(tag)) {
            return new FragmentColorPicker7BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_color_picker_7 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOLORPICKER8: {
          if ("layout/fragment_color_picker_8_0".equals(tag)) {
            return new FragmentColorPicker8BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_color_picker_8 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOLORPICKER9: {
          if ("layout/fragment_color_picker_9_0".equals(tag)) {
            return new FragmentColorPicker9BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_color_picker_9 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOLORING2: {
          if ("layout/fragment_coloring2_0".equals(tag)) {
            return new FragmentColoring2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_coloring2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHARE2: {
          if ("layout/fragment_share2_0".equals(tag)) {
            return new FragmentShare2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_share2 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBOTTOMLEFTHAND: {
          if ("layout/layout_bottom_left_hand_0".equals(tag)) {
            return new LayoutBottomLeftHandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_bottom_left_hand is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBOTTOMRIGHTHAND: {
          if ("layout/layout_bottom_right_hand_0".equals(tag)) {
            return new LayoutBottomRightHandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_bottom_right_hand is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layoutIds not in the table, since every local number from 1 to 16 has a
    // case that either returns or throws.
    return null;
  }

  /**
   * Multi-view variant: returns null for a null or empty array. For a known layout it checks only
   * the first view's tag, and it returns null on every path that does not throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Turns a tag such as "layout/fragment_share2_0" into R.layout.fragment_share2. It returns 0 for
   * a null tag or for any tag not in InnerLayoutIdLookup.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Touching InnerLayoutIdLookup here runs its static initializer on the first call, so the map
    // is built only when a tag lookup is first needed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives null, which is turned into 0 here rather than unboxed, since unboxing
    // null would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name for a property id. Id 0 gives "_all"; any other id gives null, because
   * SparseArray.get returns null for absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added. A new mapper from
    // androidx.databinding.library.baseAdapters is created on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The id-to-name table lives in a nested class so it is initialized on first use by
   * convertBrIdToString, not when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 matches BR._all.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Tag-to-layout map for getLayoutId. Its keys must equal the tag literals tested in
   * getDataBinder, or a tag accepted there would map to 0 here.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      // Example: the tag "layout/activity_coloring2_0" maps to R.layout.activity_coloring2, the
      // same layout that INTERNAL_LAYOUT_ID_LOOKUP numbers 1.
      sKeys.put("layout/activity_coloring2_0", R.layout.activity_coloring2);
      sKeys.put("layout/activity_share2_0", R.layout.activity_share2);
      sKeys.put("layout/fragment_color_picker_1_0", R.layout.fragment_color_picker_1);
      sKeys.put("layout/fragment_color_picker_10_0", R.layout.fragment_color_picker_10);
      sKeys.put("layout/fragment_color_picker_2_0", R.layout.fragment_color_picker_2);
      sKeys.put("layout/fragment_color_picker_3_0", R.layout.fragment_color_picker_3);
      sKeys.put("layout/fragment_color_picker_4_0", R.layout.fragment_color_picker_4);
      sKeys.put("layout/fragment_color_picker_5_0", R.layout.fragment_color_picker_5);
      sKeys.put("layout/fragment_color_picker_6_0", R.layout.fragment_color_picker_6);
      sKeys.put("layout/fragment_color_picker_7_0", R.layout.fragment_color_picker_7);
      sKeys.put("layout/fragment_color_picker_8_0", R.layout.fragment_color_picker_8);
      sKeys.put("layout/fragment_color_picker_9_0", R.layout.fragment_color_picker_9);
      sKeys.put("layout/fragment_coloring2_0", R.layout.fragment_coloring2);
      sKeys.put("layout/fragment_share2_0", R.layout.fragment_share2);
      sKeys.put("layout/layout_bottom_left_hand_0", R.layout.layout_bottom_left_hand);
      sKeys.put("layout/layout_bottom_right_hand_0", R.layout.layout_bottom_right_hand);
    }
  }
}
