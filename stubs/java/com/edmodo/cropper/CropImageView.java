// Stand-in for the Edmodo cropper's com.edmodo.cropper.CropImageView (Maven Central has its pom but
// no jar): shows a bitmap fitted to the view with a crop window over it that the user drags or
// resizes by a corner; getCroppedImage cuts that window out of the bitmap. No layout sets its
// attributes, so it starts with its defaults.
package com.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class CropImageView extends ImageView {

	/** Guidelines: never, while the window is touched, always. */
	public static final int GUIDELINES_OFF = 0;
	public static final int GUIDELINES_ON_TOUCH = 1;
	public static final int GUIDELINES_ON = 2;

	private static final int NONE = 0;
	private static final int MOVE = 1;
	private static final int RESIZE = 2;

	private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint guidelinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint surroundPaint = new Paint();
	private final RectF cropRect = new RectF();
	private final float handleRadius;
	private final float minCropSize;
	private Bitmap bitmap;
	private boolean fixAspectRatio;
	private int aspectRatioX = 1;
	private int aspectRatioY = 1;
	private int guidelines = GUIDELINES_ON_TOUCH;
	private int touchMode = NONE;
	private boolean fixedCornerLeft;
	private boolean fixedCornerTop;
	private float lastX;
	private float lastY;

	public CropImageView(Context context) {
		this(context, null);
	}

	/**
	 * Only the ImageView attributes in attrs are read here; the real cropper also reads its own
	 * guideline, aspect-ratio and image attributes from them.
	 */
	public CropImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = getResources().getDisplayMetrics().density;
		handleRadius = 24 * density;
		minCropSize = 40 * density;
		borderPaint.setStyle(Paint.Style.STROKE);
		borderPaint.setStrokeWidth(3 * density);
		borderPaint.setColor(0xAAFFFFFF);
		guidelinePaint.setStrokeWidth(1 * density);
		guidelinePaint.setColor(0xAAFFFFFF);
		surroundPaint.setColor(0xB0000000);
		setScaleType(ScaleType.FIT_CENTER);
	}

	@Override
	public void setImageBitmap(Bitmap bm) {
		bitmap = bm;
		super.setImageBitmap(bm);
		post(new ResetCropWindow());
	}

	public void setFixedAspectRatio(boolean fixAspectRatio) {
		this.fixAspectRatio = fixAspectRatio;
		resetCropWindow();
	}

	public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
		if (aspectRatioX <= 0 || aspectRatioY <= 0) {
			throw new IllegalArgumentException("Cannot set aspect ratio value to a number less than or equal to 0.");
		}
		this.aspectRatioX = aspectRatioX;
		this.aspectRatioY = aspectRatioY;
		if (fixAspectRatio) {
			resetCropWindow();
		}
	}

	public void setGuidelines(int guidelines) {
		this.guidelines = guidelines;
		invalidate();
	}

	public void rotateImage(int degrees) {
		if (bitmap == null) {
			return;
		}
		Matrix matrix = new Matrix();
		matrix.postRotate(degrees);
		setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
	}

	/** The part of the bitmap under the crop window, at the bitmap's own resolution. */
	public Bitmap getCroppedImage() {
		if (bitmap == null) {
			return null;
		}
		RectF shown = getBitmapRect();
		if (shown.width() <= 0 || shown.height() <= 0 || cropRect.isEmpty()) {
			return bitmap;
		}
		float scaleX = bitmap.getWidth() / shown.width();
		float scaleY = bitmap.getHeight() / shown.height();
		int x = clamp(Math.round((cropRect.left - shown.left) * scaleX), 0, bitmap.getWidth() - 1);
		int y = clamp(Math.round((cropRect.top - shown.top) * scaleY), 0, bitmap.getHeight() - 1);
		int w = clamp(Math.round(cropRect.width() * scaleX), 1, bitmap.getWidth() - x);
		int h = clamp(Math.round(cropRect.height() * scaleY), 1, bitmap.getHeight() - y);
		return Bitmap.createBitmap(bitmap, x, y, w, h);
	}

	private static int clamp(int value, int min, int max) {
		return Math.max(min, Math.min(max, value));
	}

	/** Where the bitmap is drawn, in view coordinates. */
	private RectF getBitmapRect() {
		RectF rect = new RectF();
		if (bitmap != null) {
			rect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
			getImageMatrix().mapRect(rect);
			rect.offset(getPaddingLeft(), getPaddingTop());
		}
		return rect;
	}

	class ResetCropWindow implements Runnable {
		public void run() {
			resetCropWindow();
		}
	}

	private void resetCropWindow() {
		RectF shown = getBitmapRect();
		if (shown.isEmpty()) {
			cropRect.setEmpty();
			invalidate();
			return;
		}
		if (fixAspectRatio) {
			float ratio = (float) aspectRatioX / aspectRatioY;
			float width = shown.width();
			float height = width / ratio;
			if (height > shown.height()) {
				height = shown.height();
				width = height * ratio;
			}
			cropRect.set(shown.centerX() - width / 2, shown.centerY() - height / 2,
					shown.centerX() + width / 2, shown.centerY() + height / 2);
		} else {
			float insetX = shown.width() * 0.1f;
			float insetY = shown.height() * 0.1f;
			cropRect.set(shown.left + insetX, shown.top + insetY, shown.right - insetX, shown.bottom - insetY);
		}
		invalidate();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		post(new ResetCropWindow());
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (cropRect.isEmpty()) {
			return;
		}
		RectF shown = getBitmapRect();
		canvas.drawRect(shown.left, shown.top, shown.right, cropRect.top, surroundPaint);
		canvas.drawRect(shown.left, cropRect.bottom, shown.right, shown.bottom, surroundPaint);
		canvas.drawRect(shown.left, cropRect.top, cropRect.left, cropRect.bottom, surroundPaint);
		canvas.drawRect(cropRect.right, cropRect.top, shown.right, cropRect.bottom, surroundPaint);
		if (guidelines == GUIDELINES_ON || (guidelines == GUIDELINES_ON_TOUCH && touchMode != NONE)) {
			float thirdW = cropRect.width() / 3;
			float thirdH = cropRect.height() / 3;
			for (int i = 1; i <= 2; i++) {
				canvas.drawLine(cropRect.left + thirdW * i, cropRect.top, cropRect.left + thirdW * i, cropRect.bottom, guidelinePaint);
				canvas.drawLine(cropRect.left, cropRect.top + thirdH * i, cropRect.right, cropRect.top + thirdH * i, guidelinePaint);
			}
		}
		// Only the border is drawn here, without the corner marks that the real cropper draws for
		// its handles.
		canvas.drawRect(cropRect, borderPaint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled() || cropRect.isEmpty()) {
			return false;
		}
		float x = event.getX();
		float y = event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			touchMode = pickTouchMode(x, y);
			lastX = x;
			lastY = y;
			if (touchMode != NONE) {
				getParent().requestDisallowInterceptTouchEvent(true);
				invalidate();
				return true;
			}
			return false;
		case MotionEvent.ACTION_MOVE:
			if (touchMode == MOVE) {
				moveBy(x - lastX, y - lastY);
			} else if (touchMode == RESIZE) {
				resizeTo(x, y);
			}
			lastX = x;
			lastY = y;
			invalidate();
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			touchMode = NONE;
			getParent().requestDisallowInterceptTouchEvent(false);
			invalidate();
			return true;
		}
		return false;
	}

	/** A touch near a corner resizes (the opposite corner stays put); one inside the window moves it. */
	private int pickTouchMode(float x, float y) {
		// Only the four corners resize here; the real cropper also lets each edge be dragged on
		// its own.
		float[][] corners = { { cropRect.left, cropRect.top }, { cropRect.right, cropRect.top },
				{ cropRect.left, cropRect.bottom }, { cropRect.right, cropRect.bottom } };
		for (float[] corner : corners) {
			if (Math.abs(x - corner[0]) <= handleRadius && Math.abs(y - corner[1]) <= handleRadius) {
				fixedCornerLeft = corner[0] != cropRect.left;
				fixedCornerTop = corner[1] != cropRect.top;
				return RESIZE;
			}
		}
		return cropRect.contains(x, y) ? MOVE : NONE;
	}

	private void moveBy(float dx, float dy) {
		RectF shown = getBitmapRect();
		dx = Math.max(shown.left - cropRect.left, Math.min(shown.right - cropRect.right, dx));
		dy = Math.max(shown.top - cropRect.top, Math.min(shown.bottom - cropRect.bottom, dy));
		cropRect.offset(dx, dy);
	}

	private void resizeTo(float x, float y) {
		RectF shown = getBitmapRect();
		float anchorX = fixedCornerLeft ? cropRect.left : cropRect.right;
		float anchorY = fixedCornerTop ? cropRect.top : cropRect.bottom;
		x = Math.max(shown.left, Math.min(shown.right, x));
		y = Math.max(shown.top, Math.min(shown.bottom, y));
		float width = Math.max(minCropSize, Math.abs(x - anchorX));
		float height = Math.max(minCropSize, Math.abs(y - anchorY));
		float maxWidth = fixedCornerLeft ? shown.right - anchorX : anchorX - shown.left;
		float maxHeight = fixedCornerTop ? shown.bottom - anchorY : anchorY - shown.top;
		if (fixAspectRatio) {
			float ratio = (float) aspectRatioX / aspectRatioY;
			height = width / ratio;
			if (height > maxHeight) {
				height = maxHeight;
				width = height * ratio;
			}
			if (width > maxWidth) {
				width = maxWidth;
				height = width / ratio;
			}
		} else {
			width = Math.min(width, maxWidth);
			height = Math.min(height, maxHeight);
		}
		float left = fixedCornerLeft ? anchorX : anchorX - width;
		float top = fixedCornerTop ? anchorY : anchorY - height;
		cropRect.set(left, top, left + width, top + height);
	}
}
