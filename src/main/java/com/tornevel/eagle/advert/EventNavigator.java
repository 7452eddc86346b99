/*
 * Turns an EventBean into an Intent for the screen that matches its activityType, and launchEvent
 * starts that Intent at once.
 */
package com.tornevel.eagle.advert;

import android.content.Context;
import android.content.Intent;

import com.tornevel.eagle.activity.event.ApplyActivity;
import com.tornevel.eagle.activity.event.H5EventActivity;
import com.tornevel.eagle.activity.event.OfflineActivity;
import com.tornevel.eagle.activity.event.OnlineActivity;
import com.tornevel.eagle.activity.event.VoteActivity;
import com.tornevel.eagle.activity.home.MyEventActivity;
import com.tornevel.eagle.model.EventBean;

public class EventNavigator {

	public static void launchEvent(Context context, EventBean event) {
		context.startActivity(buildEventIntent(context, event));
	}

	public static Intent buildEventIntent(Context context, EventBean event) {
		Intent intent = new Intent();
		// OfflineActivity is the fallback for any activityType not listed, including null, since
		// each check calls equals on the literal.
		Class<?> cls = OfflineActivity.class;
		if("1".equals(event.activityType)) {
			cls = OnlineActivity.class;
		} else if("2".equals(event.activityType)) {//投票
			cls = VoteActivity.class;
		} else if("4".equals(event.activityType)) {
			cls = ApplyActivity.class;
		} else if("6".equals(event.activityType)) {
			cls = H5EventActivity.class;
			// Only type "6" carries the whole event as "bean"; the cast needs EventBean to be
			// Serializable, or it throws ClassCastException.
			intent.putExtra("bean", (java.io.Serializable) event);
		}
		intent.putExtra("activityId", event.activityId);
		intent.setClass(context, cls);
		// Adds the eventType marker only when the caller is a MyEventActivity.
		if(context instanceof MyEventActivity)
			intent.putExtra("eventType", "MyEventActivity");
		return intent;
	}
}
