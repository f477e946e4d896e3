/*
 * Draws a track with two circular thumbs and turns touches on them into a selected range. Touch
 * positions go through screenToNormalized into setNormalizedMinValue or setNormalizedMaxValue,
 * which keep the min at or below the max. onDraw maps the normalized values back to pixels, and
 * notifyListener converts them to values of T for the listener. Listeners hear of changes on
 * release, and on every move as well when notifyWhileDragging is set.
 */
package com.quarino.youp2p.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * A bar with two thumbs that select a range between an absolute minimum and maximum, e.g. the
 * part of a video to keep. Positions are kept normalized, 0 at the minimum and 1 at the maximum.
 */
public class RangeSeekBar<T extends Number> extends ImageView {

	public enum Thumb {MIN, MAX}

	public interface OnRangeSeekBarChangeListener<T> {
		void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, T minValue, T maxValue);
	}

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * Kept as T so normalizedToValue can return the same number type; the double copies below are
	 * used for the arithmetic.
	 */
	private final T absoluteMinValue;
	private final T absoluteMaxValue;
	private final double absoluteMin;
	private final double absoluteMax;
	/**
	 * Also the inset at each end of the track, so a thumb at 0 or at 1 is drawn whole.
	 */
	private final float thumbRadius;
	private final float lineHeight;

	private double normalizedMinValue = 0d;
	private double normalizedMaxValue = 1d;
	/**
	 * Set on a press near a thumb and cleared on release or cancel; onDraw uses it to colour the
	 * dragged thumb.
	 */
	private Thumb pressedThumb = null;
	private boolean notifyWhileDragging = false;
	private OnRangeSeekBarChangeListener<T> listener;

	public RangeSeekBar(T absoluteMinValue, T absoluteMaxValue, Context context) {
		super(context);
		this.absoluteMinValue = absoluteMinValue;
		this.absoluteMaxValue = absoluteMaxValue;
		this.absoluteMin = absoluteMinValue.doubleValue();
		this.absoluteMax = absoluteMaxValue.doubleValue();

		float density = context.getResources().getDisplayMetrics().density;
		thumbRadius = 12 * density;
		lineHeight = 4 * density;
		setFocusable(true);
		setFocusableInTouchMode(true);
	}

	public void setNotifyWhileDragging(boolean notifyWhileDragging) {
		this.notifyWhileDragging = notifyWhileDragging;
	}

	public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener<T> listener) {
		this.listener = listener;
	}

	/**
	 * The thumb being dragged, or null when none is.
	 */
	public Thumb getPressedThumb() {
		return pressedThumb;
	}

	public void setSelectedMinValue(T value) {
		// With equal absolute bounds the normalization would divide by zero, so the thumb goes to
		// its end instead.
		if (absoluteMax - absoluteMin == 0) {
			setNormalizedMinValue(0d);
		} else {
			// Example: bounds 0 and 60 with value 15 give 0.25. The min is clamped to the current
			// max, so moving both thumbs right needs the max set first: from 0.2 and 0.4, setting
			// the min to 0.6 first leaves it at 0.4.
			setNormalizedMinValue(valueToNormalized(value));
		}
	}

	public void setSelectedMaxValue(T value) {
		if (absoluteMax - absoluteMin == 0) {
			setNormalizedMaxValue(1d);
		} else {
			setNormalizedMaxValue(valueToNormalized(value));
		}
	}

	/**
	 * Moves the min thumb to a normalized position, clamped to [0, 1] and never past the max thumb.
	 */
	public void setNormalizedMinValue(double value) {
		normalizedMinValue = Math.max(0d, Math.min(1d, Math.min(value, normalizedMaxValue)));
		invalidate();
	}

	/**
	 * Moves the max thumb to a normalized position, clamped to [0, 1] and never before the min
	 * thumb.
	 */
	public void setNormalizedMaxValue(double value) {
		normalizedMaxValue = Math.max(0d, Math.min(1d, Math.max(value, normalizedMinValue)));
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Without a width constraint the bar asks for 200 pixels. Its height is the thumb diameter
		// plus padding, reduced to any limit given.
		int width = 200;
		if (MeasureSpec.UNSPECIFIED != MeasureSpec.getMode(widthMeasureSpec)) {
			width = MeasureSpec.getSize(widthMeasureSpec);
		}
		int height = (int) (thumbRadius * 2) + getPaddingTop() + getPaddingBottom();
		if (MeasureSpec.UNSPECIFIED != MeasureSpec.getMode(heightMeasureSpec)) {
			height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
		}
		setMeasuredDimension(width, height);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled()) {
			return false;
		}
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				pressedThumb = evalPressedThumb(event.getX());
				if (pressedThumb == null) {
					// A press away from both thumbs is left to the ImageView handling.
					return super.onTouchEvent(event);
				}
				setPressed(true);
				// Stops a scrolling parent from taking over the drag.
				getParent().requestDisallowInterceptTouchEvent(true);
				trackTouchEvent(event);
				break;
			case MotionEvent.ACTION_MOVE:
				if (pressedThumb != null) {
					trackTouchEvent(event);
					if (notifyWhileDragging) {
						notifyListener();
					}
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (pressedThumb != null) {
					trackTouchEvent(event);
					setPressed(false);
					// the listener still sees which thumb was dragged
					notifyListener();
					pressedThumb = null;
				}
				invalidate();
				break;
		}
		// Every other event is consumed, so later moves and the release keep arriving here.
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float padding = thumbRadius;
		float centerY = getHeight() / 2f;
		float minX = normalizedToScreen(normalizedMinValue);
		float maxX = normalizedToScreen(normalizedMaxValue);

		paint.setStyle(Paint.Style.FILL);
		paint.setColor(Color.GRAY);
		// The grey track spans the whole width less one thumb radius at each end; the coloured
		// part below spans only the selected range.
		canvas.drawRect(padding, centerY - lineHeight / 2, getWidth() - padding, centerY + lineHeight / 2, paint);

		paint.setColor(Color.rgb(0x00, 0x99, 0xCC));
		canvas.drawRect(minX, centerY - lineHeight / 2, maxX, centerY + lineHeight / 2, paint);

		drawThumb(canvas, minX, centerY, Thumb.MIN == pressedThumb);
		drawThumb(canvas, maxX, centerY, Thumb.MAX == pressedThumb);
	}

	private void drawThumb(Canvas canvas, float x, float y, boolean pressed) {
		paint.setColor(pressed ? Color.rgb(0x00, 0x66, 0x99) : Color.WHITE);
		canvas.drawCircle(x, y, thumbRadius * 0.8f, paint);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(lineHeight / 2);
		paint.setColor(Color.rgb(0x00, 0x99, 0xCC));
		canvas.drawCircle(x, y, thumbRadius * 0.8f, paint);
		// The paint is shared, so it is set back to fill for the next thumb and the next frame.
		paint.setStyle(Paint.Style.FILL);
	}

	private void notifyListener() {
		if (listener != null) {
			listener.onRangeSeekBarValuesChanged(this, normalizedToValue(normalizedMinValue), normalizedToValue(normalizedMaxValue));
		}
	}

	private void trackTouchEvent(MotionEvent event) {
		double value = screenToNormalized(event.getX());
		if (Thumb.MIN == pressedThumb) {
			setNormalizedMinValue(value);
		} else if (Thumb.MAX == pressedThumb) {
			setNormalizedMaxValue(value);
		}
	}

	/**
	 * The thumb under x, or null. When both are in reach the nearer one wins; when they overlap,
	 * the one that can still move (the max thumb at the left end, else the min thumb).
	 */
	private Thumb evalPressedThumb(float touchX) {
		float minDistance = Math.abs(touchX - normalizedToScreen(normalizedMinValue));
		float maxDistance = Math.abs(touchX - normalizedToScreen(normalizedMaxValue));
		boolean minPressed = minDistance <= thumbRadius;
		boolean maxPressed = maxDistance <= thumbRadius;
		if (minPressed && maxPressed) {
			if (minDistance == maxDistance) {
				return normalizedMaxValue <= 0d ? Thumb.MAX : Thumb.MIN;
			}
			// Example with a 24-pixel radius: with the min thumb at 62, the max thumb at 80 and a
			// touch at 70, the distances are 8 and 10, so the min thumb is taken.
			return minDistance < maxDistance ? Thumb.MIN : Thumb.MAX;
		} else if (minPressed) {
			return Thumb.MIN;
		} else if (maxPressed) {
			return Thumb.MAX;
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	private T normalizedToValue(double normalized) {
		// Example: bounds 0 and 60 at 0.333 give 19.98, which is returned as 20 for Integer or
		// Long bounds and as 19.98 for Float or Double bounds.
		double value = absoluteMin + normalized * (absoluteMax - absoluteMin);
		Number result;
		if (absoluteMinValue instanceof Integer) {
			result = (int) Math.round(value);
		} else if (absoluteMinValue instanceof Long) {
			result = Math.round(value);
		} else if (absoluteMinValue instanceof Float) {
			result = (float) value;
		} else {
			// Any other Number type gets a Double back.
			result = value;
		}
		return (T) result;
	}

	private double valueToNormalized(T value) {
		return (value.doubleValue() - absoluteMin) / (absoluteMax - absoluteMin);
	}

	private float normalizedToScreen(double normalized) {
		// Example: a width of 200 and a radius of 24 put 0.25 at 24 + 0.25 * 152 = 62 pixels.
		return (float) (thumbRadius + normalized * (getWidth() - 2 * thumbRadius));
	}

	private double screenToNormalized(float screenX) {
		int width = getWidth();
		// A bar no wider than two thumbs has no track to map onto, and this check also avoids
		// dividing by zero.
		if (width <= 2 * thumbRadius) {
			return 0d;
		}
		double result = (screenX - thumbRadius) / (width - 2 * thumbRadius);
		// Touches beyond the ends are clamped, so dragging past an end pins the thumb there.
		return Math.min(1d, Math.max(0d, result));
	}
}
