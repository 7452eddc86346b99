/*
 * Turns a fired schedule alarm into a status-bar notification: it reads the alarm id and name from
 * the broadcast extras and posts a notification that opens MainActivity when tapped. The numeric
 * alarm id is also the notification id, so a later alarm for the same schedule replaces the
 * earlier notice.
 */
package com.tornevel.eagle.activity.schedule.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.MainActivity;
import com.tornevel.eagle.util.Logger;

/**
 * 闹钟的广播接收器
 */
public class AlarmReceiver extends BroadcastReceiver {

	public static final String TAG = AlarmReceiver.class.getCanonicalName();

	@Override
	public void onReceive(Context context, Intent intent) {
		// 闹钟id
		String alarmId = intent.getStringExtra("id");
		// 闹钟名称
		String name = intent.getStringExtra("name");

		Logger.d(TAG, "create notification id=" + alarmId + "|NAME=" + name);

		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// 设置图标
		int icon = R.drawable.ic_launcher;
		CharSequence tickerText = name;
		long when = System.currentTimeMillis();

		Notification notification = new Notification(icon, tickerText, when);

		Intent notificationIntent = new Intent(context, MainActivity.class);
		notificationIntent
				.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		notificationIntent.putExtra("from", "notification");

		// Every notification uses request code 0 and an identical intent, so they all share one
		// PendingIntent.
		PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
				notificationIntent, 0);

		notification.defaults = Notification.DEFAULT_ALL;
		// The notice is dismissed when the user taps it.
		notification.flags = Notification.FLAG_AUTO_CANCEL;
		// The id extra must parse as an int, e.g. "12", or the notify call below throws
		// NumberFormatException.
		notification.setLatestEventInfo(context,
				context.getString(R.string.tody), name, contentIntent);

		// 创建notification
		notificationManager.notify(Integer.parseInt(alarmId), notification);

	}
}
