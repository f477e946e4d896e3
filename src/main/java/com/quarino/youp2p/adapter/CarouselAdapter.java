/*
 * Feeds a pager with one TutorialFragment per page, pairing the title at each position with the
 * image at the same index of IMAGES.
 */
package com.quarino.youp2p.adapter;

import android.support.v4.app.Fragment;

import com.quarino.youp2p.R;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentManager;
import unnamed.TutorialFragment;

public class CarouselAdapter extends FragmentPagerAdapter
{

	protected static final int[] IMAGES = {R.drawable.ic_launcher, R.drawable.esercenti_white, R.drawable.donazioni_white, R.drawable.portafoglio_white};
	private String[] arrayTitleCarousel;

	public CarouselAdapter(FragmentManager fragmentManager, String[] arrayTitleCarousel)
	{
		super(fragmentManager);
		this.arrayTitleCarousel = arrayTitleCarousel;
	}

	@Override
	public Fragment getItem(int position)
	{
		return TutorialFragment.newInstance(arrayTitleCarousel[position], IMAGES[position]);
	}

	@Override
	public int getCount()
	{
		// The page count is fixed by IMAGES (four), so arrayTitleCarousel needs at least four
		// titles. With three titles, getItem(3) throws ArrayIndexOutOfBoundsException.
		return IMAGES.length;
	}

}
