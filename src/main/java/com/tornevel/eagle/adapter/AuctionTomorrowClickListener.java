/*
 * Handles a tap on an auction item from the tomorrow list: it reports a click event tagged with
 * the item's auction id, then opens the auction detail screen for that item.
 */
package com.tornevel.eagle.adapter;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.tornevel.eagle.util.LogUtils;
import com.tornevel.eagle.activity.auction.AuctionDetailActivity;
import com.tornevel.eagle.model.AuctionGoodsBriefBean;

class AuctionTomorrowClickListener implements OnClickListener {
	final TomorrowAuctionAdapter adapter;
	private final AuctionGoodsBriefBean bean;

	AuctionTomorrowClickListener(TomorrowAuctionAdapter adapter, AuctionGoodsBriefBean bean) {
		super();
		this.adapter = adapter;
		this.bean = bean;
	}

	public void onClick(View v) {
		LogUtils.reportControl(adapter.context,"klj-30-EveryAuction-1-img-t-tomorrow-"+bean.auctionId);
		Intent i=new Intent(adapter.context,AuctionDetailActivity.class);
		i.putExtra("bean", bean);
		
		// The detail screen gets the bean under "bean" and a true flag under "isTommorrow", so any
		// reader must use these exact keys, spelling included.
		i.putExtra("isTommorrow",true);
		adapter.context.startActivity(i);
	}
	
}
