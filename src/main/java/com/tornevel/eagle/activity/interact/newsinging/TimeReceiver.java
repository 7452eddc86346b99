/*
 * Reuses the received intent to launch MyAlarm; the new-task flag is required because a receiver's
 * context is not an activity.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 时间广播接收者
 */
public class TimeReceiver extends BroadcastReceiver{

	@Override
	public void onReceive(Context context, Intent intent) {
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);// 跳转到MyAlarm页面
		// 设置目标类，跳转到哪里去
		intent.setClass(context, MyAlarm.class);
		context.startActivity(intent);
	}

}
