/*
 * Base for network-backed screens. It builds a styled action bar when a subclass sets title before
 * calling super.onCreate, and adds a menu whose home item goes back. It supplies a cached loading
 * dialog through RequestConfig and dismisses it in onDestroy if it is still showing. checkLogin
 * sends signed-out users to LoginActivity for a result.
 */
package com.tornevel.base.activity;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Dialog;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.TextView;

import com.tornevel.base.c.RequestConfig;
import com.tornevel.base.d.NetworkUtil;
import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.login.LoginActivity;
import com.tornevel.eagle.dialog.CircleLoadingDialog;
import com.tornevel.eagle.util.DialogUtils;

public class NetBaseActivity extends BaseActivity implements RequestConfig{
	public ActionBar actionBar;
	public Dialog loadingDialog;
	/**
	 * Subclasses must assign this before super.onCreate. A null or empty title means
	 * setupActionBar is never called here, and actionBar stays null.
	 */
	protected String title = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (!TextUtils.isEmpty(title)) {
			setupActionBar();
		}
	}
	
	@SuppressLint("InlinedApi")
	@SuppressWarnings("deprecation")
	protected void setupActionBar(){

		// Requires a theme that provides an action bar, since every call below uses the returned
		// object.
		actionBar = getActionBar();
		actionBar.setDisplayHomeAsUpEnabled(false);
		actionBar.setTitle(title);
		actionBar.setDisplayShowCustomEnabled(true);
		actionBar.setBackgroundDrawable(getResources().getDrawable(
				R.color.top_bg_color));
		// The back drawable fills the logo slot. With the home button enabled, taps on it arrive
		// as android.R.id.home in onOptionsItemSelected.
		actionBar.setLogo(R.drawable.back);
		actionBar.setHomeButtonEnabled(true);
		
		// Looks up the action bar title view by resource name: in the system package from
		// Honeycomb on, otherwise in the app's own package. The resulting id feeds findViewById
		// below.
		int titleId = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB ? 
				Resources.getSystem().getIdentifier("action_bar_title", "", "android")  
            : getResources().getIdentifier("action_bar_title", "", getPackageName());
		
		TextView titleTextView = (TextView) findViewById(
		        titleId); 
		titleTextView.setTextColor(getResources().getColor(R.color.white)); 
		titleTextView.setTextSize(22);
		// The title is as wide as the screen minus DialogUtils.dpToPx of 100, with its text
		// centred inside that width.
		titleTextView.setWidth(DialogUtils.getDisplayMetrics2(this)
		        .widthPixels - DialogUtils.dpToPx(this, 100.0F));
		titleTextView.setGravity(Gravity.CENTER_HORIZONTAL);
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.custom, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only the home item goes back. Every other item, including those inflated from
		// R.menu.custom, is consumed with true and no action.
		switch (item.getItemId()) {
		case android.R.id.home:
			onBackPressed();
			break;
		default:
			return true;
		}
		return true;
	}
	
	@Override
	public Dialog getLoadingDialog(){
		// Created once and cached, so repeated requests show and dismiss the same dialog instance.
		if(loadingDialog == null){
			loadingDialog = new CircleLoadingDialog(this, R.style.dialog);
		}
		return loadingDialog;
	}
	
	@Override
	protected void onDestroy() {
		// Dismissed before super.onDestroy so a showing dialog is not left attached to the
		// finishing activity's window.
		if(loadingDialog != null && loadingDialog.isShowing()){
			loadingDialog.dismiss();
		}
		super.onDestroy();
	}
	
	/**
	 * 判断当前登录状态，如果是未登录则进入登录界面，如果是已经登录则返回true执行登录后执行的动作
	 */
	public boolean checkLogin(){
		if(!NetworkUtil.isLoggedIn(this)){
			// Uses request code 7871, so any onActivityResult that handles the return from login
			// must match that code. The false result tells the caller to hold its action.
			startActivityForResultTo(LoginActivity.class, 7871);
			return false;
		}
		return true;
	}
}
