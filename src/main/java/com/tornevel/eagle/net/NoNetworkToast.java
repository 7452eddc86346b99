/*
 * Shows the long no-network toast through the application context; postForm posts it to the UI
 * thread.
 */
package com.tornevel.eagle.net;

import android.widget.Toast;

import com.tornevel.eagle.common.EagleApplication;

class NoNetworkToast implements Runnable {
    @Override
    public void run() {
        Toast.makeText(EagleApplication.getContext(), "请打开网络！", Toast.LENGTH_LONG).show();
    }
}
