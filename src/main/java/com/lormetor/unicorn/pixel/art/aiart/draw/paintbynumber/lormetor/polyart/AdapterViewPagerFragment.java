/*
 * Pager adapter that keeps the caller's fragment and title lists by reference and reads them by
 * position. titles must have at least as many entries as fragments, or getPageTitle fails.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.polyart;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pager of the library tabs: page i is fragments[i] and its tab shows titles[i].
 */
public class AdapterViewPagerFragment extends FragmentPagerAdapter {

    ArrayList<Fragment> fragments;
    ArrayList<String> titles;

    public AdapterViewPagerFragment(FragmentManager fm, ArrayList<Fragment> fragments, ArrayList<String> titles) {
        // With this behaviour only the page on screen reaches RESUMED, and the other pages stop at
        // STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when it has no fragment for the position yet, so
        // later list changes at a position that was already shown may not appear.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count follows the fragment list, not the title list.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
