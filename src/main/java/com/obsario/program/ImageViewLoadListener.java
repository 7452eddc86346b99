/*
 * Image-load listener that blanks an ImageView to transparent when a load starts and shows the
 * loaded bitmap when it completes.
 */
package com.obsario.program;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

import com.obsario.module.tjl.activity.TingjianlaActivity;

public class ImageViewLoadListener extends BaseImageLoadingListener {

	final TingjianlaActivity activity;
	final ImageView imageView;

	public ImageViewLoadListener(TingjianlaActivity activity,
								 ImageView imageView) {
		this.activity = activity;
		this.imageView = imageView;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		imageView.setImageDrawable(new ColorDrawable(Color.TRANSPARENT));
	}
	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		// The drawable is built with the activity's resources so their display metrics apply to
		// the bitmap.
		imageView.setImageDrawable(new BitmapDrawable(activity.getContext().getResources(), loadedImage));
	}
}
