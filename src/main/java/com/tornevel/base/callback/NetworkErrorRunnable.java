/*
 * Shows the "turn on network" toast through the application context, so no activity is needed.
 */
package com.tornevel.base.callback;

import android.widget.Toast;

import com.tornevel.base.common.BaseApplication;

class NetworkErrorRunnable implements Runnable {
	@Override
	public void run() {
		Toast.makeText(BaseApplication.getContext(), "请打开网络！", 1).show();
	}
}
