/*
 * Screen that lists tasks and can open a helper-task dialog. onCreate builds the list and adapter,
 * posts a "chestlog" common request and then asks for getAllTask; TaskListCallback fills the tasks
 * list that the adapter shows. A tap on the first row calls refresh, which asks for
 * getTaskForLittleHelp and lets TaskDetailCallback show helperDialog.
 */
package com.tornevel.eagle.activity.tool;

import android.os.Bundle;
import android.widget.ListView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.NetBaseActivity;
import com.tornevel.eagle.adapter.TaskAdapter;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.dialog.HelperDialog;
import com.tornevel.eagle.model.TaskInfoBean;
import com.tornevel.eagle.net.HttpUtil;
import com.tornevel.eagle.util.RequestUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class TaskActivity extends NetBaseActivity {

	ArrayList<TaskInfoBean> tasks;
	TaskAdapter adapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// title is set before super.onCreate so it is already in place when the base class's
		// onCreate runs.
		title = "开心任务";
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_task);
		
		ListView listView = (ListView) getView(R.id.listview);
		// The list given to the adapter is later cleared and refilled in place by
		// TaskListCallback, not replaced.
		tasks = new ArrayList<TaskInfoBean>();
		adapter = new TaskAdapter(this, tasks);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new TaskItemClickListener(this));
		
		RequestUtils.postCommonRequest("chestlog");
		
		loadTasks();
	}
	
	private void loadTasks() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", PreferenceUtil.getString2("uid"));
		params.put("vsn", AppConfig.VERSION_NAME);
		params.put("ctype", "1");
		// The activity serves both as the request context and as the DialogMessageCallback for the
		// reply.
		HttpUtil.postRequest(this, AppConfig.BASE_URL+ "getAllTask", new TaskListCallback(this, this), params);
	}
	
	/**
	 * Created by TaskDetailCallback on the first task reply and reused on later refreshes.
	 */
	HelperDialog helperDialog;
	final void refresh() {
		loadHelperTask();
	}

	private void loadHelperTask() {
		// Without a login, no request is sent and no dialog appears.
		if (!isLogined())
			return;

		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", PreferenceUtil.getString2("uid"));
		params.put("vsn", AppConfig.VERSION_NAME);
		params.put("ctype", "1");
		HttpUtil.postRequest(this, AppConfig.BASE_URL+ "getTaskForLittleHelp", new TaskDetailCallback(this, this), params);
	}
}
