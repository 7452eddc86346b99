/*
 * Vote event page: a ListView with the event header and a participant-count header above
 * VoteAdapter's choice rows. Details are requested from activityDetail unless the event status is
 * 1, and again when request 7871 returns. A vote response passed to onVoteSuccess goes through
 * bindDetail, which refreshes the count and the choice list.
 */
package com.tornevel.eagle.activity.event;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.SNSActivity;
import com.tornevel.eagle.adapter.VoteAdapter;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.net.HttpHelper;
import com.tornevel.eagle.model.ChooseBean;
import com.tornevel.eagle.model.EventDetailBean;
import com.tornevel.eagle.widget.EventTop;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 投票类型页面
 * 
 */
public class VoteActivity extends SNSActivity {
	VoteAdapter adapter;
	TextView personNumText;

	ArrayList<ChooseBean> chooseItems = new ArrayList<ChooseBean>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		title = "";
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vote);
		initViews();
	}

	private void initViews() {
		ListView lv = (ListView) findViewSafe(R.id.listview);
		// The adapter receives the activity id and whether the event status is 2.
		adapter = new VoteAdapter(this, chooseItems, event.activityId, event.status == 2);
		EventTop top = new EventTop(this);
		top.setData(event);
		// Both headers are added before setAdapter is called.
		lv.addHeaderView(top);

		personNumText = (TextView) LayoutInflater.from(this).inflate(R.layout.text_personnum,
				null);
		lv.addHeaderView(personNumText);
		lv.setAdapter(adapter);

		// 未开始 状态为1 正在进行为2
		if (event.status == 1) {
			findViewById(R.id.notStartTv).setVisibility(View.VISIBLE);
		} else {
			loadDetail();
		}
	}

	private void loadDetail() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", Prefs.getString("uid"));
		params.put("", AppConfig.versionName);
		params.put("ctype", "1");
		params.put("activityId", event.activityId);
		HttpHelper.request(this, AppConfig.baseUrl + "activityDetail",
				new VoteDetailCallback(this, this), params);
	}

	public void onVoteSuccess(String result) {
		bindDetail(result);
		showToast("");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request 7871 reloads the detail whatever the result code.
		if (requestCode == 7871) {
			loadDetail();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Replaces the count text and the whole choice list from the JSON, then notifies the adapter.
	 */
	private void bindDetail(String result) {
		Gson gson = new Gson();
		EventDetailBean eb = gson.fromJson(result, EventDetailBean.class);
		personNumText.setText(eb.personNum + "");
		chooseItems.clear();
		chooseItems.addAll(eb.chooseItems);
		adapter.notifyDataSetChanged();
	}
}
