/*
 * Scales each loaded bitmap to the screen width, with a height of that width times the given
 * ratio. It then shows the bitmap in the picture screen's image view. Failed loads are ignored.
 */
package com.tornevel.base.activity.other;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.tornevel.base.util.ImageUtil;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;

/**
 * 浏览图片界面，图片加载监听器
 */
class ImageLoadCallback extends BitmapLoadCallBack<View> {

	final PicActivity activity;
	private final double ratio;

	ImageLoadCallback(PicActivity activity, double ratio) {
		this.activity = activity;
		this.ratio = ratio;
	}

	@Override
	public void onLoadFailed(View view, String s, Drawable drawable) {
	}

	@Override
	public void onLoadCompleted(View view, String s, Bitmap bitmap, BitmapDisplayConfig config, BitmapLoadFrom loadFrom) {
		// For example, a width of 1080 and a ratio of 0.75 give a 1080×810 target. The int cast
		// drops any fractional part of the height.
		Bitmap b = ImageUtil.scaleBitmap(bitmap, activity.displayMetrics.widthPixels, (int) (activity.displayMetrics.widthPixels * ratio));
		activity.imageView.setImageBitmap(b);
	}
}
