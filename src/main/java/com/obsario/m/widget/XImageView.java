/*
 * Sizes and draws an ImageView around its drawable's aspect ratio. onMeasure lets the framework
 * measure first and then may replace the result with setMeasuredDimension. With fitByWidth set,
 * the height follows the drawable's shape, optionally capped by maxHeightRatio; nine-patch
 * drawables are handled by measureWithRatio instead. With fitByHeight set, the width follows
 * instead. scale keeps the drawable-to-view factor from the last measure. setImageDrawable picks
 * the scale type from the drawable class, and setCircular clips drawing to a centred circle.
 */
package com.obsario.m.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class XImageView extends ImageView {

	private boolean fitByWidth;
	private boolean fitByHeight;
	private boolean clampWidth;
	private boolean clampHeight;
	private float fixedRatio;
	private float maxHeightRatio;

	/**
	 * Factor from drawable pixels to view pixels, reset to 1 at each measure that has a drawable.
	 */
	private float scale;

	private boolean circular;

	public XImageView(Context context) {
		this(context, null);
		initAttrs(context, null);
	}

	public XImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initAttrs(context, attrs);
	}

	public XImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
		initAttrs(context, attrs);
	}

	private void initAttrs(Context context, AttributeSet attrs) {

	}

	public void setFitByWidth(boolean fitByWidth) {
		this.fitByWidth = fitByWidth;
	}

	/** Draws the image in a circle. */
	public void setCircular(boolean circular) {
		this.circular = circular;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (circular) {
			Path path = new Path();
			// Radius is half the smaller side: a 200x100 view clips to a circle of radius 50
			// centred at (100, 50).
			path.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
			// The clip must be set before super.onDraw so that the image is painted only inside
			// the circle.
			canvas.clipPath(path);
		}
		super.onDraw(canvas);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		Drawable drawable = getDrawable();
		// Without a drawable there are no intrinsic sizes, so the framework's measurement stands.
		if (drawable == null) {
			return;
		}

		scale = 1;
		int width = getMeasuredWidth();
		int height = getMeasuredHeight();
		int dh = drawable.getIntrinsicHeight();
		int dw = drawable.getIntrinsicWidth();

		if (fitByWidth) {
			if (drawable instanceof NinePatchDrawable) {
				measureWithRatio(widthMeasureSpec, width, dh, dw);
			} else {
				// Non-bitmap drawables under an exact width spec take the spec size rather than
				// the measured width.
				if (!(drawable instanceof BitmapDrawable)
						&& MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
					width = MeasureSpec.getSize(widthMeasureSpec);
				}
				// Example: width 300, drawable 100x50 gives scale 3 and height 150. With
				// maxHeightRatio 0.4 the cap is 120, so scale becomes 2.4, height 120 and width
				// 240.
				scale = width * 1.0f / dw;
				height = (int) (scale * dh);
				if (maxHeightRatio > 0) {
					int maxHeight = (int) (width * maxHeightRatio);
					if (height > maxHeight) {
						scale = maxHeight * 1.0f / dh;
						height = maxHeight;
						width = (int) (scale * dw);
					}
				}
				int hMode = MeasureSpec.getMode(heightMeasureSpec);
				int hSize = MeasureSpec.getSize(heightMeasureSpec);
				// Clamping applies only when the height spec gives a positive bound and the
				// computed height exceeds it.
				if (clampHeight && (hMode == MeasureSpec.EXACTLY || hMode == MeasureSpec.AT_MOST)
						&& hSize > 0 && height > hSize) {
					scale = height * 1.0f / dh;
					width = (int) (scale * dw);
					height = getMeasuredHeight();
				}
				setMeasuredDimension(width, height);
			}
		} else if (fitByHeight) {
			// Width follows the drawable ratio from the measured height: height 200 and drawable
			// 100x50 give scale 4 and width 400.
			scale = height * 1.0f / dh;
			width = (int) (scale * dw);
			int wMode = MeasureSpec.getMode(widthMeasureSpec);
			int wSize = MeasureSpec.getSize(widthMeasureSpec);
			if (clampWidth && (wMode == MeasureSpec.EXACTLY || wMode == MeasureSpec.AT_MOST)
					&& wSize > 0 && width > wSize) {
				scale = getMeasuredWidth() * 1.0f / dw;
				width = getMeasuredWidth();
				height = (int) (scale * dw);
			}
			setMeasuredDimension(width, height);
		}
	}

	/**
	 * Nine-patch sizing. A positive fixedRatio sets the height to that ratio of the spec width
	 * (spec 320, ratio 0.5 gives 320x160). Otherwise it scales by width with the same
	 * maxHeightRatio cap as onMeasure, but leaves the width unchanged.
	 */
	private void measureWithRatio(int widthMeasureSpec, int width, int dh, int dw) {
		if (fixedRatio > 0) {
			int size = MeasureSpec.getSize(widthMeasureSpec);
			setMeasuredDimension(size, (int) (fixedRatio * size));
		} else {
			scale = width * 1.0f / dw;
			int height = (int) (scale * dh);
			if (maxHeightRatio > 0) {
				int maxHeight = (int) (width * maxHeightRatio);
				if (height > maxHeight) {
					scale = maxHeight * 1.0f / dh;
					height = maxHeight;
				}
			}
			setMeasuredDimension(width, height);
		}
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		// Bitmaps keep their proportions with FIT_CENTER. Every other drawable, including null, is
		// stretched with FIT_XY to fill the size that onMeasure computed.
		if (!(drawable instanceof BitmapDrawable)) {
			setScaleType(ScaleType.FIT_XY);
		} else {
			setScaleType(ScaleType.FIT_CENTER);
		}
		super.setImageDrawable(drawable);
	}
}
