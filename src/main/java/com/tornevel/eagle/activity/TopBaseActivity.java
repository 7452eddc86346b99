/*
 * Base activity for the app's screens. It reports pause and resume to MobclickAgent, shows
 * messages through one reused Toast, and offers helpers to start other activities. It lazily
 * builds the two loading dialogs it hands out through the DialogCallback and DialogMessageCallback
 * interfaces. It also sends users to login or profile completion before protected actions.
 */
package com.tornevel.eagle.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Toast;

import com.tornevel.eagle.R;
import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.dialog.CircleLoadingDialog;
import com.tornevel.eagle.activity.login.LoginActivity;
import com.tornevel.eagle.activity.login.RegisterSetinfoActivity;
import com.tornevel.eagle.dialog.CircleDialog;
import com.tornevel.eagle.util.DeviceUtils;
import com.tornevel.eagle.util.Logger;
import com.tornevel.eagle.view.DialogCallback;
import com.umeng.analytics.MobclickAgent;

public class TopBaseActivity extends FragmentActivity implements DialogCallback, DialogMessageCallback {
	/**
	 * A single Toast is reused, so a new message replaces the text of the current one instead of
	 * queueing another.
	 */
	private Toast toast;
	public CircleDialog loadingDialog;

	@Override protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	@Override protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

    @Override public void onMessage(String message) {
        if (toast == null) {
            // Only the very first message uses the long duration; every later one is switched to
            // the short duration.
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

    public void showMessageRes(int resId) {
        // Resources.getString throws Resources.NotFoundException for an unknown id.
        final String message = getResources().getString(resId);
        onMessage(message);
    }

    @Override public void onBackPressed() {
        // The toast is cancelled first so it does not stay visible after the screen is left.
        cancelToast();
        super.onBackPressed();
    }

    /**
     * The cast is unchecked: the view comes back typed as whatever the caller assigns it to.
     */
    @SuppressWarnings("unchecked")
    public final <E extends View> E getView2(int id) {
        try {
            return (E) findViewById(id);
        } catch (ClassCastException e) {
            Logger.error("getView error", "Could not cast View to concrete class.");
            throw e;
        }
    }

    public void openActivity(Class<? extends Activity> pClass) {
        startActivity(new Intent(this, pClass));
    }

    /**
     * The request code comes back in this activity's onActivityResult.
     */
    public void openActivityForResult(Class<? extends Activity> pClass, int requestCode) {
        Intent intent = new Intent(this, pClass);
        startActivityForResult(intent, requestCode);
    }

    public void openActivityWithExtras(Class<? extends Activity> pClass, Bundle bundle) {
        Intent intent = new Intent(this, pClass);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Behaves exactly like openActivityWithExtras.
     */
    public void jumpActivityWithBundle(Class<? extends Activity> pClass, Bundle bundle) {
        openActivityWithExtras(pClass, bundle);
    }

    public void jumpBack(View v) {
        onBackPressed();
    }

	/**
	 * Created on the first request and returned afterwards, so every caller in this activity
	 * shares one CircleDialog.
	 */
	@Override public CircleDialog getDialog() {
		if(loadingDialog == null) {
			loadingDialog = new CircleDialog(this, R.style.dialog);
		}
		return loadingDialog;
	}

	public CircleLoadingDialog mAlertDialog;

	/**
	 * Same lazy pattern as getDialog, but for the separate CircleLoadingDialog instance.
	 */
	@Override public CircleLoadingDialog createDialog() {
		if (mAlertDialog == null) {
			mAlertDialog = new CircleLoadingDialog(this, R.style.dialog);
		}
		return mAlertDialog;
	}

	@Override protected void onDestroy() {
		// A showing dialog is dismissed before super.onDestroy so its window is not left attached
		// to a destroyed activity.
		if(loadingDialog != null && loadingDialog.isShowing()){
			loadingDialog.dismiss();
		}
		super.onDestroy();
	}

    /**
     * Returns true only when the user is logged in and registration is finished. Otherwise it
     * opens LoginActivity with request code 7871, or RegisterSetinfoActivity with 3112, and
     * returns false. The caller should stop there and can watch for those codes in
     * onActivityResult.
     */
    public boolean checkLoginState() {
        if (!DeviceUtils.isUserLoggedIn(this)) {
            openActivityForResult(LoginActivity.class, 7871);
            return false;
        } else if (DeviceUtils.isRegistrationUnfinished()) {
        	openActivityForResult(RegisterSetinfoActivity.class, 3112);
        	return false;
        } else {
        	return true;
        }
    }

}
