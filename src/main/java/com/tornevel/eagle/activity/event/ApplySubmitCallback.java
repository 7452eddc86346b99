/*
 * Handles the reply to a sign-up request. On success it tells the user, relabels the apply button,
 * and refreshes both the participation text and the joined-user list from the returned event
 * detail.
 */
package com.tornevel.eagle.activity.event;

import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.model.EventDetailBean;
import com.tornevel.eagle.net.StringCallback;
import com.google.gson.Gson;

class ApplySubmitCallback extends StringCallback {
    final ApplyActivity activity;

    ApplySubmitCallback(ApplyActivity activity, DialogMessageCallback msgCallback) {
        super(msgCallback);
        this.activity = activity;
    }

    @Override
    public void onSuccess2(String json) {
        activity.show("报名成功！");
        activity.setApplyButton("已报名");

        // 更新数据
        EventDetailBean eventDetailBean = new Gson().fromJson(json, EventDetailBean.class);

        // 你已参与
        if (eventDetailBean.hasDone) {
            activity.numberText.setText("你已参与");
        } else {
            activity.numberText.setText("你还未参与");
        }

        // 参与人员
        activity.users.clear();
        activity.users.addAll(eventDetailBean.joinUser);
        activity.userAdapter.notifyDataSetChanged();
    }
}
