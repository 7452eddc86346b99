/*
 * Every event method is empty, so a plain instance ignores all events; ImageFetcher uses one when
 * no listener is given.
 */
package com.obsario.program;

import android.graphics.Bitmap;
import android.view.View;

/**
 * What the image loader tells about one image; subclasses take the events they need.
 */
public class BaseImageLoadingListener {
	public void onLoadingStarted(String imageUri, View view) {
	}

	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
	}

	public void onLoadingFailed(String imageUri, View view, LoadFailureReason failReason) {
	}

	public void onLoadingCancelled(String imageUri, View view) {
	}
}
