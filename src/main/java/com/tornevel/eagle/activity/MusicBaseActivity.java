/*
 * Base for screens that extend ActivityGroup instead of BaseActivity. It gives them the same
 * reused-toast messages, toast-cancelling back handling and analytics lifecycle calls. It also
 * holds lazily created CircleDialog and CircleLoadingDialog instances, returned through
 * DialogCallback and DialogMessageCallback.
 */
package com.tornevel.eagle.activity;

import android.app.ActivityGroup;
import android.view.View;
import android.widget.Toast;

import com.tornevel.eagle.R;
import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.dialog.CircleLoadingDialog;
import com.tornevel.eagle.view.DialogCallback;
import com.tornevel.eagle.dialog.CircleDialog;
import com.umeng.analytics.MobclickAgent;

public class MusicBaseActivity extends ActivityGroup implements DialogCallback, DialogMessageCallback {

	public CircleDialog loadingDialog;
	private Toast toast;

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
		// The first message is shown LENGTH_LONG. Later ones reuse the same toast with
		// LENGTH_SHORT, replacing the visible text.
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
	
	public void cancelToast() {
		if (toast != null) {
			toast.cancel();
		}
	}
	
	public void onBackPressed() {
		cancelToast();
		super.onBackPressed();
	}

	public void jumpBack(View v) {
		onBackPressed();
	}

	@Override
	public CircleDialog getDialog() {
		// One CircleDialog per activity, created on the first request and returned on every later
		// one.
		if (loadingDialog == null) {
			loadingDialog = new CircleDialog(this,R.style.dialog);
		}
		return loadingDialog;
	}

	public CircleLoadingDialog mAlertDialog;

	@Override public CircleLoadingDialog createDialog() {
		// Created on the first call and then reused, so repeated calls return the same instance.
		if (mAlertDialog == null) {
			mAlertDialog = new CircleLoadingDialog(this, R.style.dialog);
		}
		return mAlertDialog;
	}

	protected void onDestroy() {
		// A dialog that is still showing is dismissed before the activity goes away. Only
		// loadingDialog is checked here.
		if(loadingDialog != null && loadingDialog.isShowing()){
			loadingDialog.dismiss();
		}
		super.onDestroy();
	}
	
}
