// Stand-in for xUtils 2 (com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack): what BitmapUtils.display calls on
// the main thread; setBitmap/setDrawable put an image on an ImageView or, for other views, in the background.
package com.lidroid.xutils.bitmap.callback;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.lidroid.xutils.bitmap.BitmapDisplayConfig;

/**
 * This class has only the two abstract callbacks and the setters, while xUtils 2's class also has
 * onPreLoad, onLoadStarted and onLoading hooks.
 */
public abstract class BitmapLoadCallBack<T extends View> {

	public abstract void onLoadCompleted(T container, String uri, Bitmap bitmap, BitmapDisplayConfig config,
			BitmapLoadFrom from);

	/** drawable is the config's load-failed drawable (may be null). */
	public abstract void onLoadFailed(T container, String uri, Drawable drawable);

	@SuppressWarnings("deprecation")
	public void setBitmap(T container, Bitmap bitmap) {
		if (container instanceof ImageView) {
			((ImageView) container).setImageBitmap(bitmap);
		} else {
			container.setBackgroundDrawable(new BitmapDrawable(container.getResources(), bitmap));
		}
	}

	@SuppressWarnings("deprecation")
	public void setDrawable(T container, Drawable drawable) {
		if (container instanceof ImageView) {
			((ImageView) container).setImageDrawable(drawable);
		} else {
			container.setBackgroundDrawable(drawable);
		}
	}
}
