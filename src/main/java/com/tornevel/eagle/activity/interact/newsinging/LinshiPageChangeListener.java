/*
 * Keeps the two top-bar tab images in step with the ViewPager: page 0 gives image 1
 * newmusictopbar1 and image 2 newmusictopbar2, and any other page swaps the two backgrounds.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.support.v4.view.ViewPager;

import com.tornevel.eagle.R;

class LinshiPageChangeListener implements ViewPager.OnPageChangeListener {
	final NewMusicRuninglinshi linshi;

	LinshiPageChangeListener(NewMusicRuninglinshi linshi) {
		this.linshi = linshi;
	}

	/**
	 * The scroll-state and scroll-offset callbacks are required by the interface and do nothing
	 * here.
	 */
	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int position) {
		// With two pages, any position other than 0 means the second tab is shown.
		if (position == 0) {
			linshi.topbarImage1
					.setBackgroundResource(R.drawable.newmusictopbar1);
			linshi.topbarImage2
					.setBackgroundResource(R.drawable.newmusictopbar2);
		} else {
			linshi.topbarImage1
					.setBackgroundResource(R.drawable.newmusictopbar2);
			linshi.topbarImage2
					.setBackgroundResource(R.drawable.newmusictopbar1);
		}
	}

}
