/*
 * Parses the plan list response into the service's todayPlanList and saves it only when both the
 * list and its plans are non-null. It then always broadcasts the action that reloads today's
 * alarms. On failure it only clears the service's loading flag.
 */
package com.tornevel.eagle.activity.schedule.service;

import android.content.Intent;

import com.google.gson.Gson;
import com.tornevel.eagle.model.ScheduleTodayPlanListBean;
import com.tornevel.eagle.net.JsonCallback;

/**
 * 日程列表(myAllArrange)的回调：保存到数据库后通知service为今天的日程添加闹钟
 */
class ScheduleListCallback extends JsonCallback {
	final ScheduleAlarmService service;

	ScheduleListCallback(ScheduleAlarmService service) {
		this.service = service;
	}

	@Override
	public void onSuccess(String response) {
		service.todayPlanList = new Gson().fromJson(response, ScheduleTodayPlanListBean.class);
		// A response that parses to null or has no plans skips the save, but the broadcast below
		// still goes out.
		if (service.todayPlanList != null && service.todayPlanList.getPlans() != null) {
			service.saveTodayPlans();
		}
		// 通知重新加载今天的闹钟，同时清除loading标志
		service.sendBroadcast(new Intent(ScheduleAlarmService.ScheduleBroadcastReceiver.ACTION_INIT_ALL_TODAY_ALARM));
	}

	@Override
	public void onFailure(String errorMessage) {
		service.loading = false;
	}
}
