/*
 * Receives the result of loading the welcome start picture. On success it shows the picture and
 * the jump button, sets canJump, and sends the handler message 3 six seconds later. On failure it
 * sends message 3 at once and leaves the jump button hidden.
 */
package com.tornevel.eagle.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.tornevel.eagle.R;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;

class StartPicImageCallback extends BitmapLoadCallBack<View> {
	private final ImageView imageView;
	final StartPicCallback startPicCallback;

	StartPicImageCallback(StartPicCallback startPicCallback,
			ImageView imageView) {
		this.startPicCallback = startPicCallback;
		this.imageView = imageView;
	}

	@Override
	public void onLoadCompleted(View container, String url, Bitmap bitmap,
			BitmapDisplayConfig options, BitmapLoadFrom from) {
		// The progress bar is hidden only on success. After a failure it stays visible until
		// message 3 is handled.
		startPicCallback.welcomeActivity.findViewById(R.id.loadProgressBar).setVisibility(View.GONE);
		imageView.setImageBitmap(bitmap);
		((ImageView) startPicCallback.welcomeActivity.findView(R.id.jumpImg)).setVisibility(
				View.VISIBLE);
		startPicCallback.welcomeActivity.canJump = true;
		// The delay is 6000 ms, so the picture stays up for 6 seconds unless a jump cuts it short.
		startPicCallback.welcomeActivity.handler.sendEmptyMessageDelayed(3, 6000L);
	}

	@Override
	public void onLoadFailed(View container, String url, Drawable drawable) {
		startPicCallback.welcomeActivity.handler.sendEmptyMessage(3);
	}

}
