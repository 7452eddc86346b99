/*
 * Applies the selection state held on VideoMainActivity and ignores the message code. When
 * finished is set, the pager turns to pageIndex. When autoPlay is set, the selected tab is
 * highlighted and the embedded VideoActivity for it replaces the container's content.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.TextView;

import com.tornevel.eagle.R;

class VideoMainRefreshHandler extends Handler {

	final VideoMainActivity activity;

	VideoMainRefreshHandler(VideoMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (activity.finished) {
			activity.viewPager.setCurrentItem(activity.pageIndex);
		}
		if (activity.autoPlay) {
			// Other tabs lose their background only when their text differs from the selected
			// tab's tag; text colours are not touched here.
			String tabText = activity.tabViews.get(activity.selectedTabIndex).getTag().toString();
			TextView tab = activity.tabViews.get(activity.selectedTabIndex);
			Log.i("SlideMenu", "width：" + tab.getWidth() + "height：" + tab.getHeight());
			tab.setBackgroundResource(R.drawable.newgetopxiangbg);
			int size2 = activity.tabViews.size();
			for (int i = 0; i < size2; i++) {
				if (!tabText.equals(activity.tabViews.get(i).getText())) {
					activity.tabViews.get(i).setBackgroundDrawable(null);
				}
			}
			/* VideoActivity视频展示区 */
			ViewAnimator2 translateAnimator2 = new ViewAnimator2();
			translateAnimator2.animateOut(activity.videoView, 1000, 100);
			// The embedded activity is keyed by, and given its riqi extra from, the tab label
			// without the 期 suffix, the same way the page-load handler does it.
			String tabText2 = activity.tabViews.get(activity.selectedTabIndex).getText().toString().replace("期", "");
			Intent i = new Intent(activity, VideoActivity.class);
			i.putExtra("riqi", tabText2);
			i.setClass(activity, VideoActivity.class);
			activity.videoView = activity.getLocalActivityManager().startActivity(tabText2, i).getDecorView();
			activity.container.removeAllViews();
			activity.container.addView(activity.videoView, activity.containerParams);
			new ViewAnimator2().animateIn(activity.videoView, 1000, 100);
		}
	}
}
