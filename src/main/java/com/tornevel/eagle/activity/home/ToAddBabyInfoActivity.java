/*
 * Baby-info screen whose add menu item opens AddBabyInfoActivity for a result; when that returns
 * OK, the returned data is passed on to this screen's caller and the screen closes.
 */
package com.tornevel.eagle.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.BaseActivity;

/**
 * 宝宝信息界面
 */
public class ToAddBabyInfoActivity extends BaseActivity{
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		title = "宝宝信息";
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_toaddbabyinfo);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Reuses the feedback menu and replaces the icon of its first item.
		getMenuInflater().inflate(R.menu.feedback, menu);
		menu.getItem(0).setIcon(R.drawable.add);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home :
			this.onBackPressed();
			break;
		case R.id.item1 :
			// Reuses the Intent that started this screen with a new target, so its extras are
			// carried on to AddBabyInfoActivity.
			Intent intent = getIntent();
			intent.setClass(this, AddBabyInfoActivity.class);
			this.startActivityForResult(intent, 5178);
			break;
		}
		return true;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any other outcome, such as a cancel or a different request code, leaves this screen
		// open.
		if (resultCode == AddBabyInfoActivity.RESULT_OK && requestCode == 5178) {
			setResult(RESULT_OK, data);
			finish();
		}
	}
}
