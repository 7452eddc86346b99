/*
 * FragmentActivity counterpart of MainBaseActivity. It has the same toast reuse, lazily created
 * loading dialog, getView cast, toast-cancelling back handling and side-menu broadcast, but no
 * navigation helpers or login check.
 */
package com.tornevel.eagle.activity;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Toast;

import com.tornevel.eagle.R;
import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.dialog.CircleLoadingDialog;
import com.tornevel.eagle.util.LogUtils;

/** fragment的基础activity */
public class MainBaseFragmentActivity extends FragmentActivity implements DialogMessageCallback {

	public CircleLoadingDialog dialog;
	private Toast toast;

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
			// As in MainBaseActivity, the first toast is long and reused toasts are short, so new
			// text replaces the old.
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

	public void jumpBack(View view) {
		onBackPressed();
	}

	@Override
	public CircleLoadingDialog createDialog() {
		// Created once on demand. onDestroy dismisses it if it is still showing, before calling
		// super.
		if (dialog == null) {
			dialog = new CircleLoadingDialog(this, R.style.dialog);
		}
		return dialog;
	}

	@Override
	protected void onDestroy() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		super.onDestroy();
	}

	public void showUserInfo(View view) {
		Intent intent = new Intent();
		// Sends the same action string as MainBaseActivity, so screens built on either base toggle
		// the same menu.
		intent.setAction("com.tornevel.eagle.action.SLIDEMENU");
		sendBroadcast(intent);
	}

}
