/*
 * Swaps the two top-bar images of the receiver's activity when the tab page changes, like
 * PageChangeListener but without reporting.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.support.v4.view.ViewPager;

import com.tornevel.eagle.R;

class TabPageChangeListener implements ViewPager.OnPageChangeListener {
	final TabSwitchReceiver receiver;

	TabPageChangeListener(TabSwitchReceiver receiver) {
		this.receiver = receiver;
	}


	@Override
	public void onPageScrollStateChanged(int state) {

	}
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}
	@Override
	public void onPageSelected(int position) {
		// Page 0 shows newmusictopbar1 on the first image; every other page moves it to the
		// second.
		if(position == 0){
			receiver.activity.topBarImage1.setBackgroundResource(R.drawable.newmusictopbar1);
			receiver.activity.topBarImage2.setBackgroundResource(R.drawable.newmusictopbar2);
		}else{				
			receiver.activity.topBarImage1.setBackgroundResource(R.drawable.newmusictopbar2);
			receiver.activity.topBarImage2.setBackgroundResource(R.drawable.newmusictopbar1);	
		}
	}
}
