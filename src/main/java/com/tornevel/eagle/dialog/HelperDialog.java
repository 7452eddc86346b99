/*
 * Dialog fragment that shows one helper task and lets the user mark it done. setTask has to be
 * called before the fragment is shown, and the task's description and id are saved so a recreated
 * fragment can rebuild it. The done button calls doneTask, whose request reply is handled by
 * HelperTaskCallback, which closes the dialog.
 */
package com.tornevel.eagle.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.NetBaseActivity;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.net.HttpHelper;
import com.tornevel.eagle.model.TaskBean;

import java.util.HashMap;

/**
 * 完成小帮手
 */
public class HelperDialog extends DialogFragment {
	private TaskBean task;
	private TextView taskContent;
	private Button doneButton;
	NetBaseActivity activity;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The host has to be a NetBaseActivity, because doneTask uses it for the login check and
		// the request, and the callback uses it for the toast.
		activity = (NetBaseActivity) getActivity();
		if (task == null && savedInstanceState != null) {
			// Recreated by the system: setTask was not called again, the saved task is read back.
			task = new TaskBean();
			task.taskDesc = savedInstanceState.getString("taskDesc");
			task.helpTaskId = savedInstanceState.getString("helpTaskId");
		}
		View view = inflater.inflate(R.layout.dialog_helper, container, false);
		taskContent = (TextView) view.findViewById(R.id.task_content);
		doneButton = (Button) view.findViewById(R.id.done_btn);
		doneButton.setOnClickListener(new HelperDoneClickListener(this));
		((ImageView) view.findViewById(R.id.close_img))
				.setOnClickListener(new HelperCloseClickListener(this));
		taskContent.setText(task.taskDesc);
		// The task id travels as the view's tag, and doneTask reads it from the tag rather than
		// from the task field.
		taskContent.setTag(task.helpTaskId);
		return view;
	}

	public void doneTask() {
		// If the user is not logged in, nothing is sent; an empty task id also skips the request.
		if (activity.ensureLoggedIn()) {
			String taskId = taskContent.getTag().toString();
			if (!TextUtils.isEmpty(taskId)) {
				HashMap<String, String> params = new HashMap<String, String>();
				params.put("uid", Prefs.getString("uid"));
				params.put("", AppConfig.versionName);
				params.put("ctype", "1");
				params.put("helpTaskId", taskId);
				String url = AppConfig.baseUrl + "finishTaskForLittleHelp";
				HttpHelper.request(activity, url,
						new HelperTaskCallback(this, activity), params);
			}
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// These keys have to match the ones onCreateView reads back.
		outState.putString("taskDesc", task.taskDesc);
		outState.putString("helpTaskId", task.helpTaskId);
	}

	public void setTask(TaskBean task) {
		this.task = task;
	}
}
