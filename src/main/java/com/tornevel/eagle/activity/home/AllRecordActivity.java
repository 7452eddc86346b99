/*
 * Shows the user's achievement records in a pull-to-refresh, load-more list, fetched one page at a
 * time. initList gives a single backing list to both the adapter and the paging controller, and
 * the controller is registered as the list view's listener. onCreate then starts the first
 * refresh. loadRecords posts the page number and a page size of 10, and passes the reply to
 * AllRecordCallback together with that page.
 */
package com.tornevel.eagle.activity.home;

import android.os.Bundle;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.NetBaseActivity;
import com.tornevel.eagle.adapter.AllAchievementAdapter;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.PagedListController;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.dialog.CircleLoadingDialog;
import com.tornevel.eagle.model.AllAchievementBean;
import com.tornevel.eagle.net.HttpUtil;
import com.tornevel.eagle.widget.XListView;

import java.util.ArrayList;
import java.util.HashMap;

public class AllRecordActivity extends NetBaseActivity {
	public PagedListController<AllAchievementBean> loader;
	XListView listView;
	AllAchievementAdapter adapter;
	CircleLoadingDialog loadingDialog;
	TextView emptyView;
	private int pageSize = 10;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		title = "所有记录";
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_record_all);
		initList();
		// onRefresh needs the controller that initList builds, so the refresh must come after it.
		loader.onRefresh();
	}

	private void initList() {
		emptyView = (TextView) findViewById(R.id.emptyView);
		listView = (XListView) findViewSafe(R.id.listview);
		// The same list object goes to both the adapter and the controller, so both see the same
		// rows.
		ArrayList<AllAchievementBean> list = new ArrayList<AllAchievementBean>();
		adapter = new AllAchievementAdapter(this, list, listView);

		listView.setPullLoadEnable(true);
		loader = new AllRecordAdapter(this, list, listView, pageSize);
		listView.setXListViewListener(loader);
		listView.setAdapter(adapter);
		if (loadingDialog == null) {
			loadingDialog = new CircleLoadingDialog(this, R.style.dialog);
		}
		// The loading dialog is shown before the first page is requested.
		loadingDialog.show();
	}

	final void loadRecords(final int page) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", PreferenceUtil.getString2("uid"));
		params.put("vsn", AppConfig.VERSION_NAME);
		params.put("ctype", "1");
		params.put("page", String.valueOf(page));
		params.put("pageNum", String.valueOf(pageSize));
		// The same page value goes into the request and into the callback.
		HttpUtil.postRequest(this, AppConfig.BASE_URL + "allMyAchievementRec", new AllRecordCallback(this, page), params);
	}

	@Override
	public void onResume() {
		super.onResume();
	}
}
