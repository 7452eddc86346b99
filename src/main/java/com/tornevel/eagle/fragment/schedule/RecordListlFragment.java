/*
 * Lists achievement records for a plan, page by page. The view, pager and adapter are built once
 * and reused, and onResume calls the pager's onRefresh. Pages are requested through
 * RecordListAdapter.onLoadPage, which calls loadPage to post to the viewMyAchievementRec endpoint.
 * RecordListCallback then hands results back through the package-visible pager, adapter, dialog
 * and empty view.
 */
package com.tornevel.eagle.fragment.schedule;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.adapter.AchievementAdapter;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.ListPager;
import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.dialog.CircleDialog;
import com.tornevel.eagle.net.HttpHelper;
import com.tornevel.eagle.model.AchievementBean;
import com.tornevel.eagle.widget.XListView;

import java.util.ArrayList;
import java.util.HashMap;

public class RecordListlFragment extends Fragment {
	/** 孩子id */
	public String childId;

	/** 日程id */
	public String planId;

	/** 列表分页器 */
	ListPager<AchievementBean> listAdapter;

	/** 弹出框 */
	CircleDialog loadingDialog;

	/** 用来缓存数据 */
	private ArrayList<AchievementBean> records = new ArrayList<AchievementBean>();

	/** 显示列表 */
	XListView listView;

	/** 每页显示数据个数 */
	private int pageSize = 10;

	/** 根视图 */
	private View rootView;

	/** 已获得成就显示适配器 */
	AchievementAdapter achievementAdapter;
	public TextView emptyView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The root view is cached, so the list, pager, adapter and dialog are set up only once.
		// childId and planId must be set before the first call, because the adapter receives them
		// here.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.record_list_layout, container,
					false);

			listView = (XListView) rootView.findViewById(R.id.listview);
			listView.setPullLoadEnable(true);
			listAdapter = new RecordListAdapter(this, records, listView,
					pageSize);
			listView.setXListViewListener(listAdapter);
			emptyView = (TextView) rootView.findViewById(R.id.emptyView);

			achievementAdapter = new AchievementAdapter(getActivity(), records,
					planId, childId, emptyView);
			listView.setAdapter(achievementAdapter);

			if (loadingDialog == null)
				loadingDialog = new CircleDialog(getActivity(), R.style.dialog);
			// The dialog is shown only when the view is first built; RecordListCallback dismisses
			// it on success or failure.
			loadingDialog.show();
		}

		// A cached root view may still sit in its old container, so it is detached before being
		// returned again. Adding a view that already has a parent throws IllegalStateException.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}

		return rootView;
	}

	final void loadPage(int page) {
		FragmentActivity activity = getActivity();

		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", Prefs.getString2("uid"));
		params.put("vsn", AppConfig.versionName);
		params.put("ctype", "1");
		params.put("planId", planId);
		params.put("page", String.valueOf(page));
		// pageNum carries the page size, 10.
		params.put("pageNum", String.valueOf(pageSize));

		HttpHelper.post(activity, AppConfig.baseUrl + "viewMyAchievementRec",
				new RecordListCallback(this, activity, page), params);
	}

	@Override
	public void onResume() {
		super.onResume();
		listAdapter.onRefresh();
	}
}
