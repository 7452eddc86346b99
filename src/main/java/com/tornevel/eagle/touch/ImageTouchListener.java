package com.tornevel.eagle.touch;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.util.FloatMath;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.ImageView;

/**
 * 图片放大缩小监听
 */
public class ImageTouchListener implements OnTouchListener {
	// these matrices will be used to move and zoom image
	Matrix matrix = new Matrix();
	Matrix savedMatrix = new Matrix();
	Matrix startMatrix = new Matrix();

	// we can be in one of these 3 states
	static final int NONE = 0;
	static final int DRAG = 1;
	static final int ZOOM = 2;
	int mode = NONE;

	// remember some things for zooming
	PointF startPoint = new PointF();
	PointF midPoint = new PointF();
	float oldDist = 1f;

	private int clickCount;
	private long firstClickTime;
	private long secondClickTime;
	private Bitmap originalBitmap = null;
	private Bitmap largeBitmap = null;
	private Bitmap currentBitmap = null;
	private DisplayMetrics metrics;
	private ImageView imageView;

	public ImageTouchListener(Bitmap originalBitmap, Bitmap largeBitmap,
			DisplayMetrics metrics, ImageView imageView) {
		this.originalBitmap = originalBitmap;
		this.largeBitmap = largeBitmap;
		currentBitmap = this.originalBitmap;
		this.metrics = metrics;
		this.imageView = imageView;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		logEvent(event);
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			// 双击图片放大缩小 start
			clickCount++;
			if (clickCount == 1) {
				firstClickTime = System.currentTimeMillis();
			} else if (clickCount == 2) {
				secondClickTime = System.currentTimeMillis();
				if (secondClickTime - firstClickTime < 500) {
					if (largeBitmap.getWidth() > metrics.widthPixels
							|| largeBitmap.getHeight() > metrics.heightPixels) {
						if (currentBitmap == originalBitmap) {
							currentBitmap = largeBitmap;
						} else {
							currentBitmap = originalBitmap;
						}
					}

				}
				clickCount = 0;
				firstClickTime = 0L;
				secondClickTime = 0L;
				imageView.setImageBitmap(currentBitmap);
			}
			// end

			matrix.set(imageView.getImageMatrix());
			startMatrix.set(imageView.getImageMatrix());
			savedMatrix.set(matrix);
			startPoint.set(event.getX(), event.getY());
			mode = DRAG;
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			oldDist = spacing(event);
			if (oldDist > 10f) {
				savedMatrix.set(matrix);
				midPoint.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
				mode = ZOOM;
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (mode == DRAG) {
				matrix.set(savedMatrix);
				// 设置x轴和y轴坐标偏移量
				matrix.postTranslate(event.getX() - startPoint.x, event.getY()
						- startPoint.y);
			} else if (mode == ZOOM) {
				float newDist = spacing(event);
				if (newDist > 10f) {
					matrix.set(savedMatrix);
					float scale = newDist / oldDist;
					if (scale > 1) {
						matrix.postScale(scale, scale, midPoint.x, midPoint.y);
					}
				}
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
			mode = NONE;
			break;
		}
		imageView.setImageMatrix(matrix);
		// Constrain the matrix
		constrain();

		return true;
	}

	/**
	 * Builds a description of the event for debugging
	 */
	private void logEvent(MotionEvent rawEvent) {
		String names[] = { "DOWN", "", "MOVE", "CANCEL", "OUTSIDE",
				"POINTER_DOWN", "POINTER_UP", "7?", "8?", "9?" };
		StringBuilder sb = new StringBuilder();
		int action = rawEvent.getAction();
		int actionCode = action & MotionEvent.ACTION_MASK;
		sb.append("event ACTION_").append(names[actionCode]);
		if (actionCode == MotionEvent.ACTION_POINTER_DOWN
				|| actionCode == MotionEvent.ACTION_POINTER_UP) {
			sb.append("(pid ").append(
					action >> MotionEvent.ACTION_POINTER_ID_SHIFT);
			sb.append(")");
		}
		sb.append("[");
		for (int i = 0; i < rawEvent.getPointerCount(); i++) {
			sb.append("#").append(i);
			sb.append("(pid ").append(rawEvent.getPointerId(i));
			sb.append(")=").append((int) rawEvent.getX(i));
			sb.append(",").append((int) rawEvent.getY(i));
			if ((i + 1) < rawEvent.getPointerCount())
				sb.append(";");
		}
		sb.append("]");
	}

	/**
	 * Determine the space between the first two fingers
	 */
	private float spacing(MotionEvent event) {
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return FloatMath.sqrt(x * x + y * y);
	}

	/**
	 * Snaps the image back to the screen edges on the chosen axes.
	 */
	private void constrainMatrix(boolean horizontal, boolean vertical) {
		float ty = 0;
		float tx = 0;
		Matrix m = new Matrix();
		m.set(matrix);
		RectF bounds = new RectF(0, 0, currentBitmap.getWidth(), currentBitmap
				.getHeight());
		m.mapRect(bounds); // bounds now contains the actual coordinates of the
							// image
		if (vertical) {
			int viewHeight = metrics.heightPixels;
			if (bounds.top > 0)
				ty = -bounds.top; // Image is stuck to top of view
			else if (bounds.bottom < viewHeight) {
				if (currentBitmap == largeBitmap) {
					// If it is large picture we must limit moving to buttom
					ty = imageView.getHeight() - bounds.bottom;
				} else {
					ty = -bounds.top; // Image is stuck to top of view
				}
			}
		}
		if (horizontal) {
			int viewWidth = metrics.widthPixels;
			if (bounds.left > 0)
				tx = -bounds.left; // Stuck to left side
			else if (bounds.right < viewWidth) {
				if (currentBitmap == largeBitmap) {
					// If it is large picture we must limit moving to right
					tx = viewWidth - bounds.right;
				} else {
					tx = -bounds.left; // Stuck to left side
				}
			}
		}
		matrix.postTranslate(tx, ty);
	}

	private void constrain() {
		constrainMatrix(true, true);
	}

}
