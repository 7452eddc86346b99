/*
 * Display callback for an auction winner's avatar. On success it passes the loaded bitmap through
 * the app's own BitmapUtils.toCircleBitmap and shows the result. On failure it clears the image
 * and hides the crown in the row holder it was given.
 */
package com.tornevel.eagle.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.tornevel.eagle.util.BitmapUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;

class AuctionAvatarCallback extends com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack {
	final AuctionGoodsAdapter adapter;
	private final AuctionGoodsAdapter.AuctionViewHolder holder;

	AuctionAvatarCallback(AuctionGoodsAdapter adapter, AuctionGoodsAdapter.AuctionViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onLoadCompleted(View view, String uri, Bitmap bitmap, BitmapDisplayConfig config,
			com.lidroid.xutils.bitmap.callback.BitmapLoadFrom from) {
		Bitmap bitmap2 = BitmapUtils.toCircleBitmap(bitmap);
		((ImageView)view).setImageBitmap(bitmap2);
	}

	@Override
	public void onLoadFailed(View view, String uri, Drawable drawable) {
		((ImageView)view).setImageBitmap(null);
		// bindView made the crown visible before starting the load, so hiding it here means no
		// crown stands beside an empty avatar.
		holder.crownView.setVisibility(View.GONE);
	}

}
