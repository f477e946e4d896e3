/*
 * Round image button that the Builder sizes, places and adds to an activity's content view in one
 * step. The constructor gives it a filled oval background and centres the icon inside it.
 * hideFloatingActionButton switches the button to GONE and showFloatingActionButton to VISIBLE, so
 * a hidden button takes no room.
 */
package com.quarino.youp2p.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

/**
 * Round action button floating over the bottom right corner of an activity's content. It is built
 * with {@link Builder}, which also adds it to the activity.
 */
public class FloatingActionButton extends ImageButton {

	/**
	 * Diameter in dp; create converts it to pixels, giving 112 at density 2.
	 */
	private static final int SIZE_DP = 56;

	public FloatingActionButton(Context context) {
		super(context);

		ShapeDrawable background = new ShapeDrawable(new OvalShape());
		background.getPaint().setColor(Color.rgb(0x00, 0x99, 0xCC));
		setBackgroundDrawable(background);
		setScaleType(ScaleType.CENTER_INSIDE);
	}

	public void hideFloatingActionButton() {
		setVisibility(GONE);
	}

	public void showFloatingActionButton() {
		setVisibility(VISIBLE);
	}

	public static class Builder {

		private final Activity activity;
		private Drawable drawable;
		/**
		 * Margins stay in dp until create scales them; unset margins are 0.
		 */
		private int leftMargin;
		private int topMargin;
		private int rightMargin;
		private int bottomMargin;

		public Builder(Activity activity) {
			this.activity = activity;
		}

		public Builder withDrawable(Drawable drawable) {
			this.drawable = drawable;
			return this;
		}

		/**
		 * Margins from the content's edges, in dp.
		 */
		public Builder withMargins(int left, int top, int right, int bottom) {
			this.leftMargin = left;
			this.topMargin = top;
			this.rightMargin = right;
			this.bottomMargin = bottom;
			return this;
		}

		public FloatingActionButton create() {
			float density = activity.getResources().getDisplayMetrics().density;
			// Truncated to whole pixels: at density 1.5, 56 dp gives 84 px and a 16 dp margin
			// gives 24 px.
			int size = (int) (SIZE_DP * density);

			FloatingActionButton button = new FloatingActionButton(activity);
			button.setImageDrawable(drawable);

			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size, Gravity.BOTTOM | Gravity.RIGHT);
			params.setMargins((int) (leftMargin * density), (int) (topMargin * density),
					(int) (rightMargin * density), (int) (bottomMargin * density));

			// Each call to create adds one more button to the content root and returns it; the
			// bottom-right gravity comes from the FrameLayout params.
			ViewGroup root = (ViewGroup) activity.findViewById(android.R.id.content);
			root.addView(button, params);

			return button;
		}
	}
}
