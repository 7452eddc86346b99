/*
 * Click handler that hands every click on its view to the fragment's openDrawPage, so the fragment
 * decides what opening the draw page involves.
 */
package com.tornevel.eagle.fragment.interact;

import android.view.View;

class SumMusicClickListener implements View.OnClickListener {
	final SumMusicRankingFragment fragment;

	SumMusicClickListener(SumMusicRankingFragment paramSumMusicRankingFragment) {
		this.fragment = paramSumMusicRankingFragment;
	}

	@Override
	public void onClick(View paramView) {
		fragment.openDrawPage();
	}
}
