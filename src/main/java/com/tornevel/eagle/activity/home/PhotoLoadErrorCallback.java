/*
 * Bitmap load callback for the fallback load on the photo detail screen; the loaded bitmap is
 * resized to the full screen width before it is set on the photo view.
 */
package com.tornevel.eagle.activity.home;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;
import com.tornevel.eagle.util.BitmapUtils;

/**
 * The picture loaded from the web after a local decode ran out of memory: scaled to the screen
 * width at the picture's height/width rate.
 */
class PhotoLoadErrorCallback extends BitmapLoadCallBack<View> {

	final PhotoDetailActivity activity;
	/**
	 * Height divided by width of the picture; multiplied by the screen width it gives the target
	 * height.
	 */
	private final double rate;

	PhotoLoadErrorCallback(PhotoDetailActivity activity, double rate) {
		this.activity = activity;
		this.rate = rate;
	}

	@Override
	public void onLoadCompleted(View container, String uri, Bitmap bitmap, BitmapDisplayConfig config, BitmapLoadFrom from) {
		// For example, rate 1.5 on a 1080-pixel-wide screen gives a height of 1620; the int cast
		// drops any fraction.
		int height = (int) (activity.metrics.widthPixels * rate);
		activity.photoImg.setImageBitmap(BitmapUtils.scaleBitmap(bitmap, activity.metrics.widthPixels, height));
	}

	@Override
	public void onLoadFailed(View container, String uri, Drawable drawable) {
	}
}
