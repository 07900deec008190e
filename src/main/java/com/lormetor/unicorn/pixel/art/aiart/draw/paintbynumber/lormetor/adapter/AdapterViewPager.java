/*
 * Pages through a fixed list of RecyclerViews, adding each one to the pager when its page is
 * created and removing it when the page is destroyed.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public class AdapterViewPager extends PagerAdapter {

    ArrayList<RecyclerView> arrayList;

    public AdapterViewPager(ArrayList<RecyclerView> arrayList) {
        this.arrayList = arrayList;
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(arrayList.get(position));
        // The view itself serves as the page key, which is why isViewFromObject compares by
        // identity.
        return arrayList.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the view; the same instance is added again if the page comes back.
        container.removeView(arrayList.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
