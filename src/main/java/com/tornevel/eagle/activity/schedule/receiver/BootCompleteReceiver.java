/*
 * Starts TodayScheduleAlarmService whenever a broadcast reaches this receiver.
 */
package com.tornevel.eagle.activity.schedule.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tornevel.eagle.activity.schedule.service.TodayScheduleAlarmService;

public class BootCompleteReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// The received intent's action and extras are ignored; only the service class is passed
		// on.
		Intent intent1 =  new Intent(context,TodayScheduleAlarmService.class);  
		context.startService(intent1);  
	}

}
