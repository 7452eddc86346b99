/*
 * Base screen for the app's activities. It implements DialogMessageCallback with a single reused
 * Toast and a lazily created loading dialog, and it wraps Intent creation for common navigation.
 * isLogined opens the login or registration screen and returns true only when both checks pass.
 * Back presses cancel any toast first, and onDestroy dismisses a loading dialog that is still
 * showing.
 */
package com.tornevel.eagle.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.login.LoginActivity;
import com.tornevel.eagle.activity.login.RegisterSetinfoActivity;
import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.dialog.CircleLoadingDialog;
import com.tornevel.eagle.util.AppUtils;
import com.tornevel.eagle.util.LogUtils;

/** 基础activity，提供一些公共的ui和方法 */
public class MainBaseActivity extends Activity implements DialogMessageCallback{
	
	/**
	 * One Toast per activity. The first message is shown long, and every later one reuses the same
	 * Toast with a short duration, so new text replaces the old instead of queuing behind it.
	 */
	private Toast toast;
	public CircleLoadingDialog dialog;
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}


	@Override
	public void show(String mgsTxt) {
		if (toast == null) {
			toast = Toast.makeText(this, mgsTxt, Toast.LENGTH_LONG);
		} else {
			toast.setText(mgsTxt);
			toast.setDuration(Toast.LENGTH_SHORT);
		}
		toast.show();
	}

	public void cancelToast() {
		if (toast != null)
			toast.cancel();
	}

	public void showResMessage(int resId) {
		show(getResources().getString(resId));
	}

	@Override
	public void onBackPressed() {
		cancelToast();
		super.onBackPressed();
	}

	@SuppressWarnings("unchecked")
	public final <E extends View> E getView(int id) {
		try {
			return (E) findViewById(id);
		} catch (ClassCastException ex) {
			LogUtils.logError("getView error", "Could not cast View to concrete class.");
			throw ex;
		}
	}
	
	public void jumpActivity(Class<? extends Activity> cls) {
		Intent intent = new Intent(this, cls);
		startActivity(intent);
	}
	
	public void jumpActivityWithFlags(Class<? extends Activity> cls, int flags) {
		Intent intent = new Intent(this, cls);
		intent.setFlags(flags);
		startActivity(intent);
	}
	
	public void jumpActivityForResult(Class<? extends Activity> cls, int reqCode) {
		Intent intent = new Intent(this, cls);
		startActivityForResult(intent, reqCode);
	}
	
	public void jumpActivityWithBundle(Class<? extends Activity> cls, Bundle bundle) {
		Intent intent = new Intent(this, cls);
		intent.putExtras(bundle);
		startActivity(intent);
	}
	
	public void jumpBack(View view) {
		onBackPressed();
	}
	
	@Override
	public CircleLoadingDialog createDialog() {
		// Created on the first request and reused for the rest of the activity's life.
		if (dialog == null) {
			dialog = new CircleLoadingDialog(this, R.style.dialog);
		}
		return dialog;
	}
	
	@Override
	protected void onDestroy() {
		// Dismissing before super.onDestroy keeps the dialog's window from outliving the activity.
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		super.onDestroy();
	}
	
	/** 判断是否登陆 */
	public boolean isLogined() {
		// There are three outcomes. A user who is not logged in gets the login screen and false. A
		// logged-in user with unfinished registration gets the registration info screen and false.
		// Everyone else gets true. Callers therefore never need to open a screen themselves on
		// false.
		if (!AppUtils.isLoggedIn(this)) {
			jumpActivityForResult(LoginActivity.class, 7871);
			return false;
		} else if (AppUtils.isRegistrationUnfinished()) {
			jumpActivityForResult(RegisterSetinfoActivity.class, 3112);
		} else {
			return true;
		}
		return false;
	}
	

	/** 点击用户头像，切换侧滑菜单 */
	public void showUserInfo(View view) {
		Intent intent = new Intent();
		// The side menu is toggled by whichever receiver listens for this broadcast action.
		intent.setAction("com.tornevel.eagle.action.SLIDEMENU");
		sendBroadcast(intent);
	}
	
}
