/*
 * Shows the common schedule plans as plan groups on top and, below them, the details of the group
 * that matches the stored default schedule type. onCreateView injects the views, wires both
 * item-click listeners and calls loadPlans. loadPlans reads the groups from the local database
 * unless a refresh is due or the cache is empty or unreadable. When a fetch is needed, the host's
 * dialog is shown and getCommonPlans is posted, and the synchronized onPartLoaded closes the
 * dialog once both the commonPlan and kids flags are set. showPlans rebuilds both lists from the
 * cache, and the casts require a CommonScheduleTypeListActivity host.
 */
package com.tornevel.eagle.fragment.schedule;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.schedule.CommonScheduleTypeListActivity;
import com.tornevel.eagle.activity.schedule.adapter.SchedulePlanAdapter;
import com.tornevel.eagle.activity.schedule.adapter.SchedulePlanGroupAdapter;
import com.tornevel.eagle.activity.schedule.db.SchedulePlanDbHelper;
import com.tornevel.eagle.activity.schedule.plan.SchedulePrefs;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.model.ScheduleCommPlansBean;
import com.tornevel.eagle.model.SchedulePlanDetailBean;
import com.tornevel.eagle.model.SchedulePlanGroupBean;
import com.tornevel.eagle.net.HttpUtil;
import com.tornevel.eagle.util.LogUtils;
import com.tornevel.eagle.view.ListViewInScrollView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.HashMap;
import java.util.List;

/**
 * 计划列表
 */
public class CommonScheduleTypeListFragment extends Fragment {
	public static final String TAG = CommonScheduleTypeListFragment.class
			.getSimpleName();
	private boolean hasError = false;
	/**
	 * Set when a refresh is due or the cache cannot be used; it decides whether loadPlans shows
	 * the dialog and posts getCommonPlans.
	 */
	private boolean needsFetch = false;
	/**
	 * Arrival flags for the two replies. onPartLoaded sets a flag when its reply arrives and
	 * clears both once both are set. Both start true, and fetchCommonPlans clears the commonPlan
	 * flag before posting.
	 */
	private boolean waitingCommonPlan = true;
	private boolean waitingKids = true;

	@ViewInject(R.id.commonScheduleTitel)
	TextView titleView;
	@ViewInject(R.id.commonScheduleTypeList)
	ListViewInScrollView typeListView;
	@ViewInject(R.id.commonScheduleList)
	ListViewInScrollView planListView;
	@ViewInject(R.id.commonScheduleListLayout)
	LinearLayout planLayout;

	SchedulePlanGroupAdapter typeAdapter;
	SchedulePlanAdapter planAdapter;

	/** 规划列表类型 */
	List<SchedulePlanGroupBean> groupBeans;
	/** 规划列表详情类型 */
	List<SchedulePlanDetailBean> detailBeans;
	ScheduleCommPlansBean plansBean;

	private String selectedPlanName = "";

	/**
	 * Request parameters built by loadPlans and read later by fetchCommonPlans, so loadPlans has
	 * to run first.
	 */
	private HashMap<String, String> params;
	private View rootView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		rootView = inflater.inflate(
				R.layout.fragment_schedule_common_schedule, container, false);
		ViewUtils.inject(this, rootView);
		typeListView.setOnItemClickListener(new GroupPlanClickListener(this));
		planListView.setOnItemClickListener(new PlanDetailClickListener(this));
		loadPlans();
		return rootView;
	}

	/**
	 * 从本地读取计划，需要时网络请求 getCommonPlans
	 */
	void loadPlans() {
		params = new HashMap<String, String>();
		params.put("uid", PreferenceUtil.getString2("uid"));
		params.put("vsn", AppConfig.VERSION_NAME);
		params.put("ctype", "1");

		// A due refresh skips the cache read entirely. Otherwise, loadCachedPlans can still set
		// needsFetch when the database returns no groups or throws.
		if (SchedulePrefs.shouldFetchCommonPlans()) {
			LogUtils.logError(TAG, "isGotCommonPlanOneDayBefor!!!!!!!!!!!!!!!!!");
			needsFetch = true;
		} else {
			loadCachedPlans();
		}
		// While fetching, the dialog stays up until onPartLoaded dismisses it. Within this method,
		// the lists are drawn directly only when no fetch is needed.
		if (hasError || needsFetch) {
			((CommonScheduleTypeListActivity) getActivity()).createDialog();
			((CommonScheduleTypeListActivity) getActivity()).mAlertDialog.show();
			if (needsFetch) {
				fetchCommonPlans();
			}
		} else {
			showPlans();
		}
	}

	private void loadCachedPlans() {
		SchedulePlanDbHelper dbHelper = SchedulePlanDbHelper
				.getInstance(getActivity());
		try {
			groupBeans = dbHelper.getGroups();
			// A null result counts as an empty cache and leads to a network fetch, the same as the
			// DbException path.
			if (groupBeans == null) {
				needsFetch = true;
			}
		} catch (DbException e) {
			LogUtils.logError(TAG, "get commPlan from DB error");
			needsFetch = true;
		}
	}

	private void fetchCommonPlans() {
		waitingCommonPlan = false;
		String url = AppConfig.BASE_URL + "getCommonPlans";
		HttpUtil.postRequest((CommonScheduleTypeListActivity) getActivity(),
				url, new CommonPlansCallback(this), params);
	}

	/**
	 * 区分是哪个请求返回成功，两个都返回后关闭对话框
	 * 
	 * @param name
	 *            传入String型方法名称 ：commonPlan 或 kids
	 */
	final synchronized boolean onPartLoaded(String name) {
		// Example: after fetchCommonPlans the flags are commonPlan=false and kids=true. A
		// commonPlan reply sets its flag, so both are true; both are reset to false, the dialog is
		// dismissed and true is returned. A later lone kids reply sets only kids and returns
		// false.
		boolean loaded = false;
		if (name.equals("commonPlan")) {
			waitingCommonPlan = true;
			if (waitingCommonPlan && waitingKids) {
				waitingCommonPlan = false;
				waitingKids = false;
				loaded = true;
			}
		}

		if (name.equals("kids")) {
			waitingKids = true;
			if (waitingCommonPlan && waitingKids) {
				waitingKids = false;
				waitingCommonPlan = false;
				loaded = true;
			}
		}

		// Only the call that completes a pair dismisses the dialog, so it closes once per pair.
		if (loaded) {
			((CommonScheduleTypeListActivity) getActivity()).mAlertDialog
					.dismiss();
		}
		return loaded;
	}

	/**
	 * 刷新后显示组列表，选中的组在下方显示其详情列表
	 */
	final void showPlans() {

		// Groups are reloaded from the database on every call, so a group removed by an earlier
		// call comes back before the selection is applied again; clear needs groupBeans to be
		// non-null.
		groupBeans.clear();
		loadCachedPlans();

		if (!SchedulePrefs.getDefaultCommonScheduleType().equals("")) {
			findSelectedPlan();
		}

		// With a non-empty default type, the matching group is moved out of the top list and its
		// details are shown below. Example: groups A, B and C with default B leave A and C on top
		// and show B's details under the title B.
		if (!SchedulePrefs.getDefaultCommonScheduleType().equals("")) {

			// 查找选中的组
			SchedulePlanGroupBean OFT_grp = null;
			for (SchedulePlanGroupBean GN : groupBeans) {
				if (GN.getItemPlanName().equals(
						SchedulePrefs.getDefaultCommonScheduleType())) {
					OFT_grp = GN;
					break;
				}
			}

			if (OFT_grp != null) {
				groupBeans.remove(OFT_grp);// 将选中的组名从上方列表中删除
				detailBeans = OFT_grp.getItemPlanDetail();
				if (detailBeans != null) {
					planLayout.setVisibility(View.VISIBLE);
					titleView.setText(OFT_grp.getItemPlanName());
					// The detail adapter is created once and reused; later calls only replace its
					// plans and notify it.
					if (planAdapter == null) {
						planAdapter = new SchedulePlanAdapter(getActivity());
					}
					planAdapter.setPlans(detailBeans);

					// The adapter is attached only when the list has none, so repeated refreshes
					// keep the same adapter on the list view.
					if (planListView.getAdapter() == null) {
						planListView.setAdapter(planAdapter);
					}
					planAdapter.notifyDataSetChanged();

				}
			} else {
				// No group matches the stored type, so the detail area is hidden. A matching group
				// with null details leaves the area as it was.
				planLayout.setVisibility(View.GONE);
			}
		}

		if (groupBeans != null) {

			LogUtils.logError(TAG, "mPlanByAgeList != null size="
					+ groupBeans.size());

			// The group adapter is built and attached on first use; every call then passes the
			// current list through setGroups.
			if (typeAdapter == null) {
				typeAdapter = new SchedulePlanGroupAdapter(getActivity(),
						groupBeans);
				typeListView.setAdapter(typeAdapter);
			}
			typeAdapter.setGroups(groupBeans);
		}
	}

	/**
	 * 在groups中搜索当前选中的计划
	 */
	private void findSelectedPlan() {
		for (SchedulePlanGroupBean group : groupBeans) {
			if (group.getItemPlanName().equals(
					SchedulePrefs.getDefaultCommonScheduleType())) {
				break;
			}
		}
	}

}
