/*
 * Handles a refresh or next-page reply for the online event list, appending new pictures to
 * picList and counting them in itemCount. onFinish then stops whichever pull gesture is running
 * and uses itemCount to show or hide the load-more footer. It resets the count to zero afterwards,
 * so each request starts from zero.
 */
package com.tornevel.eagle.activity.event;

import android.view.View;

import com.tornevel.eagle.model.EventDetailBean;
import com.tornevel.eagle.net.ToastCallback;
import com.google.gson.Gson;

class OnlineRefreshCallback extends ToastCallback {
    final OnlineActivity activity;

    OnlineRefreshCallback(OnlineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onData(String json) {
        EventDetailBean eventDetailBean = new Gson().fromJson(json, EventDetailBean.class);
        // An empty result leaves picList, itemCount and the participation text untouched.
        if (eventDetailBean.pics.size() == 0) {
            activity.show("没有新的数据");
        } else {
            if (eventDetailBean.hasDone) {
                activity.personNumText.setText("你已参与");
            } else {
                activity.personNumText.setText("你还未参与");
            }
            activity.picList.addAll(eventDetailBean.pics);
            // itemCount holds the size of this page only, not the list total, so the last-page
            // check compares one page against pageSize.
            activity.itemCount = eventDetailBean.pics.size();
        }
        // The adapter gets activityId and redraws even when no new pictures came back.
        activity.adapter.activityId = eventDetailBean.activityId;
        activity.adapter.notifyDataSetChanged();

    }

    @Override
    public void onFinish() {
        super.onFinish();
        // isRefresh picks which gesture to stop, and the other one is enabled again so both can be
        // used.
        if (activity.isRefresh) {
            activity.listView.stopRefresh();
            activity.listView.setPullLoadEnable(true);
        } else {
            activity.listView.stopLoadMore();
            activity.listView.setPullRefreshEnable(true);
        }
        // Checked after the block above, so it decides pull-load: itemCount below pageSize, say 3
        // of 10, hides the footer.
        if (activity.itemCount < activity.pageSize) {
            // 最后一页数据
            activity.listView.getFooterView().setVisibility(View.GONE);
            activity.listView.setPullLoadEnable(false);
        } else {
            activity.listView.getFooterView().setVisibility(View.VISIBLE);
            activity.listView.setPullLoadEnable(true);
        }
        // Because of this reset, a later empty reply, which leaves itemCount alone, reads as 0 and
        // ends paging.
        activity.itemCount = 0;
    }
}
