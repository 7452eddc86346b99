/*
 * Parses the task list reply into a TaskListBean, replaces the contents of the activity's tasks
 * list with its tasks and tells the adapter to redraw. Clearing first means each reply replaces
 * the previous one.
 */
package com.tornevel.eagle.activity.tool;

import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.model.TaskListBean;
import com.tornevel.eagle.net.StringCallback;
import com.google.gson.Gson;

/**
 * 获取任务列表
 * 
 */
class TaskListCallback extends StringCallback {

	private final TaskActivity taskActivity;

	TaskListCallback(TaskActivity taskActivity, DialogMessageCallback callback) {
		super(callback);
		this.taskActivity = taskActivity;
	}

	@Override
	public void onSuccess2(String result) {
		Gson gson = new Gson();
		TaskListBean bean = gson.fromJson(result, TaskListBean.class);
		taskActivity.tasks.clear();
		taskActivity.tasks.addAll(bean.tasks);
		taskActivity.adapter.notifyDataSetChanged();
	}

}
