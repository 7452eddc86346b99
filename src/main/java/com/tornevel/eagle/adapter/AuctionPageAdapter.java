/*
 * Supplies the three auction tabs to a pager. Position 0 gives the earlier-auctions list fragment,
 * 1 gives today's and 2 gives tomorrow's, each as a new instance.
 */
package com.tornevel.eagle.adapter;

import android.app.Fragment;
import android.app.FragmentManager;
import android.support.v13.app.FragmentPagerAdapter;

import com.tornevel.eagle.fragment.auction.AuctionBeforGoodsListFragement;
import com.tornevel.eagle.fragment.auction.AuctionTodayGoodsListFragement;
import com.tornevel.eagle.fragment.auction.AuctionTommorrowGoodsListFragement;
import com.tornevel.eagle.util.LogUtils;

public class AuctionPageAdapter extends FragmentPagerAdapter {

	public AuctionPageAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int position) {
		LogUtils.logError("", "fragment getItem("+position+")");
		Fragment fragment = null;
		// Any position outside 0 to 2 falls through the switch and returns null. getCount returns
		// 3, so the pager never asks for such a position.
		switch (position) {
		case 0:
			fragment = new AuctionBeforGoodsListFragement();
			break;
		case 1:
			fragment = new AuctionTodayGoodsListFragement();
			break;
		case 2:
			fragment = new AuctionTommorrowGoodsListFragement();
			break;
		}
		return fragment;
	}

	@Override
	public int getCount() {
		return 3;
	}

}
