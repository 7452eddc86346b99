/*
 * Shows the user's own feedback. onCreate first builds an empty list bound to a FeedbackAdapter.
 * It then posts a viewMyFeedback request with the user, device and common parameters, and
 * FeedbackCallback handles the reply. feedbackList and feedbackAdapter are package-visible rather
 * than private.
 */
package com.tornevel.base.activity.other;

import android.os.Bundle;
import android.widget.ListView;

import com.tornevel.base.activity.NetBaseActivity;
import com.tornevel.base.adapter.FeedbackAdapter;
import com.tornevel.base.callback.HttpHelper;
import com.tornevel.base.common.Constants;
import com.tornevel.base.common.PrefUtil;
import com.tornevel.base.d.NetworkUtil;
import com.tornevel.base.model.FeedbackBean;
import com.tornevel.eagle.R;

import java.util.ArrayList;
import java.util.HashMap;

public class MyFeedbackActivity extends NetBaseActivity {
	private ListView listView;
	FeedbackAdapter feedbackAdapter;
	ArrayList<FeedbackBean> feedbackList;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// An empty title keeps NetBaseActivity from setting up the action bar.
		title = "";
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_feedback);
		// initList runs first so the list view already has its adapter before the request is sent.
		initList();
		loadFeedback();
	}
	
	private void initList() {
		listView = (ListView) findView(R.id.listview);
		feedbackList = new ArrayList<FeedbackBean>();
		feedbackAdapter = new FeedbackAdapter(this, feedbackList);
		listView.setAdapter(feedbackAdapter);
	}
	
	private void loadFeedback() {
		final HashMap<String, String> params = new HashMap<String, String>();
		// uid falls back to "0" when none is stored; deviceno is sent alongside it to identify the
		// device.
		params.put("uid", PrefUtil.getString("uid", "0"));
		params.put("", Constants.commonParamValue);
		params.put("ctype", "1");
		params.put("deviceno", NetworkUtil.getDeviceNo(this));
		final String url = new StringBuilder(String.valueOf(Constants.baseUrl))
				.append("viewMyFeedback").toString();
		HttpHelper.sendPost(this, url, new FeedbackCallback(this), params);
	}
}
