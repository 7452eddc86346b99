/*
 * Click handler bound to one event row: it logs a click tagged with the event's activity id, then
 * hands the bean to EventNavigator to open it, using the owning adapter's context for both steps.
 */
package com.tornevel.eagle.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.tornevel.eagle.advert.EventNavigator;
import com.tornevel.eagle.model.EventBean;
import com.tornevel.eagle.util.LogUtils;

/**
 * 活动列表item点击
 */
class EventItemClickListener implements OnClickListener {

	final EventListAdapter adapter;

	private final EventBean bean;

	EventItemClickListener(EventListAdapter adapter, EventBean bean) {
		this.adapter = adapter;
		this.bean = bean;
	}

	@Override
	public void onClick(View arg0) {
		LogUtils.reportControl(adapter.context, "klj-241-Act-1-img-t-item-"+bean.activityId);
		EventNavigator.launchEvent(adapter.context, bean);
	}
}
