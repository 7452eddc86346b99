/*
 * Fills the online event screen from one page of event detail, then settles the pull-to-refresh
 * list. onSuccess3 appends the page's pictures and stores their count in lastCount. onFinish reads
 * that count to decide whether more pages can be pulled, then resets it to zero for the next
 * request.
 */
package com.tornevel.eagle.activity.event;

import android.view.View;

import com.tornevel.eagle.model.EventDetailBean;
import com.tornevel.eagle.net.ToastCallback;
import com.google.gson.Gson;

class OnlineDetailCallback extends ToastCallback {
    final OnlineActivity activity;

    OnlineDetailCallback(OnlineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess3(String json) {
        EventDetailBean eventDetailBean = new Gson().fromJson(json, EventDetailBean.class);
        // lastCount is set only for a non-empty page. An empty page leaves it at the 0 stored by
        // the last onFinish, which then marks the list as ended.
        if (eventDetailBean.pics.size() != 0) {
            activity.lastCount = eventDetailBean.pics.size();
            activity.pics.addAll(eventDetailBean.pics);
        }
        // 活动详情
        activity.showEvent(eventDetailBean);
        if (eventDetailBean.hasDone) {
            activity.personNumText.setText("你已参与");
        } else {
            activity.personNumText.setText("你还未参与");
        }
        activity.shareActivity(eventDetailBean);// 分享数据
        // The adapter gets the event id before it redraws.
        activity.adapter.activityId = eventDetailBean.activityId;
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // refreshing tells which gesture started the request, so only that one is stopped and the
        // other is enabled again.
        if (activity.refreshing) {
            activity.listView.stopRefresh();
            activity.listView.setPullLoadEnable(true);
        } else {
            activity.listView.stopLoadMore();
            activity.listView.setPullRefreshEnable(true);
        }
        // Example with pageSize 10: 10 pictures keep the footer and pull-load, while 4 pictures
        // hide the footer and turn pull-load off, overriding the enable above.
        if (activity.lastCount < activity.pageSize) {
            // 最后一页数据
            activity.listView.getFooterView().setVisibility(View.GONE);
            activity.listView.setPullLoadEnable(false);
        } else {
            activity.listView.getFooterView().setVisibility(View.VISIBLE);
            activity.listView.setPullLoadEnable(true);
        }
        activity.lastCount = 0;
    }
}
