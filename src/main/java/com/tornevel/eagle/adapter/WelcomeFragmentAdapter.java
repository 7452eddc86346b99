/*
 * Serves four welcome pages, each a LaunchFragment built from one drawable and its page index; the
 * page count is the array length, and titles are empty.
 */
package com.tornevel.eagle.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.tornevel.eagle.R;
import com.tornevel.eagle.fragment.home.LaunchFragment;

public class WelcomeFragmentAdapter extends FragmentPagerAdapter {

	/**
	 * Order here is page order; adding a drawable adds a page.
	 */
	private int[] welcomeImages = { R.drawable.welcome1, R.drawable.welcome2,
			R.drawable.welcome3, R.drawable.welcome4 };

	public WelcomeFragmentAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int position) {
		return LaunchFragment.newInstance(welcomeImages[position], position);
	}

	@Override
	public int getCount() {
		return welcomeImages.length;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return "";
	}

}
