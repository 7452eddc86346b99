/*
 * Progress listener for the reward web view that mirrors page loading progress to both the
 * activity window's progress and its progress bar.
 */
package com.tornevel.eagle.activity.interact;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class RewardWebChromeClient extends WebChromeClient {
    final RewardActivity activity;

    RewardWebChromeClient(RewardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        (activity).setProgress(newProgress * 100);
        activity.progressBar.setProgress(newProgress);
        super.onProgressChanged(view, newProgress);
    }
}
