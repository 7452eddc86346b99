/*
 * Handles the server reply for the achievement list: it closes the fragment's loading dialog,
 * parses the JSON into an AchievementListBean, and either restarts MainActivity when the server
 * asks for a refresh or hands the records to the fragment's page loader and adapter. It then sets
 * the hosting AchievementActivity's modified flag to say whether the list has records.
 */
package com.tornevel.eagle.fragment.schedule;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.MainActivity;
import com.tornevel.eagle.activity.schedule.AchievementActivity;
import com.tornevel.eagle.activity.schedule.plan.SchedulePrefs;
import com.tornevel.eagle.model.AchievementListBean;
import com.tornevel.eagle.net.ToastCallback;
import com.google.gson.Gson;

class AchievementCallback extends ToastCallback{
	
	final RecordListlFragment recordListFragment;
	private final Activity activity;
	private final int type;
	
	AchievementCallback(RecordListlFragment recordListFragment,Activity activity,int type) {
		this.recordListFragment = recordListFragment;
		this.activity = activity;
		this.type = type;
	}
	
	@Override
	public void onSuccess3(String resp) {
		recordListFragment.loadingDialog.dismiss();
		
		Gson gson = new Gson();
		AchievementListBean bean = gson.fromJson(resp,AchievementListBean.class);
		
		// An unsuccessful reply does nothing more once the dialog is dismissed.
		if (bean.success) {
			SchedulePrefs.markTodayScheduleChanged();
			if (bean.needRefresh) {
				// A detached fragment has no activity, so there is nothing to restart from.
				if (recordListFragment.getActivity() == null) {
					return;
				}
				Intent intent = new Intent(recordListFragment.getActivity(), MainActivity.class);
				intent.setFlags(
						Intent.FLAG_ACTIVITY_CLEAR_TOP);
				recordListFragment.getActivity().startActivity(intent);
				recordListFragment.getActivity().finish();
				Toast.makeText(recordListFragment.getActivity(), R.string.delete_info, Toast.LENGTH_LONG).show();
			} else {
				recordListFragment.pageLoader.handleResult(bean.achievements, activity, recordListFragment.recordAdapter);
				// Only type 1 treats an empty list specially; for any other type, even an empty
				// result marks the activity modified.
				if (type == 1) {
					if (bean.achievements == null || bean.achievements.size() == 0) {
						recordListFragment.emptyView.setVisibility(View.VISIBLE);
						if(recordListFragment.getActivity() != null) {
							((AchievementActivity)recordListFragment.getActivity()).modified = false;
						}
						return;
					}
				}
				if(recordListFragment.getActivity() != null) {
					((AchievementActivity)recordListFragment.getActivity()).modified = true;
				}
			}
		}
	}
	
	@Override
	public void onFailure(String errorMsg) {
		recordListFragment.loadingDialog.dismiss();
		// Lets the page loader reset the list view's state before the base class reports the
		// error.
		recordListFragment.pageLoader.applyListState(recordListFragment.listView);
		super.onFailure(errorMsg);
	}

}
