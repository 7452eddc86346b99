/*
 * Handles a click on a menu tab. It highlights the clicked tab, resets the others' background and
 * colour, records the index in MainActivity's shared paging fields and asks TabBuilder to switch
 * to it. PagerGestureListener later steps from these same fields when the user flings.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.tornevel.eagle.R;

class MenuItemClickListener implements View.OnClickListener {

	final MainActivity.TabBuilder menuHolder;

	MenuItemClickListener(MainActivity.TabBuilder menuHolder) {
		this.menuHolder = menuHolder;
	}

	@Override
	public void onClick(View v) {
		String selectItem = v.getTag().toString();
		if (v.isClickable()) {
			menuHolder.selectedView = (TextView) v;
			Log.i("SlideMenu",
					"width：" + menuHolder.selectedView.getWidth() + "height："
							+ menuHolder.selectedView.getHeight());
			menuHolder.selectedView.setBackgroundResource(R.drawable.newgetopxiangbg);
			for (int i = 0; i < menuHolder.tabViews.size(); i++) {
				// The clicked view's tag is compared with each tab's text, so a tab is matched
				// only when its tag equals its label.
				if (!selectItem.equals(menuHolder.tabViews.get(i).getText())) {
					menuHolder.tabViews.get(i).setBackgroundDrawable(null);
					menuHolder.tabViews.get(i).setTextColor(
							v.getResources().getColor(R.color.topjingzi));
				} else {
					menuHolder.tabViews.get(i).setTextColor(
							v.getResources().getColor(R.color.white));
					menuHolder.mainActivity.selectedTab = i;
					// retryCount becomes the tab's slot within the current page of four; for
					// example, tab 6 on page 1 gives 6 - 1*4 = 2. stateFlag starts at the same
					// slot.
					menuHolder.mainActivity.retryCount = menuHolder.mainActivity.selectedTab
							- menuHolder.mainActivity.currentPage * 4;
					menuHolder.mainActivity.stateFlag = menuHolder
							.mainActivity.retryCount;
					Log.e("RIGHT", menuHolder.mainActivity.retryCount + "");
				}

			}
			// switchTab runs only for an index inside tabViews, and pageOffset is set to the
			// current page first.
			if (menuHolder.mainActivity.selectedTab < menuHolder.mainActivity.tabViews
					.size()) {
				menuHolder.mainActivity.pageOffset = menuHolder.mainActivity.currentPage;
				menuHolder.switchTab(menuHolder.mainActivity.selectedTab);
			}
		}
	}

}
