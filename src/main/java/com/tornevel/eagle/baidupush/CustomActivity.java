/*
 * Shows a push notification's title and content, read from the launching intent, in an alert
 * dialog over a title-less activity. The OK button, key events on the dialog and key-downs on the
 * activity all call exitToMainIfNeeded. That method scans running tasks for another task of this
 * app, starts MainActivity when that task has no running activities or none is found, and then
 * finishes this activity.
 */
package com.tornevel.eagle.baidupush;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.app.AlertDialog.Builder;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.MainActivity;

import java.util.List;

public class CustomActivity extends Activity{

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android rejects window feature requests once
		// content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.custom_activity);
		Intent intent = getIntent();
		String title = intent.getStringExtra("notification_title");
		String content = intent.getStringExtra("notification_content");
		new Builder(this)
						 .setTitle(title)
						 .setMessage(content)
						 .setPositiveButton("确定", new DialogOkListener(this))
						 .setOnKeyListener(new DialogKeyListener(this))
						 .show();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Any key-down passes, since the action test holds for every ACTION_DOWN event whatever
		// the key code.
		if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME || event.getAction() == KeyEvent.ACTION_DOWN) {
			//按了Home/返回键或其他键的时候执行
			exitToMainIfNeeded();
		}
		// Returning false leaves the key to the default handling after exitToMainIfNeeded has run.
		return false;
	}
	
	public void exitToMainIfNeeded(){
		boolean isRun = false; 
		ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		// Asks for up to 100 tasks, most recent first, and the loop below decides on the first
		// task that matches the package.
		List<RunningTaskInfo> taskList = am.getRunningTasks(100);
		// 只看第一个属于本应用的任务
		for (RunningTaskInfo runningTaskInfo : taskList) {
			// Skips this activity's own task when CustomActivity is its root, so a task holding
			// only the notification screen does not count as the app running.
			if (runningTaskInfo.id == getTaskId() && runningTaskInfo.baseActivity.getClassName().equals(CustomActivity.class.getName())) {
				continue;
			}
			if (runningTaskInfo.topActivity.getPackageName().equals("com.tornevel.eagle") || runningTaskInfo.baseActivity.getPackageName().equals("com.tornevel.eagle")) {
				// A matching task with no running activities leaves isRun false, and the break
				// below still ends the scan there.
				if (runningTaskInfo.numRunning > 0) {
					isRun = true;
				}
				break;
			}
		}
		//还没启动
		if(!isRun){
			Intent intent = new Intent(CustomActivity.this, MainActivity.class);
			startActivity(intent);
		}
		// Runs in both cases, after MainActivity has been started when it was needed.
		finish();
	}
}
