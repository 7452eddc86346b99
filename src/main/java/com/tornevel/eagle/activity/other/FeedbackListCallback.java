/*
 * Parses the feedback-list reply with Gson into FeedbackListBean and copies its opinions into the
 * activity's list. It then notifies the adapter so the ListView redraws.
 */
package com.tornevel.eagle.activity.other;

import com.tornevel.eagle.model.FeedbackListBean;
import com.tornevel.eagle.net.ToastCallback;
import com.google.gson.Gson;

class FeedbackListCallback extends ToastCallback {
    final MyFeedbackActivity activity;

    FeedbackListCallback(MyFeedbackActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onData(String result) {

        Gson gson = new Gson();
        FeedbackListBean bean = gson.fromJson(result, FeedbackListBean.class);
        // The list is emptied and refilled in place rather than replaced, because the adapter was
        // constructed with this same instance.
        activity.feedbackList.clear();
        activity.feedbackList.addAll(bean.opinions);
        activity.adapter.notifyDataSetChanged();
    }
}
