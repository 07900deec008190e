package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.polyart;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The library's pager: one page per category tab, bound to the tab strip.
 */
public class CustomViewPager extends ViewPager {

    /**
     * Both constructors only defer to ViewPager. The one with AttributeSet is the one layout
     * inflation calls.
     */
    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
