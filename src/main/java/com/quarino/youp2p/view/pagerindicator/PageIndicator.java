/*
 * Contract for pager indicators that take over a ViewPager's page-change listener and forward its
 * events to one listener of their own.
 */
package com.quarino.youp2p.view.pagerindicator;

import android.support.v4.view.ViewPager;

/**
 * Shows which page of a pager is current. The indicator takes the pager's page-change listener
 * and hands every event on to the listener set here.
 */
public interface PageIndicator extends ViewPager.OnPageChangeListener {

	void setViewPager(ViewPager view);

	void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);
}
