/*
 * Shared base for the app's screens. It reports each pause and resume to the MobclickAgent
 * analytics session and keeps one reusable Toast, so a new message replaces the one on screen
 * instead of queueing behind it. On back press it can log an optional analytics event before the
 * normal back handling runs. It also adds a typed view lookup and shortcuts for launching
 * activities with a request code or a Bundle.
 */
package com.tornevel.base.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.tornevel.base.c.ToastShowable;
import com.tornevel.base.d.LogUtil;
import com.umeng.analytics.MobclickAgent;

public class BaseActivity extends Activity implements ToastShowable{
	/**
	 * Created on the first showToast call and reused after that; cancelToast checks for null
	 * because nothing creates it before then.
	 */
	public Toast toast;
	/**
	 * Subclasses set this to an event key. When it is null or empty, no event is logged on back
	 * press.
	 */
	protected String backEventKey;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
	
	@Override
	public void showToast(String msg) {
		if (toast == null) {
			toast = Toast.makeText(this, msg, Toast.LENGTH_LONG);
		} else {
			toast.setText(msg);
			toast.setDuration(Toast.LENGTH_SHORT);
		}
		toast.show();
	}
	
	public void cancelToast() {
		if (toast != null) {
			toast.cancel();
		}
	}
	
	@Override
	public void onBackPressed() {
		cancelToast();
		if (!TextUtils.isEmpty(backEventKey)) {
			LogUtil.logEvent(this, backEventKey);
		}

		super.onBackPressed();
	}
	
	/**
	 * The cast is unchecked and erased, so it rarely throws inside this method. A wrong target
	 * type usually fails at the caller's assignment instead. A missing id returns null.
	 */
	public final <E extends View> E findView(int id) {
		try {
			return (E) findViewById(id);
		} catch (ClassCastException ex) {
			LogUtil.log("getView error", "Could not cast View to concrete class.");
			throw ex;
		}
	}
	
	/** 打开指定的Activity并等待返回结果 **/  
	public void startActivityForResultTo(Class<? extends Activity> cls, int requestCode){  
		startActivityForResult(new Intent(this, cls), requestCode);
	}  

	public void startActivityWithBundle(Class<? extends Activity> cls, Bundle bundle){
		Intent intent = new Intent(this, cls);
		intent.putExtras(bundle);
		startActivity(intent);
	}

	/**
	 * The signature fits an android:onClick attribute, so a layout's back button can trigger the
	 * same back handling.
	 */
	public void jumpBack(View view) {
		onBackPressed();
	}
}
