/*
 * Extends BaseActivity with the lazily created loading dialogs that DialogCallback and
 * DialogMessageCallback require. It also adds a login gate that subclasses call before network
 * actions. ensureLoggedIn opens the login or registration-info screen for a result and returns
 * false when the user may not proceed.
 */
package com.tornevel.eagle.activity;

import android.os.Bundle;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.login.LoginActivity;
import com.tornevel.eagle.activity.login.RegisterSetinfoActivity;
import com.tornevel.eagle.view.DialogCallback;
import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.dialog.CircleDialog;
import com.tornevel.eagle.dialog.CircleLoadingDialog;
import com.tornevel.eagle.util.DeviceUtils;

public class NetBaseActivity extends BaseActivity implements DialogCallback, DialogMessageCallback{

	public CircleDialog loadingDialog;
	public CircleLoadingDialog mAlertDialog;


	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public CircleDialog getDialog() {
		// Created on first request and reused, so every caller shares one dialog.
		if (loadingDialog == null) {
			loadingDialog = new CircleDialog(this,R.style.dialog);
		}
		return loadingDialog;
	}

	@Override
	public CircleLoadingDialog createDialog() {
		if (mAlertDialog == null) {
			mAlertDialog = new CircleLoadingDialog(this, R.style.dialog);
		}
		return mAlertDialog;
	}

	protected void onDestroy() {
		// A dialog still showing is dismissed before super.onDestroy.
		if(loadingDialog != null && loadingDialog.isShowing()){
			loadingDialog.dismiss();
		}
		super.onDestroy();
	}
	
	
	//检查登录
	public boolean ensureLoggedIn() {
		// Login is checked before registration state, so a logged-out user always reaches the
		// login screen first.
		if (!DeviceUtils.isUserLoggedIn(this)) {
			jumpForResult(LoginActivity.class, 7871);
			return false;
		}
		if (DeviceUtils.isRegistrationUnfinished()) {
			jumpForResult(RegisterSetinfoActivity.class, 3112);
			return false;
		}
		return true;
	}

	/**
	 * Not just a query: when the result is false, it has already launched a screen.
	 */
	public boolean isLogined() {
		return ensureLoggedIn();
	}
}
