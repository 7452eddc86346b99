/*
 * Lists the levels through an ItemGridAdapter and asks the server for the user's credit. onCreate
 * attaches the adapter and calls loadMyCredit, which posts uid, the app version and ctype "1" to
 * myCredit and hands the reply to CreditUpdateCallback.
 */
package com.tornevel.eagle.activity.interact;

import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.NetBaseActivity;
import com.tornevel.eagle.adapter.ItemGridAdapter;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.net.HttpHelper;

import java.util.HashMap;

public class FreeLevelslistActivity extends NetBaseActivity {

	ItemGridAdapter levelsAdapter;
	@Override
	protected void onRestart() {
		super.onRestart();
		levelsAdapter.notifyDataSetChanged();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
      
		actionBar.hide();
		setContentView(R.layout.activity_levelslist);

		levelsListView = (ListView) findViewById(R.id.levelslist);
		levelsAdapter = new ItemGridAdapter(this);
		levelsListView.setAdapter(levelsAdapter);
		loadMyCredit();
	}
		private ListView levelsListView;

	private void loadMyCredit() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", Prefs.getString2("uid"));
		params.put("vsn", AppConfig.versionName);
		params.put("ctype", "1");
		Log.e("params", params.toString() + "");
		// The callback receives this activity twice, the same way the question screen passes
		// itself to its callbacks.
		HttpHelper.request(this, AppConfig.baseUrl + "myCredit", new CreditUpdateCallback(this, this), params);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
