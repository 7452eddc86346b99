/*
 * Opens the detail screen that matches an event's type when its row is tapped, passing the event
 * along as a Parcelable extra.
 */
package com.tornevel.eagle.adapter;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import com.tornevel.eagle.activity.event.ApplyActivity;
import com.tornevel.eagle.activity.event.OfflineActivity;
import com.tornevel.eagle.activity.event.OnlineActivity;
import com.tornevel.eagle.activity.event.VoteActivity;
import com.tornevel.eagle.activity.home.MyEventActivity;
import com.tornevel.eagle.model.EventBean;

class EventClickListener implements View.OnClickListener {
	final EventAdapter adapter;
	private final EventBean event;

	EventClickListener(EventAdapter eventadapter,
			EventBean eventbean) {
		adapter = eventadapter;
		event = eventbean;
	}

	@Override
	public void onClick(View view) {
		// activityType：1 线上活动，2 投票，4 报名，其他为线下活动
		
		Class aClass = OfflineActivity.class;
		if("1".equals(event.activityType)){
			aClass = OnlineActivity.class;
		}else if("2".equals(event.activityType)){
			aClass = VoteActivity.class;
		}else if("4".equals(event.activityType)){
			aClass = ApplyActivity.class;
		}
		Intent intent = new Intent(adapter.context, aClass);
        // The cast requires EventBean to implement Parcelable; otherwise it throws
        // ClassCastException when the row is tapped.
        intent.putExtra("eventBean", (Parcelable) event);
        // Only a MyEventActivity context adds the extra that marks where the screen was opened
        // from.
        if (adapter.context instanceof MyEventActivity) //来自“我的活动”的
        {
            intent.putExtra("eventType", "MyEventActivity");
        }
        adapter.context.startActivity(intent);
	}

}
