/*
 * Holds the four values displayImage needs; a null listener makes the fetcher display the image
 * itself.
 */
package com.obsario.program;

import android.widget.ImageView;

/**
 * An image to show in a view, started later with {@link ImageLoaderHelper#loadImageRequest}.
 */
public class ImageRequest {
	final String uri;
	final ImageView view;
	final DisplayOptions options;
	final BaseImageLoadingListener listener;

	public ImageRequest(String uri, ImageView view, DisplayOptions options, BaseImageLoadingListener listener) {
		this.uri = uri;
		this.view = view;
		this.options = options;
		this.listener = listener;
	}
}
