/*
 * Displays the auction winner's head image as a circle. On success the bitmap is cropped round and
 * the activity's crown icon is shown. On failure the image is cleared and the crown stays hidden.
 */
package com.tornevel.eagle.activity.auction;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.tornevel.eagle.util.BitmapUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;

class CoverImageCallback extends BitmapLoadCallBack {
	final AuctionDetailActivity activity;

	CoverImageCallback(
			AuctionDetailActivity auctionDetailActivity) {
		activity = auctionDetailActivity;
	}

	@Override
	public void onLoadCompleted(View container, String url, Bitmap bitmap,
			BitmapDisplayConfig options,
			BitmapLoadFrom from) {
		// The container is assumed to be an ImageView, since showFinishedState attaches this
		// callback to userHead.
		bitmap = BitmapUtils.toCircleBitmap(bitmap);
		((ImageView) container).setImageBitmap(bitmap);
		activity.crown.setVisibility(View.VISIBLE);
	}

	@Override
	public void onLoadFailed(View container, String uri,
			Drawable drawable) {
		((ImageView) container).setImageBitmap(null);
	}
}
