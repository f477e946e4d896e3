/*
 * Supplies a view pager with a fixed set of tutorial pages, building one fragment per drawable in
 * IMAGES, and takes the page count from the length of that array.
 */
package com.quarino.youp2p.adapter;

import android.support.v4.app.Fragment;

import com.quarino.youp2p.R;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentManager;
import unnamed.TutorialPageFragment;

public class TutorialAdapter extends FragmentPagerAdapter {

    protected final static int[] IMAGES = new int[] {
        R.drawable.tutorial1, R.drawable.tutorial2,
        R.drawable.tutorial3, R.drawable.tutorial4
    };

    public TutorialAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Position must be between 0 and 3, the valid indexes of IMAGES; every page gets the same
        // false flag.
        return TutorialPageFragment.newInstance(IMAGES[position], false);
    }

    @Override
    public int getCount() {
        return IMAGES.length;
    }

}
