/*
 * Reacts to a message by turning the pager to currentPage when hasNews is set. When firstLoad is
 * set, it highlights tabViews[selectedTab] and loads that tab's InfoNews activity into the news
 * container. The message's contents are not read; the shared fields decide what happens. Each new
 * load destroys the news activity started by the load before it.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.TextView;

import com.tornevel.eagle.R;

class SlideMenuHandler extends Handler {

	final MainActivity activity;

	/**
	 * Id of the embedded news activity now shown, or null before the first load.
	 */
	private String lastNewsId;

	SlideMenuHandler(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (activity.hasNews) {

			activity.pager.setCurrentItem(activity.currentPage);
		}
		if (activity.firstLoad) {
			String selectItem = activity.tabViews
					.get(activity.selectedTab).getTag().toString();
			final TextView se = activity.tabViews
					.get(activity.selectedTab);
			Log.i("SlideMenu", "width：" + se.getWidth() + "height："
					+ se.getHeight());
			se.setBackgroundResource(R.drawable.newgetopxiangbg);
			for (int i = 0; i < activity.tabViews.size(); i++) {
				// Only the other tabs' backgrounds are cleared here; their text colours are left
				// unchanged.
				if (!selectItem.equals(activity.tabViews.get(i).getText())) {
					activity.tabViews.get(i)
							.setBackgroundDrawable(null);
				}
			}
			new ViewAnimator2().fadeOut(activity.currentNewsView, 1000, 100);
			String riqi = activity.tabViews.get(activity.selectedTab)
					.getText().toString().replace("期", "");
			Intent intent = new Intent(activity, InfoNews.class);
			intent.putExtra("riqi", riqi);
			intent.setClass(activity, InfoNews.class);
			// The counter keeps ids distinct; for example, riqi "0501" with newsCounter 7 gives
			// "05017".
			String newsId = riqi + activity.newsCounter++;
			activity.currentNewsView = activity.getLocalActivityManager()
					.startActivity(newsId, intent)
					.getDecorView();

			activity.newsContainer.removeAllViews();

			activity.newsContainer.addView(activity.currentNewsView,
					activity.newsParams);

			// The previous activity is destroyed and finished only after its view has been
			// replaced in the container.
			if (lastNewsId != null) {
				activity.getLocalActivityManager().destroyActivity(lastNewsId, true);
			}
			lastNewsId = newsId;

			new ViewAnimator2().fadeIn(activity.currentNewsView, 1000, 100);
		}

	}

}
