/*
 * Shows the plans of one schedule group read from the local database. onCreate takes the plan name
 * and group id from the intent and uses the name as the screen title. loadSchedule then finds the
 * first group with a matching id and hands its plan details to a SchedulePlanAdapter. A missing id
 * or a database error shows a failure alert instead of a list.
 */
package com.tornevel.eagle.activity.schedule;

import android.os.Bundle;

import com.tornevel.eagle.R;
import com.tornevel.eagle.ui.dialog.AlertDialogHelper;
import com.tornevel.eagle.activity.NetBaseActivity;
import com.tornevel.eagle.activity.schedule.adapter.SchedulePlanAdapter;
import com.tornevel.eagle.activity.schedule.db.SchedulePlanDbHelper;
import com.tornevel.eagle.model.SchedulePlanDetailBean;
import com.tornevel.eagle.model.SchedulePlanGroupBean;
import com.tornevel.eagle.view.ListViewInScrollView;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.List;

//普通的计划列表（例如[高中通用时间安排]）
public class CommonScheduleListActivity extends NetBaseActivity {

	public static final String TAG = CommonScheduleListActivity.class.getSimpleName();

	@ViewInject(R.id.commonScheduleList)
	ListViewInScrollView scheduleList;
	SchedulePlanAdapter adapter;

	List<SchedulePlanDetailBean> planDetails;

	/**
	 * -1 is the sentinel that loadSchedule checks, and it stays the value when the extra is
	 * absent.
	 */
	int groupId = -1;
	String planName = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		planName = getIntent().getStringExtra("planName");
		groupId = getIntent().getIntExtra("", -1);
		// The title is set before super.onCreate so it is already in place when the base class's
		// onCreate runs.
		this.title = planName;
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_schedule_common_schedule_list);
		ViewUtils.inject(this);
		loadSchedule();
	}

	void loadSchedule() {
		// The click listener is attached on every path, even when no adapter ends up set.
		scheduleList.setOnItemClickListener(new CommonScheduleItemClickListener(this));
		// -1 means the group id extra was missing; only the failure alert is shown and the list stays
		// empty.
		if(groupId == -1) {
			AlertDialogHelper.show(this, getString(R.string.alertTitle), getString(R.string.opreationFailed), R.drawable.alipay_info);
		} else {
			SchedulePlanDbHelper dbHelper = SchedulePlanDbHelper.getInstance(this);

			try {
				List<SchedulePlanGroupBean> groups = dbHelper.getGroups();
				for(SchedulePlanGroupBean group : groups) {
					// Only the first group with a matching id is used. If none matches,
					// planDetails stays null, no adapter is set and no alert is shown.
					if(group.getId() == groupId) {
						planDetails = group.getItemPlanDetail();
						break;
					}
				}

				if(planDetails != null) {
					// The adapter is created once and reused, so a later call only replaces its
					// plan list.
					if(adapter == null) {
						adapter = new SchedulePlanAdapter(this);
					}
					adapter.setPlans(planDetails);
					scheduleList.setAdapter(adapter);
				}
			} catch (DbException e) {
				e.printStackTrace();
				AlertDialogHelper.show(this, getString(R.string.alertTitle), getString(R.string.opreationFailed), R.drawable.alipay_info);
			}
		}
	}

	@Override
	public void onBackPressed() {
		// Closes the screen with finish() directly instead of calling super.onBackPressed().
		finish();
	}
}
