// Stand-in for ViewPagerIndicator's com.viewpagerindicator.PageIndicator (served only as an apklib):
// a view that follows a ViewPager's pages.
package com.viewpagerindicator;

import android.support.v4.view.ViewPager;

public interface PageIndicator extends ViewPager.OnPageChangeListener {

	void setViewPager(ViewPager view);
}
