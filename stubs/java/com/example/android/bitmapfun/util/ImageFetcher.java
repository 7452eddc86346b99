// Stand-in for the BitmapFun sample's ImageFetcher (com.example.android.bitmapfun.util): loads an image url or file
// into an ImageView on a background thread, decoded to about the size given, kept in a memory cache; the loading
// itself is done by the xUtils BitmapUtils stand-in.
package com.example.android.bitmapfun.util;

import android.content.Context;
import android.widget.ImageView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.core.BitmapSize;

public class ImageFetcher {

	private final BitmapUtils loader;
	private final BitmapDisplayConfig config = new BitmapDisplayConfig();
	private boolean exitTasksEarly = false;

	public ImageFetcher(Context context, int imageWidth, int imageHeight) {
		this.loader = new BitmapUtils(context);
		config.setBitmapMaxSize(new BitmapSize(imageWidth, imageHeight));
	}

	/** data is the image url (or file path); nothing loads while exitTasksEarly is set. */
	public void loadImage(Object data, ImageView imageView) {
		if (data == null || exitTasksEarly) {
			return;
		}
		loader.display(imageView, String.valueOf(data), config);
	}

	/** true (when the screen goes away) stops new loads; false lets them run again. */
	public void setExitTasksEarly(boolean exitTasksEarly) {
		this.exitTasksEarly = exitTasksEarly;
	}
}
