/*
 * Pages through PicBean pictures, building one PicFragment per page from that picture's big and
 * regular URLs; the page count is the list size, and every page title is empty.
 */
package com.tornevel.eagle.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.tornevel.eagle.fragment.schedule.PicFragment;
import com.tornevel.eagle.model.PicBean;

import java.util.ArrayList;

public class AchievementFragmentAdapter extends FragmentPagerAdapter {
	private ArrayList<PicBean> pics;

	public AchievementFragmentAdapter(FragmentManager fm,
			ArrayList<PicBean> pics) {
		super(fm);
		// Kept by reference, not copied.
		this.pics = pics;
	}

	@Override
	public Fragment getItem(int position) {
		PicBean pic = pics.get(position);
		return PicFragment.newInstance(pic.bigPicUrl, pic.picUrl);
	}

	@Override
	public int getCount() {
		return pics.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return "";
	}
}
