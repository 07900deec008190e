/*
 * Inflates each layout listed in LAYOUTS through DataBindingUtil and checks the generated binding
 * it gets back. It checks the exact class, that every instance View field is non-null and named
 * after its view's id, and that DataBindingUtil maps the root back to the same binding. Fields are
 * found by reflection up the class chain, stopping at ViewDataBinding. A root tag, when present,
 * is checked against DataBinderMapperImpl.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import org.robolectric.RuntimeEnvironment;

import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.DataBinderMapperImpl;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

@RunWith(RobolectricTestRunner.class)
public class DataBindingLayoutsTest {
    /**
     * Pairs of a layout resource id and the binding class its inflation must produce; a data-bound
     * layout is only checked if it has a row here.
     */
    private static final Object[][] LAYOUTS = {
            {R.layout.activity_coloring2, ActivityColoring2BindingImpl.class},
            {R.layout.activity_share2, ActivityShare2BindingImpl.class},
            {R.layout.fragment_color_picker_1, FragmentColorPicker1BindingImpl.class},
            {R.layout.fragment_color_picker_2, FragmentColorPicker2BindingImpl.class},
            {R.layout.fragment_color_picker_3, FragmentColorPicker3BindingImpl.class},
            {R.layout.fragment_color_picker_4, FragmentColorPicker4BindingImpl.class},
            {R.layout.fragment_color_picker_5, FragmentColorPicker5BindingImpl.class},
            {R.layout.fragment_color_picker_6, FragmentColorPicker6BindingImpl.class},
            {R.layout.fragment_color_picker_7, FragmentColorPicker7BindingImpl.class},
            {R.layout.fragment_color_picker_8, FragmentColorPicker8BindingImpl.class},
            {R.layout.fragment_color_picker_9, FragmentColorPicker9BindingImpl.class},
            {R.layout.fragment_color_picker_10, FragmentColorPicker10BindingImpl.class},
            {R.layout.fragment_coloring2, FragmentColoring2BindingImpl.class},
            {R.layout.fragment_share2, FragmentShare2BindingImpl.class},
            {R.layout.layout_bottom_left_hand, LayoutBottomLeftHandBindingImpl.class},
            {R.layout.layout_bottom_right_hand, LayoutBottomRightHandBindingImpl.class},
    };

    @Test
    public void eachLayoutInflatesToItsBindingWithEveryViewBound() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        for (Object[] layout : LAYOUTS) {
            int layoutId = (Integer) layout[0];
            // No parent and no attach, so the root is the layout's own top view.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, null, false);
            // assertSame on the class, so a subclass or the base binding class fails.
            assertSame(layout[1], binding.getClass());
            int views = 0;
            // Walks from the Impl class up through its superclasses, so fields declared in the
            // base binding class are checked too; ViewDataBinding's own fields are left out.
            for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (View.class.isAssignableFrom(field.getType()) && !Modifier.isStatic(field.getModifiers())) {
                        // Binding fields may be non-public, so access is forced.
                        field.setAccessible(true);
                        View view = (View) field.get(binding);
                        assertNotNull(c.getSimpleName() + "." + field.getName(), view);
                        // a view found by id sits in the field named after that id
                        if (view.getId() != View.NO_ID) {
                            // Compares with underscores and case dropped: an id entry color_rv
                            // gives colorrv, which matches a field named colorRv.
                            assertEquals(field.getName().toLowerCase(), view.getResources()
                                    .getResourceEntryName(view.getId()).replace("_", "").toLowerCase());
                        }
                        views++;
                    }
                }
            }
            // Keeps a binding with no view fields at all from passing the loop vacuously.
            assertTrue(views > 0);
            // a root that keeps its tag must keep the one the mapper knows, so it can be bound again
            Object tag = binding.getRoot().getTag();
            if (tag != null) {
                // getLayoutId turns the tag string back into a layout id, which must be the one
                // just inflated.
                assertEquals(layoutId, mapper.getLayoutId((String) tag));
            }
            assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
        }
    }
}
