/*
 * Click handler for a goods item in the earlier-auctions list. It logs a control event tagged with
 * the auction id, then opens the auction detail screen with the goods bean and isBeforeToday set
 * to true.
 */
package com.tornevel.eagle.adapter;

import android.content.Intent;
import android.view.View;

import com.tornevel.eagle.util.LogUtils;
import com.tornevel.eagle.activity.auction.AuctionDetailActivity;
import com.tornevel.eagle.model.AuctionGoodsBriefBean;

class BeforeGoodsClickListener implements View.OnClickListener {

	private final AuctionGoodsBriefBean goods;
	final AuctionGoodsAdapter outerAdapter;

	BeforeGoodsClickListener(AuctionGoodsAdapter aAdapter, AuctionGoodsBriefBean goods) {
		this.outerAdapter = aAdapter;
		this.goods = goods;
	}

	@Override
	public void onClick(View v) {
		LogUtils.reportControl(outerAdapter.context, "klj-30-EveryAuction-1-img-t-old-"+goods.auctionId);

		Intent intent = new Intent(outerAdapter.context, AuctionDetailActivity.class);
		intent.putExtra("bean", goods);
		// This flag is the only difference from the intent built by the today-list click handler.
		intent.putExtra("isBeforeToday", true);
		outerAdapter.context.startActivity(intent);
	}

}
