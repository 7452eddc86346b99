/*
 * Shared base for the app's action-bar screens. onCreate styles the support action bar and its
 * title view, and both the Home menu item and jumpBack go through onBackPressed. A single reused
 * Toast backs every message method. Subclasses must set the protected title field before calling
 * super.onCreate, because the title is applied only there. When backEventKey is non-empty,
 * LogUtils reports it on each back press. The analytics pause and resume calls follow the activity
 * lifecycle, and every jump or open method builds an explicit Intent for the target class.
 */
package com.tornevel.eagle.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.tornevel.eagle.R;
import com.tornevel.eagle.util.LogUtils;
import com.tornevel.eagle.view.StringCallback;
import com.tornevel.eagle.util.DialogUtils;
import com.tornevel.eagle.util.Logger;
import com.umeng.analytics.MobclickAgent;

public class BaseActivity extends ActionBarActivity implements StringCallback {
	
	/**
	 * Set in onCreate from getSupportActionBar, so it is null until super.onCreate has run.
	 */
	public ActionBar actionBar;
	/**
	 * Read once, in onCreate. A value assigned after super.onCreate is not applied by this class.
	 * The empty default gives a blank title.
	 */
	protected String title = "";
	/**
	 * When null or empty, back presses are not reported.
	 */
	protected String backEventKey;
	/**
	 * Created lazily by onMessage and then reused, so a new message replaces the text of the
	 * visible toast instead of queueing a second toast.
	 */
	private Toast toast;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		actionBar = getSupportActionBar();
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setTitle(title);
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setBackgroundDrawable(getResources().getDrawable(R.color.top_bg_color));
		actionBar.setHomeAsUpIndicator(R.drawable.back);
		actionBar.setHomeButtonEnabled(true);
		
		//设置title属性
		int id = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB ? Resources.getSystem().getIdentifier("action_bar_title", "id", "android") : getResources().getIdentifier("action_bar_title","id", "com.tornevel.eagle");
		// On HONEYCOMB and later, the title view's id is looked up in the platform "android"
		// package. Earlier versions use the app package's own resources. The styling below needs a
		// view with that id to exist.
		TextView titleTextView = (TextView) findViewById(id);
		titleTextView.setTextColor(getResources().getColor(R.color.white));
		titleTextView.setTextSize(22);
		// The width is the screen width minus the pixel value that dpToPx returns for 100. For
		// example, a 1080px screen with a returned 300 gives a 780px title, with the text centered
		// inside it.
		titleTextView.setWidth(DialogUtils.getDisplayMetrics2(this).widthPixels - DialogUtils.dpToPx(this, 100));
		titleTextView.setGravity(Gravity.CENTER_HORIZONTAL);
	}

	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.custom, menu);
		return true;
	}
	
	/**
	 * Only the Home id is handled. Every item is reported as consumed because the method always
	 * returns true.
	 */
	public boolean onOptionsItemSelected(MenuItem item) {
		switch(item.getItemId()) {
			// Respond to the action bar's Up/Home button
			case android.R.id.home:
				onBackPressed();
				break;
		}
		return true;
	}
	
	protected void onPause() {
		super.onPause();
		// umeng统计
		 MobclickAgent.onPause(this);
	}
	
	protected void onResume() {
		super.onResume();
		// umeng统计
		 MobclickAgent.onResume(this);
	}

	@Override
	public void onMessage(String message) {
		// The first message creates a LENGTH_LONG toast. Later messages reuse that toast with new
		// text and LENGTH_SHORT, so only the activity's first message stays up long.
		if (toast == null) {
			toast = Toast.makeText(this, message, Toast.LENGTH_LONG);
		} else {
			toast.setText(message);
			toast.setDuration(Toast.LENGTH_SHORT);
		}
		toast.show();
	}
	
	public void show(String message) {
		onMessage(message);
	}

	public void showToast(String message) {
		onMessage(message);
	}

	/**
	 * Returns a new, blank Toast on each call, separate from the toast field, so cancelToast does
	 * not affect it.
	 */
	public Toast getToast() {
		return new Toast(this);
	}

	public void cancelToast() {
		// Nothing is cancelled if no message has been shown yet.
		if (toast != null) {
			toast.cancel();
		}
	}
	
	public void showToastResource(int id){
		onMessage(getResources().getString(id));
	}
	
	public void onBackPressed() {
		// Cancelled first so that a pending message does not stay over the screen being returned
		// to.
		cancelToast();
		if (!TextUtils.isEmpty(backEventKey)) {
			LogUtils.reportControl(this, backEventKey);
		}
		super.onBackPressed();
	}
	
	@SuppressWarnings("unchecked")
	public final <E extends View> E findViewSafe(int id) {
		try {
			return (E) this.findViewById(id);
		} catch (ClassCastException ex) {
			Logger.error("getView error", "Could not cast View to concrete class.");
			throw ex;
		}
	}

	public final <E extends View> E getView(int id) {
		return findViewSafe(id);
	}

	/**
	 * The jumpActivity, openActivity and openActivityWithExtras variants are aliases that delegate
	 * to jumpTo, jumpWithExtras or jumpForResult.
	 */
	public void jumpActivity(Class<? extends Activity> clazz) {
		jumpTo(clazz);
	}

	public void jumpActivity(Class<? extends Activity> clazz, Bundle extras) {
		jumpWithExtras(clazz, extras);
	}

	public void openActivity(Class<? extends Activity> clazz) {
		jumpTo(clazz);
	}

	public void openActivity(Class<? extends Activity> clazz, Bundle extras) {
		jumpWithExtras(clazz, extras);
	}

	public void openActivityWithExtras(Class<? extends Activity> clazz, Bundle extras) {
		jumpWithExtras(clazz, extras);
	}

	public void jumpActivityForResult(Class<? extends Activity> clazz, int requestCode) {
		jumpForResult(clazz, requestCode);
	}

	public void jumpTo(Class<? extends Activity> clazz) {
		startActivity(new Intent(this, clazz));
	}

	public void jumpForResult(Class<? extends Activity> clazz, int requestCode) {
		startActivityForResult(new Intent(this, clazz), requestCode);
	}

	public void jumpWithExtras(Class<? extends Activity> clazz, Bundle extras) {
		Intent intent = new Intent(this, clazz);
		intent.putExtras(extras);
		startActivity(intent);
	}

	public void jumpWithExtrasAndFlags(Class<? extends Activity> clazz, Bundle extras, int flags) {
		Intent intent = new Intent(this, clazz);
		intent.putExtras(extras);
		// setFlags replaces the flags outright. A new Intent has none, so the result is exactly
		// the flags passed in.
		intent.setFlags(flags);
		startActivity(intent);
	}

	/**
	 * Takes a View so it matches the signature needed for an android:onClick handler in a layout.
	 */
	public void jumpBack(View v) {
		onBackPressed();
	}
}
