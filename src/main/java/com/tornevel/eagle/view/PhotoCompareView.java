/*
 * Draws a comparison picture: a background scaled to the screen width, the saved photo tilted one
 * way on the left with a fixed character beneath it, and optionally a second photo tilted the
 * other way on the right with its own caption, plus a centre icon near the bottom. Positions and
 * sizes are given for a 480-pixel-wide layout and scaled by screenWidth / 480. Nothing is drawn
 * until setDisplayMetrics supplies the screen width, and the right-hand side appears only after
 * showCaption.
 */
package com.tornevel.eagle.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.tornevel.eagle.R;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.util.BitmapUtils;
import com.tornevel.eagle.util.DialogUtils;

/**
 * 照片对比图
 */
@SuppressWarnings("deprecation")
public class PhotoCompareView extends View {
	public static final String TAG = PhotoCompareView.class.getSimpleName();

	private DisplayMetrics displayMetrics;
	
	/** 屏幕宽度 */
	private int screenWidth;
	/** 背景 */
	private Bitmap background = null;
	/** 中间图标 */
	private Bitmap centerIcon = null;
	
	/** 照片 */
	private Bitmap photo = null;
	/** 叠加照片 */
	private Bitmap overlayBitmap = null;
	
	/** 照片点阵 */
	private Matrix photoMatrix;
	/** 叠加照片点阵 */
	private Matrix overlayMatrix;
	
	/** 照片尺寸 */
	private int photoSize = 186;
	/** 中间图标距离底部的距离 */
	private float iconBottomOffset = 45f;
	private int photoX = 20;
	private int photoY = 168;
	/** 旋转角度 */
	private float rotationAngle = 8;
	/** 中间那个字的位置 */
	private int textX = 105;
	private int textY = 380;
	/** 旋转导致偏移量 */
	private double rotationOffset;
	
	private boolean hasOverlay = false;
	
	private String caption;
	
	private Context context;
	
	public PhotoCompareView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		// inSampleSize 2 decodes each bitmap at half its width and height.
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = 2;
		this.background = BitmapFactory.decodeResource(getResources(), R.drawable.compare_photo_bg, options);
		this.centerIcon = BitmapFactory.decodeResource(getResources(), R.drawable.compare_photo_center_icon, options);
		this.photo = BitmapFactory.decodeFile(AppConfig.PHOTO_PATH, options);
		// With the defaults, sin(8°) × 186 ≈ 0.139 × 186 ≈ 25.9 pixels in layout units. The angle
		// is truncated to an int first.
		rotationOffset = Math.sin((int) rotationAngle * Math.PI/180) * photoSize;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);	
		if(this.displayMetrics != null) {
			photoMatrix = new Matrix();
			//计算屏幕宽度
	    	screenWidth = displayMetrics.widthPixels;
	    	
	    	int oldBackgroundWidth = background.getWidth();
	    	
	    	//缩放背景
	    	background = BitmapUtils.scaleBitmap(background, screenWidth, screenWidth * background.getHeight() / background.getWidth());
	    	//背景的实际缩放比例
	    	float backgroundScale = background.getWidth() * 1.0f / oldBackgroundWidth;
	    	
	    	canvas.drawBitmap(background, 0, 0, null);
	    	
	    	//缩放中间图标
	    	centerIcon = BitmapUtils.scaleBitmap(centerIcon, (int)(centerIcon.getWidth() * backgroundScale), (int)(centerIcon.getHeight() * backgroundScale));
	    	
	    	//照片实际缩放比例
	    	float photoScale = 1.0f * photoSize * screenWidth / 480 / photoSize;
	    	//绘制照片
	    	photo = BitmapUtils.scaleBitmap(photo, (int) (photoSize * photoScale), (int) (photoSize * photoScale));
	    	// Rotating 8° clockwise about the top-left corner moves the bottom-left corner left by
	    	// sin(8°) × side. Adding rotationOffset to x brings that corner back to photoX.
	    	photoMatrix.postRotate(rotationAngle);
	    	photoMatrix.postTranslate(photoX * photoScale + (float) rotationOffset * photoScale, photoY * photoScale);
	    	canvas.drawBitmap(photo, photoMatrix, null);
	    	
	    	//绘制中间的“我”
	    	Paint paint = new Paint();
			paint.setColor(context.getResources().getColor(R.color.compareGrayText));
			paint.setTextSize(DialogUtils.dpToPx(context, 20));
			paint.setTextAlign(Paint.Align.CENTER);
			float textWidth = paint.measureText("我");
			Paint.FontMetrics fontMetrics = paint.getFontMetrics();
			
			Path path = new Path();
			// The baseline path goes down to the right by textWidth × sin(8°) across the text's
			// width, so the character is tilted like the left photo.
			path.moveTo((textX  * photoScale - textWidth / 2), textY * photoScale + (fontMetrics.bottom - fontMetrics.top) / 2);
			path.lineTo(textX * photoScale + textWidth / 2, textY * photoScale + (fontMetrics.bottom - fontMetrics.top) / 2 + textWidth * (float)Math.sin((int) rotationAngle * Math.PI/180));
			canvas.drawPath(path, paint);
			paint.setStyle(Paint.Style.FILL);
			canvas.drawTextOnPath("我", path, 0, 0, paint);
			if(hasOverlay && overlayBitmap != null) {
				overlayMatrix = new Matrix();
				//绘制叠加照片
				overlayBitmap = BitmapUtils.scaleBitmap(overlayBitmap, (int) (photoSize * photoScale), (int) (photoSize * photoScale));
				// The overlay is scaled to the same size as the left photo before its corners are
				// rounded with radius 30.
				overlayBitmap = BitmapUtils.toRoundedBitmap(overlayBitmap, overlayBitmap.getWidth(), overlayBitmap.getHeight(), 30);
				// Rotating counter-clockwise raises the top-right corner by about the same offset,
				// which is why y is shifted down by rotationOffset. x is measured back from the
				// right edge to mirror the left photo.
				overlayMatrix.postRotate(-rotationAngle);
				overlayMatrix.postTranslate(screenWidth - (photoSize * photoScale + photoX * photoScale + (float)(rotationOffset - 2) * photoScale),
				photoY * photoScale + (float) rotationOffset * photoScale);
				canvas.drawBitmap(overlayBitmap, overlayMatrix, null);
				
				if(!TextUtils.isEmpty(caption)) {
					textWidth = paint.measureText(caption);
					path.reset();
					// Mirrors the left text position about the right edge. The caption path rises
					// to the right by a total of textWidth × sin(8°), split evenly above and below
					// the unrotated baseline height.
					path.moveTo(screenWidth - (textX * photoScale + textWidth / 2),
						(textY * photoScale + (fontMetrics.bottom - fontMetrics.top) / 2) + (float)Math.sin((int) rotationAngle * Math.PI/180) * textWidth / 2);
					path.lineTo(screenWidth - (textX * photoScale - textWidth / 2),
							textY * photoScale + (fontMetrics.bottom - fontMetrics.top) / 2 - textWidth * (float)Math.sin((int) rotationAngle * Math.PI/180) / 2);
					canvas.drawPath(path, paint);
					paint.setStyle(Paint.Style.FILL);
					canvas.drawTextOnPath(caption, path, 0, 0, paint);
				}
			}
			
			// The icon is centred horizontally using integer division, with its bottom placed
			// iconBottomOffset (scaled) above the bottom of the background.
			canvas.drawBitmap(centerIcon, (screenWidth - centerIcon.getWidth()) / 2,
					background.getHeight() - centerIcon.getHeight() - iconBottomOffset * backgroundScale, null);
		}
	}
	
	public void setDisplayMetrics(DisplayMetrics displayMetrics) {
		this.displayMetrics = displayMetrics;
		// postInvalidate may be called from any thread; the redraw it queues is the first one that
		// paints anything.
		postInvalidate();
	}

	/**
	 * 设置标题和叠加照片
	 *
	 * @param caption
	 * @param overlayBitmap
	 */
	public void showCaption(String caption, Bitmap overlayBitmap) {
		// The overlay is drawn only if overlayBitmap is also non-null, and an empty or null
		// caption skips only the text.
		hasOverlay = true;
		this.caption = caption;
		this.overlayBitmap = overlayBitmap;
		postInvalidate();
	}

}
