/*
 * Registers itself as the pager's page-change listener, records the selected page and redraws,
 * passing every pager event on to the listener set through setOnPageChangeListener. onDraw reads
 * the page count from the adapter each time and draws one dot per page.
 */
package com.quarino.youp2p.view.pagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots, one per page of the pager, with the current page's dot filled.
 */
public class CirclePageIndicator extends View implements PageIndicator {

	private final Paint paintPage = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint paintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float radius;

	private ViewPager viewPager;
	private ViewPager.OnPageChangeListener listener;
	private int currentPage;

	public CirclePageIndicator(Context context) {
		this(context, null);
	}

	public CirclePageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		radius = 4 * getResources().getDisplayMetrics().density;

		paintPage.setStyle(Paint.Style.STROKE);
		// Outline one third of the radius thick, used for pages that are not current.
		paintPage.setStrokeWidth(radius / 3);
		paintPage.setColor(Color.GRAY);

		paintFill.setStyle(Paint.Style.FILL);
		paintFill.setColor(Color.GRAY);
	}

	@Override
	public void setViewPager(ViewPager view) {
		if (viewPager == view) {
			return;
		}
		// A pager without an adapter is refused, since onDraw needs its page count.
		if (view.getAdapter() == null) {
			throw new IllegalStateException("ViewPager does not have adapter instance.");
		}
		viewPager = view;
		// This replaces any listener already on the pager, so other code must hand its listener to
		// this indicator instead.
		viewPager.setOnPageChangeListener(this);
		currentPage = viewPager.getCurrentItem();
		invalidate();
	}

	@Override
	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		this.listener = listener;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		if (listener != null) {
			listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
		}
	}

	@Override
	public void onPageSelected(int position) {
		// Only a selection redraws; scrolling between pages does not move the filled dot.
		currentPage = position;
		invalidate();

		if (listener != null) {
			listener.onPageSelected(position);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (listener != null) {
			listener.onPageScrollStateChanged(state);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		if (viewPager == null || viewPager.getAdapter() == null) {
			return;
		}
		int count = viewPager.getAdapter().getCount();
		if (count == 0) {
			return;
		}

		// dots are centred, three radii apart
		float distance = radius * 3;
		// Example: 3 pages, a radius of 8 pixels and a width of 200 give spacing 24 and dots at
		// 76, 100 and 124.
		float firstX = (getWidth() - (count - 1) * distance) / 2f;
		float y = getHeight() / 2f;

		for (int i = 0; i < count; i++) {
			canvas.drawCircle(firstX + i * distance, y, radius, i == currentPage ? paintFill : paintPage);
		}
	}
}
