/*
 * Supplies a ViewPager's pages from a list of fragments, one page per fragment, in the order
 * addFragment was called.
 */
package com.norvano.aaa.player.Adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class ViewPagerAdapter extends FragmentPagerAdapter {
    private final ArrayList<Fragment> fragments = new ArrayList<>();

    public ViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Position is the index into that list, so the first fragment added is page 0.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
