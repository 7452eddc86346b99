/*
 * Page-change listener that LinshiPageReceiver installs after rebuilding the pager; it reaches the
 * activity through the receiver's linshi field.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.support.v4.view.ViewPager;

import com.tornevel.eagle.R;

//页面切换监听器
class LinshiReceiverPageListener implements ViewPager.OnPageChangeListener {
	/**
	 * Holding the receiver rather than the activity means every image update goes through
	 * receiver.linshi.
	 */
	final LinshiPageReceiver receiver;

	LinshiReceiverPageListener(LinshiPageReceiver receiver) {
		this.receiver = receiver;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int position) {
		// Position 0 gives image 1 newmusictopbar1 and image 2 newmusictopbar2; any other position
		// swaps them, as in LinshiPageChangeListener.
		if (position == 0) {
			receiver.linshi.topbarImage1
					.setBackgroundResource(R.drawable.newmusictopbar1);
			receiver.linshi.topbarImage2
					.setBackgroundResource(R.drawable.newmusictopbar2);
		} else {
			receiver.linshi.topbarImage1
					.setBackgroundResource(R.drawable.newmusictopbar2);
			receiver.linshi.topbarImage2
					.setBackgroundResource(R.drawable.newmusictopbar1);
		}
	}

}
