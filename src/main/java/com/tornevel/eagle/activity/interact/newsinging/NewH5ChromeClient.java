/*
 * Connects NewH5Activity to WebView events. Page-load progress goes to the activity's window
 * progress and to its progress bar. The activity's web view is swapped for a full-screen custom
 * view and then restored. The customView and customViewCallback fields on the activity hold the
 * swap state, and the show and hide methods set and clear them together.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.tornevel.eagle.util.DialogUtils;

class NewH5ChromeClient extends WebChromeClient {

    final NewH5Activity activity;

    NewH5ChromeClient(NewH5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        // WebView reports 0 to 100 but Activity.setProgress expects 0 to 10000, so 45 becomes
        // 4500; the progress bar takes the raw value.
        activity.setProgress(progress * 100);
        activity.progressBar.setProgress(progress);
        super.onProgressChanged(view, progress);
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // If a custom view is already showing, a second request only hides the first one and
        // returns without showing the new view.
        if (activity.customViewCallback != null) {
            activity.customViewCallback.onCustomViewHidden();
            activity.customViewCallback = null;
            return;
        }

        // Replace the web view with the full-screen custom view
        ViewParent parent = activity.webView.getParent();
        ViewGroup group = (ViewGroup) parent;
        group.removeView(activity.webView);

        DisplayMetrics metrics = DialogUtils.getDisplayMetrics2(activity);

        group.addView(view, metrics.widthPixels, metrics.heightPixels);
        activity.customView = view;
        activity.customViewCallback = callback;
    }

    @Override
    public void onHideCustomView() {
        if (activity.customView == null)
            return;

        if (activity.customViewCallback != null) {
            activity.customViewCallback.onCustomViewHidden();
            activity.customViewCallback = null;
        }

        // The custom view sits in the group that held the web view, so the web view goes back into
        // that same parent.
        ViewParent parent = activity.customView.getParent();
        ViewGroup group = (ViewGroup) parent;
        group.removeView(activity.customView);
        group.addView(activity.webView);
        activity.customView = null;
    }
}
