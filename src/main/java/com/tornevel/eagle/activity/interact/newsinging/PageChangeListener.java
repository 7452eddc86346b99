/*
 * Keeps the two top-bar tab images in step with the selected ViewPager page and reports each page
 * switch.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.support.v4.view.ViewPager;

import com.tornevel.eagle.R;
import com.tornevel.eagle.util.LogUtils;

class PageChangeListener implements ViewPager.OnPageChangeListener {
	final NewMusicRuning activity;

	PageChangeListener(NewMusicRuning activity) {
		this.activity = activity;
	}


	/**
	 * Only selection matters here; the scroll callbacks are left empty.
	 */
	@Override
	public void onPageScrollStateChanged(int state) {

	}
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}
	@Override
	public void onPageSelected(int position) {

		// Page 0 gives topBarImage1 the newmusictopbar1 drawable; any other page swaps the two
		// drawables, and each branch reports a different code.
		if(position == 0){
			LogUtils.reportControl(activity, "klj241xsdgq-10slide");
			activity.topBarImage1.setBackgroundResource(R.drawable.newmusictopbar1);
			activity.topBarImage2.setBackgroundResource(R.drawable.newmusictopbar2);
		}else{		
			LogUtils.reportControl(activity, "klj241xsdgq-11slide");
			activity.topBarImage1.setBackgroundResource(R.drawable.newmusictopbar2);
			activity.topBarImage2.setBackgroundResource(R.drawable.newmusictopbar1);	

		}
	}
}
