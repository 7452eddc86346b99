/*
 * Parses the children list response with Gson and stores the result on the service, replacing any
 * earlier value.
 */
package com.tornevel.eagle.activity.schedule.service;

import com.google.gson.Gson;
import com.tornevel.eagle.model.ChildrenListBean;
import com.tornevel.eagle.net.JsonCallback;

/**
 * 宝宝列表(myChildren)的回调
 */
class ChildrenListCallback extends JsonCallback {
	final ScheduleAlarmService service;

	ChildrenListCallback(ScheduleAlarmService service) {
		this.service = service;
	}

	@Override
	public void onSuccess(String response) {
		// The service reads this field directly, so it changes on every successful response.
		service.childrenList = new Gson().fromJson(response, ChildrenListBean.class);
	}
}
