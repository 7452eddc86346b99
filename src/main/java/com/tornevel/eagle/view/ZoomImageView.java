/*
 * An ImageView that draws through one shared Matrix to allow pinch zoom, drag and stepped zoom
 * animation. On the first global layout that has a drawable, onGlobalLayout centres the image and
 * shrinks it to fit, storing that scale as minScale. onTouch first offers each event to a
 * GestureDetector with a ZoomDoubleTapListener, then to the ScaleGestureDetector, whose onScale
 * keeps the scale between minScale and 4. It then drags by the averaged pointer position. After
 * each matrix change, centerImage or checkBorders pulls the image back against the view edges
 * before setImageMatrix.
 */
package com.tornevel.eagle.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

public class ZoomImageView extends ImageView implements ScaleGestureDetector.OnScaleGestureListener,
		View.OnTouchListener, ViewTreeObserver.OnGlobalLayoutListener {

	private static final String TAG = ZoomImageView.class.getSimpleName();
	private boolean isDragging;
	private int pointerCount;
	private float lastX;
	private float lastY;
	private int touchSlop;
	/**
	 * Cleared by ZoomAnimator when it reaches its target scale.
	 */
	boolean isAnimating;
	float minScale = 1f;
	private boolean needInit = true;
	/**
	 * Scratch buffer reused by getScale so reading the scale allocates nothing.
	 */
	private final float[] matrixValues = new float[9];
	/**
	 * Scale Gesture Detector 用于双指缩放
	 */
	private ScaleGestureDetector scaleDetector = null;
	private GestureDetector gestureDetector;
	private final Matrix matrix = new Matrix();

	private boolean canScrollVertical = true;
	private boolean canScrollHorizontal = true;

	public ZoomImageView(Context context) {
		this(context, null);
	}

	public ZoomImageView(Context context, AttributeSet attrs) {
		super(context, attrs);

		// The MATRIX scale type is needed for setImageMatrix to control how the drawable is drawn.
		super.setScaleType(ScaleType.MATRIX);
		gestureDetector = new GestureDetector(context, new ZoomDoubleTapListener(this));
		scaleDetector = new ScaleGestureDetector(context, this);
		setOnTouchListener(this);
	}

	/**
	 * Moves the scale toward targetScale around a fixed focus, multiplying by 1.07 to zoom in or
	 * 0.93 to zoom out each frame. The direction is fixed from the scale at construction time.
	 */
	class ZoomAnimator implements Runnable {

		private float targetScale;
		private float scaleStep;
		private float focusX;
		private float focusY;

		public ZoomAnimator(float targetZoom, float focusX, float focusY) {
			this.targetScale = targetZoom;
			this.focusX = focusX;
			this.focusY = focusY;

			if (getScale() < targetScale) {
				scaleStep = 1.07f;
			} else {
				scaleStep = 0.93f;
			}
		}

		public void run() {
			matrix.postScale(scaleStep, scaleStep, focusX, focusY);
			centerImage();
			setImageMatrix(matrix);

			float currentScale = getScale();
			// Going from scale 1 toward 2, 1.07^10 ≈ 1.967 is still short and reposts after 16 ms.
			// The 11th step gives about 2.105, which takes the else branch.
			if ((scaleStep > 1f && currentScale < targetScale)
					|| (scaleStep < 1.0f && targetScale < currentScale)) {
				// We haven't hit our target scale yet, so post ourselves
				// again
				postDelayed(this, 16L);
			} else {
				// We've scaled beyond the target scale, so fix the scale
				// at the target level
				final float deltaScale = targetScale / currentScale;
				// Applies targetScale / currentScale to land exactly on the target. In the
				// example, 2 / 2.105 ≈ 0.95 brings the scale back to 2.
				matrix.postScale(deltaScale, deltaScale, focusX, focusY);
				centerImage();
				setImageMatrix(matrix);

				isAnimating = false;
			}
		}
	}

	/** 设置图片居中 */
	private void centerImage() {
		// If the image is at least as wide as the view, this closes any gap at the left or right
		// edge. If it is narrower, dx moves its centre to the view centre. A 400-wide image with
		// right edge 500 in a 1000-wide view gets dx = 500 - 500 + 200 = 200. Height is handled
		// the same way.
		RectF matrixRectF = getMatrixRectF();

		float dx = 0, dy = 0;
		int viewWidth = getWidth();
		int viewHeight = getHeight();

		if (matrixRectF.width() >= viewWidth) {
			if (matrixRectF.left > 0) {
				dx = -matrixRectF.left;
			}
			if (matrixRectF.right < viewWidth) {
				dx = viewWidth - matrixRectF.right;
			}
		}

		if (matrixRectF.height() >= viewHeight) {
			if (matrixRectF.top > 0) {
				dy = -matrixRectF.top;
			}
			if (matrixRectF.bottom < viewHeight) {
				dy = viewHeight - matrixRectF.bottom;
			}
		}

		if (matrixRectF.width() < viewWidth) {
			dx = viewWidth * 0.5f - matrixRectF.right + 0.5f * matrixRectF.width();
		}

		if (matrixRectF.height() < viewHeight) {
			dy = viewHeight * 0.5f - matrixRectF.bottom + 0.5f * matrixRectF.height();
		}

		matrix.postTranslate(dx, dy);
	}

	/**
	 * Maps the drawable's intrinsic bounds through matrix to get its on-screen rectangle. With no
	 * drawable it returns an empty rectangle at 0,0.
	 */
	private RectF getMatrixRectF() {
		Matrix matrix = this.matrix;
		RectF rect = new RectF();
		Drawable d = getDrawable();
		if (null != d) {
			rect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
			matrix.mapRect(rect);
		}
		return rect;
	}

	@SuppressLint("NewApi")
	@Override
	public boolean onScale(ScaleGestureDetector detector) {
		float currentScale = getScale();
		float scaleFactor = detector.getScaleFactor();

		// Scaling happens only when zooming in below 4 or out above minScale. The factor is then
		// clipped so the result stays within minScale to 4. At scale 3.5, a factor of 1.2 would
		// give 4.2, so it becomes 4 / 3.5 ≈ 1.143.
		if (getDrawable() != null
				&& ((currentScale < 4f && scaleFactor > 1f) || (currentScale > minScale && scaleFactor < 1f))) {

			if (scaleFactor * currentScale < minScale) {
				scaleFactor = minScale / currentScale;
			}

			if (scaleFactor * currentScale > 4f) {
				scaleFactor = 4f / currentScale;
			}

			matrix.postScale(scaleFactor, scaleFactor, detector.getFocusX(), detector.getFocusY());
			centerImage();
			setImageMatrix(matrix);
		}
		// Returning true tells the detector the event was used, so the next scale factor is
		// measured from this new scale.
		return true;
	}

	@Override
	public boolean onScaleBegin(ScaleGestureDetector detector) {
		return true;
	}

	@Override
	public void onScaleEnd(ScaleGestureDetector detector) {

	}

	public boolean onTouch(View v, MotionEvent event) {
		// An event the gesture detector consumes stops here, so neither the scale detector nor the
		// drag code sees it.
		if (gestureDetector.onTouchEvent(event)) {
			return true;
		}

		scaleDetector.onTouchEvent(event);

		float x = 0, y = 0;
		// Get the center x, y of all the pointers
		final int pointerCount = event.getPointerCount();
		for (int i = 0; i < pointerCount; i++) {
			x += event.getX(i);
			y += event.getY(i);
		}
		x = x / pointerCount;
		y = y / pointerCount;

		// If the pointer count has changed
		// cancel the drag
		if (pointerCount != this.pointerCount) {
			isDragging = false;
			lastX = x;
			lastY = y;
		}
		this.pointerCount = pointerCount;

		RectF rectF = getMatrixRectF();

		// getAction is compared unmasked, so secondary-pointer down and up events match no case.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			// The touch stream is taken from the parent only when the image overflows the view, so
			// a fitted image leaves the parent free to intercept.
			if (rectF.width() > getWidth() || rectF.height() > getHeight()) {
				getParent().requestDisallowInterceptTouchEvent(true);
			}
			break;
		}
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL: {
			this.pointerCount = 0;
			break;
		}
		case MotionEvent.ACTION_MOVE: {

			if (rectF.width() > getWidth() || rectF.height() > getHeight()) {
				// 宽和高超过了控件的宽和高的时候和父容器解除触摸监听
				getParent().requestDisallowInterceptTouchEvent(true);
			}

			float dx = x - lastX, dy = y - lastY;
			if (!isDragging) {
				isDragging = isDistanceOverTouchSlop(dx, dy);
			}
			if (isDragging) {
				Drawable d = getDrawable();
				if (null != d) {
					canScrollVertical = true;
					canScrollHorizontal = true;
					// An axis on which the image is smaller than the view is locked. Its delta
					// becomes 0 and checkBorders skips that axis, leaving it as centerImage
					// centred it.
					if (rectF.width() < getWidth()) {
						canScrollHorizontal = false;
						dx = 0;
					}
					if (rectF.height() < getHeight()) {
						canScrollVertical = false;
						dy = 0;
					}

					matrix.postTranslate(dx, dy);

					checkBorders();
					setImageMatrix(matrix);
				}
			}
			lastX = x;
			lastY = y;
			break;
		}
		}
		return true;
	}

	/**
	 * Reads only the X scale entry. Every postScale call in this class uses equal factors, so it
	 * stands for both axes.
	 */
	public final float getScale() {
		matrix.getValues(matrixValues);
		return matrixValues[Matrix.MSCALE_X];
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// The listener is added on each attach and removed on detach, so the tree observer does
		// not keep a reference to a detached view.
		getViewTreeObserver().addOnGlobalLayoutListener(this);
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		getViewTreeObserver().removeGlobalOnLayoutListener(this);
	}

	@Override
	public void onGlobalLayout() {
		// needInit makes the fit run once. A drawable set after the first fit is not refitted.
		if (needInit) {
			Drawable d = getDrawable();
			if (null == d) {
				return;
			}
			int w = getWidth();
			int h = getHeight();
			int dw = d.getIntrinsicWidth();
			int dh = d.getIntrinsicHeight();
			float scale = 1f;
			// A 2000x1000 drawable in a 1000x800 view is too wide only, so scale = 1000 / 2000 =
			// 0.5. A drawable that fits stays at 1, so minScale never exceeds 1.
			if (dw > w && dh <= h) {
				scale = w * 1.0f / dw;
			}
			if (dh > h && dw <= w) {
				scale = h * 1.0f / dh;
			}
			if (dw > w && dh > h) {
				scale = Math.min(w * 1.0f / dw, h * 1.0f / dh);
			}
			minScale = scale;
			// Translating first centres the drawable, and scaling about the view centre then keeps
			// it centred. The offsets use integer division.
			matrix.postTranslate((w - dw) / 2, (h - dh) / 2);
			matrix.postScale(scale, scale, getWidth() / 2, getHeight() / 2);
			setImageMatrix(matrix);
			needInit = false;
		}
	}

	/**
	 * Unlike centerImage, this only closes edge gaps, and only on axes the last drag left
	 * scrollable. When both edges of an axis show a gap, the right or bottom correction wins.
	 */
	private void checkBorders() {
		RectF rectF = getMatrixRectF();

		float w = getWidth();
		float h = getHeight();
		float deltaX = 0, deltaY = 0;
		if (rectF.top > 0 && canScrollVertical) {
			deltaY = -rectF.top;
		}
		if (rectF.bottom < h && canScrollVertical) {
			deltaY = h - rectF.bottom;
		}
		if (rectF.left > 0 && canScrollHorizontal) {
			deltaX = -rectF.left;
		}
		if (rectF.right < w && canScrollHorizontal) {
			deltaX = w - rectF.right;
		}
		matrix.postTranslate(deltaX, deltaY);
	}

	/**
	 * Compares the straight-line length of the move with touchSlop.
	 */
	private boolean isDistanceOverTouchSlop(float dx, float dy) {
		double distance = Math.sqrt(dx * dx + dy * dy);
		return distance >= touchSlop;
	}

}
