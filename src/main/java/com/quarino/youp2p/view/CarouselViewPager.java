/*
 * A plain ViewPager with both standard constructors, so it can be made in code or inflated from a
 * layout.
 */
package com.quarino.youp2p.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * Pager of the home carousel pages.
 */
public class CarouselViewPager extends ViewPager {

	public CarouselViewPager(Context context) {
		super(context);
	}

	public CarouselViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
