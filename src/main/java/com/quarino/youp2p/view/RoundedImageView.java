/*
 * Clips the normal image drawing to the largest circle centred in the view. The path is rebuilt on
 * every draw, so size changes need no extra handling.
 */
package com.quarino.youp2p.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image view that shows its picture cut to a circle, as used for contact and group photos.
 */
public class RoundedImageView extends ImageView {

	private final Path clipPath = new Path();

	public RoundedImageView(Context context) {
		super(context);
	}

	public RoundedImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Example: 100 by 60 pixels gives radius 30, centred at 50, 30.
		float radius = Math.min(getWidth(), getHeight()) / 2f;

		clipPath.reset();
		clipPath.addCircle(getWidth() / 2f, getHeight() / 2f, radius, Path.Direction.CW);

		canvas.save();
		canvas.clipPath(clipPath);
		super.onDraw(canvas);
		canvas.restore();
	}
}
