/*
 * Handles a click on a phase tab built by TabBuilder. The clicked tab gets the selected background
 * and white text. Every other tab whose text differs from the clicked tag loses its background and
 * takes the topjingzi colour. The main activity's position counters are then recomputed from the
 * matching tab's index before switchTab shows that tab.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.tornevel.eagle.R;

class VideoMainPhaseTabClickListener implements View.OnClickListener {
    
    private final VideoMainActivity.TabBuilder builder;
    
    VideoMainPhaseTabClickListener(VideoMainActivity.TabBuilder builder) {
        this.builder = builder;
    }
    
    @SuppressLint("ResourceAsColor")
	@Override
    public void onClick(View v) {
        String tabText = v.getTag().toString();
        // Clicks on tabs that are not clickable do nothing.
        if (v.isClickable()) {
            builder.selectedTab = (TextView) v;
            Log.i("SlideMenu", "width：" + builder.selectedTab.getWidth() + "height：" + builder.selectedTab.getHeight());
            builder.selectedTab.setBackgroundResource(R.drawable.newgetopxiangbg);

            int size = builder.tabs.size();
            for (int i = 0; i < size; i++) {
                if (!tabText.equals(builder.tabs.get(i).getText())) {
                    builder.tabs.get(i).setBackgroundDrawable(null);
                    builder.tabs.get(i).setTextColor(v.getResources().getColor(R.color.topjingzi));
                } else {
                	builder.tabs.get(i).setTextColor(v.getResources().getColor(R.color.white));
                    builder.mainActivity.selectedTabIndex = i;
                    // The slot within the page comes from the flat index: index 6 on pageIndex 1
                    // gives tapCount 2. retryCount is resynced to it so later flings start from
                    // the same place.
                    builder.mainActivity.tapCount = builder.mainActivity.selectedTabIndex - builder.mainActivity.pageIndex * 4;
                    builder.mainActivity.retryCount = builder.mainActivity.tapCount;
                    Log.e("RIGHT", builder.mainActivity.tapCount + "");
                }
            }
            if (builder.mainActivity.selectedTabIndex < builder.mainActivity.tabViews.size()) {
                // pageOffset is aligned with the visible page, so the fling listener does not snap
                // the pager elsewhere.
                builder.mainActivity.pageOffset = builder.mainActivity.pageIndex;
                builder.switchTab(builder.mainActivity.selectedTabIndex);
            }
        }
    }

}
