/*
 * Receives the common plan groups from the server, keeps them on the fragment and saves them to
 * the local database. It reports this part as loaded so the fragment can draw its plans once every
 * part has arrived. With no network, it closes the hosting activity's alert dialog before the
 * default handling.
 */
package com.tornevel.eagle.fragment.schedule;

import com.tornevel.eagle.activity.schedule.CommonScheduleTypeListActivity;
import com.tornevel.eagle.activity.schedule.db.SchedulePlanDbHelper;
import com.tornevel.eagle.model.ScheduleCommPlansBean;
import com.tornevel.eagle.net.DefaultResponseCallback;
import com.tornevel.eagle.util.LogUtils;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.DbException;

class CommonPlansCallback extends DefaultResponseCallback {

	final CommonScheduleTypeListFragment scheduleTypeFragment;
	
	CommonPlansCallback(CommonScheduleTypeListFragment scheduleTypeFragment){
		this.scheduleTypeFragment = scheduleTypeFragment;
	}
	
	@Override
	public void handleSuccessData(String resp) {
		Gson gson = new Gson();
		scheduleTypeFragment.plansBean = gson.fromJson(resp,ScheduleCommPlansBean.class);
		//辅助调试
		if(null == scheduleTypeFragment.plansBean || null == scheduleTypeFragment.plansBean.getCommplans()) 
			return;
		// Reached only with a non-null group list; a null reply returns above without marking this
		// part loaded.
		LogUtils.logError(CommonScheduleTypeListFragment.TAG, "get commonPlan from server list size = "+scheduleTypeFragment.plansBean.getCommplans().size());
		scheduleTypeFragment.groupBeans = scheduleTypeFragment.plansBean.getCommplans();
		SchedulePlanDbHelper helper = SchedulePlanDbHelper.getInstance(scheduleTypeFragment.getActivity());
		//持久化到数据库
		try {
			helper.saveGroups(scheduleTypeFragment.plansBean.getCommplans());
			LogUtils.logError(CommonScheduleTypeListFragment.TAG, "saveAllCommonPlan() to db");
		} catch (DbException e) {
			LogUtils.logError(CommonScheduleTypeListFragment.TAG, "save commonPlan to DB erro");
			e.printStackTrace();
		}
		// showPlans runs only when onPartLoaded reports that every part is in.
		boolean allPartLoaded = scheduleTypeFragment.onPartLoaded("commonPlan");
		if(allPartLoaded){
			scheduleTypeFragment.showPlans();
		}
	}
	
	@Override
	public void onNoNetwork() {
		((CommonScheduleTypeListActivity)scheduleTypeFragment.getActivity()).mAlertDialog.dismiss();
		super.onNoNetwork();
	}

}
