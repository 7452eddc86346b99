/*
 * Image-load listener for the sync task that takes one step off the shared latch and, when
 * progress is shown, publishes done against total for every completed, failed or cancelled load.
 */
package com.obsario.program;

import android.graphics.Bitmap;
import android.view.View;

class ImageProgressListener extends BaseImageLoadingListener {
	final ConfigSyncTask owner;
	final int total;

	ImageProgressListener(ConfigSyncTask owner, int total) {
		this.owner = owner;
		this.total = total;
	}

	/**
	 * Done is total minus what the latch still holds; total 8 with 3 remaining publishes 5.
	 */
	private synchronized void countDownAndPublish() {
		owner.latches[0].countDown();
		if (this.owner.showProgress) {
			this.owner.publishProgress(this.total, this.total - (int) this.owner.latches[0].getCount());
		}
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		countDownAndPublish();
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, LoadFailureReason failReason) {
		countDownAndPublish();
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
		countDownAndPublish();
	}
}
