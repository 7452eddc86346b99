/*
 * Keeps one ImageFetcher for the process and passes each call to it.
 */
package com.obsario.program;

import android.content.Context;
import android.widget.ImageView;

/**
 * Entry to the module's one {@link ImageFetcher}.
 */
public class ImageLoaderHelper {
	private static ImageFetcher imageLoader;

	/**
	 * Made on the first call with that call's context; synchronized, so two threads cannot make
	 * two fetchers.
	 */
	public static synchronized ImageFetcher getImageLoader(Context context) {
		if (imageLoader == null) {
			imageLoader = new ImageFetcher(context);
		}
		return imageLoader;
	}

	public static void display(String uri, ImageView view, DisplayOptions options) {
		// No listener, so BitmapUtils puts the image into the view itself.
		getImageLoader(view.getContext()).displayImage(uri, view, options, null);
	}

	public static void loadImage(Context context, String uri, DisplayOptions options, BaseImageLoadingListener listener) {
		getImageLoader(context).loadImage(uri, null, options, listener);
	}

	public static void loadImageRequest(ImageRequest request) {
		getImageLoader(request.view.getContext()).displayImage(request.uri, request.view, request.options,
				request.listener);
	}
}
