/*
 * Draws the picture through a matrix built from two parts: baseMatrix fits the drawable into the
 * view, and zoomMatrix holds the user's zoom and pan in view pixels. applyMatrix combines the two
 * and pushes the result to the view. The pinch and gesture detectors feed zoomBy and the scroll
 * handler, and a new drawable or a new view size resets the zoom.
 */
package com.quarino.youp2p.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Image view for a full picture: the picture first fits the view, a pinch zooms it between 1x and
 * 4x, a drag moves it while zoomed and a double tap switches between fit and 2x.
 */
public class ZoomableImageView extends ImageView {

	private static final float MIN_SCALE = 1f;
	private static final float MAX_SCALE = 4f;
	private static final float DOUBLE_TAP_SCALE = 2f;

	private final Matrix baseMatrix = new Matrix();
	private final Matrix zoomMatrix = new Matrix();
	private final Matrix drawMatrix = new Matrix();
	/**
	 * Current zoom relative to the fitted picture, kept in step with zoomMatrix so zoomBy can
	 * clamp it without reading the matrix.
	 */
	private float scale = MIN_SCALE;

	private ScaleGestureDetector scaleDetector;
	private GestureDetector gestureDetector;

	public ZoomableImageView(Context context) {
		super(context);
		init(context);
	}

	public ZoomableImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		// The matrix scale type is needed for setImageMatrix to take effect.
		super.setScaleType(ScaleType.MATRIX);

		scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
				return true;
			}
		});

		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDoubleTap(MotionEvent e) {
				if (scale > MIN_SCALE) {
					// A factor of 1/scale brings the zoom back to exactly 1, and applyMatrix then
					// re-centres the picture.
					zoomBy(MIN_SCALE / scale, getWidth() / 2f, getHeight() / 2f);
				} else {
					zoomBy(DOUBLE_TAP_SCALE, e.getX(), e.getY());
				}
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				if (scale > MIN_SCALE) {
					// Scroll distances are the old position minus the new one, so they are negated
					// to move the picture with the finger.
					zoomMatrix.postTranslate(-distanceX, -distanceY);
					applyMatrix();
				}
				return true;
			}
		});
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		resetZoom();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		resetZoom();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		scaleDetector.onTouchEvent(event);
		gestureDetector.onTouchEvent(event);
		// Both detectors see every event, and returning true keeps the whole touch stream coming.
		return true;
	}

	/**
	 * Fits the whole picture in the view, centred, and forgets any zoom.
	 */
	private void resetZoom() {
		Drawable drawable = getDrawable();
		// Returns early while the view has no size yet, including during construction, and for
		// drawables without an intrinsic size, which report -1.
		if (drawable == null || getWidth() == 0 || getHeight() == 0
				|| drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
			return;
		}
		baseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
				new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
		zoomMatrix.reset();
		scale = MIN_SCALE;
		applyMatrix();
	}

	private void zoomBy(float factor, float focusX, float focusY) {
		float newScale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * factor));
		// Example: at scale 3 a factor of 2 is clamped to scale 4, so the matrix is scaled by only
		// 4/3.
		factor = newScale / scale;
		scale = newScale;
		zoomMatrix.postScale(factor, factor, focusX, focusY);
		applyMatrix();
	}

	/**
	 * Keeps the zoomed picture over the view: no empty band shows on a side while the picture is
	 * larger than the view, and a smaller side stays centred.
	 */
	private void applyMatrix() {
		Drawable drawable = getDrawable();
		if (drawable == null) {
			return;
		}
		drawMatrix.set(baseMatrix);
		drawMatrix.postConcat(zoomMatrix);

		RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		drawMatrix.mapRect(rect);

		float dx = 0;
		float dy = 0;
		if (rect.width() <= getWidth()) {
			// Example: in a view 1000 wide, a picture mapped 600 wide at left 0 gets dx 200, which
			// centres it; one mapped 2000 wide at left 100 gets dx -100, which closes the gap.
			dx = (getWidth() - rect.width()) / 2f - rect.left;
		} else if (rect.left > 0) {
			dx = -rect.left;
		} else if (rect.right < getWidth()) {
			dx = getWidth() - rect.right;
		}
		if (rect.height() <= getHeight()) {
			dy = (getHeight() - rect.height()) / 2f - rect.top;
		} else if (rect.top > 0) {
			dy = -rect.top;
		} else if (rect.bottom < getHeight()) {
			dy = getHeight() - rect.bottom;
		}
		// The correction is also written into zoomMatrix, so later gestures start from the
		// corrected position.
		zoomMatrix.postTranslate(dx, dy);
		drawMatrix.postTranslate(dx, dy);

		setImageMatrix(drawMatrix);
	}
}
