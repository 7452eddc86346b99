/*
 * Shows a list of users for the week award history. onCreate hides the action bar, binds the list
 * and back button, then posts uid, version name and ctype to the singkidsWeekAwardHistory
 * endpoint. SumNamesResponseCallback handles the reply. If sending throws, the exception is caught
 * and logged and the screen stays open without data.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.ListView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.NetBaseActivity;
import com.tornevel.eagle.adapter.TopUsersAdapter;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.model.NewMusciNameListBean;
import com.tornevel.eagle.model.UserInfoBean;
import com.tornevel.eagle.net.HttpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewMusicSumNamesActivity extends NetBaseActivity {
	ListView listView;
	NewMusciNameListBean nameList;
	TopUsersAdapter adapter;
	/**
	 * Each element is one List of UserInfoBean.
	 */
	ArrayList<List<UserInfoBean>> weekAwardList = new ArrayList<List<UserInfoBean>>();
	ImageView backButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		actionBar.hide();
		setContentView(R.layout.newmusic_sum_list);
		listView = (ListView) findViewById(R.id.listView1);
		backButton = (ImageView) findViewById(R.id.backimage);
		backButton.setOnClickListener(new SumNamesCloseClickListener(this));

		// Caught here so that a failure while building or sending the request does not stop
		// onCreate.
		try {
			loadWeekAwardHistory();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void loadWeekAwardHistory() {
		String url = AppConfig.BASE_URL + "singkidsWeekAwardHistory";
		Map<String, String> params = new HashMap<String, String>();
		params.put("uid", PreferenceUtil.getString2("uid"));
		params.put("vsn", AppConfig.VERSION_NAME);
		params.put("ctype", "1");
		Log.e("params", params.toString() + "");
		HttpUtil.postRequest(this, url, new SumNamesResponseCallback(this,this),
				params);
	}

}
