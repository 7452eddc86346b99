/*
 * Shows a fetched task description on the record-and-timing screen: the task view is made visible
 * and the scheduletxt label gets a fixed prefix followed by the description.
 */
package com.tornevel.eagle.activity.schedule;

import android.view.View;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.model.TaskBean;
import com.tornevel.eagle.net.StringCallback;
import com.google.gson.Gson;

class TaskDescResponseHandler extends StringCallback {
    final ScheduleRecordAndTimingActivity activity;

    TaskDescResponseHandler(ScheduleRecordAndTimingActivity activity, DialogMessageCallback dialogMessageCallback) {
        super(dialogMessageCallback);
        this.activity = activity;
    }

    @Override
    public void onSuccess2(String jsonStr) {
        Gson gson = new Gson();
        TaskBean tb = gson.fromJson(jsonStr,
                TaskBean.class);
        activity.taskView.setVisibility(View.VISIBLE);
        TextView scheduleTxt = (TextView) activity
                .findViewById(R.id.scheduletxt);
        // A null taskDesc is replaced with a fixed placeholder text, so the label never shows
        // null.
        scheduleTxt.setText("【任务内容】"
                + (tb.taskDesc == null ? "暂无介绍" : tb.taskDesc));
    }
}
