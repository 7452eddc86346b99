/*
 * Shows the long no-network toast through the application context; postMultipart posts it to the
 * UI thread when offline.
 */
package com.tornevel.eagle.net;

import android.widget.Toast;

import com.tornevel.eagle.common.EagleApplication;

class NoNetworkToastRunner implements Runnable {
    @Override
    public void run() {
        Toast.makeText(EagleApplication.getContext(), "请打开网络！", Toast.LENGTH_LONG).show();
    }
}
