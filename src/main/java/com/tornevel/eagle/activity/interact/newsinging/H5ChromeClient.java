/*
 * Mirrors WebView load progress into the activity and swaps the WebView for a full-screen custom
 * view and back. The activity's customView and customViewCallback fields carry the shown view and
 * its callback from the show call to the hide call.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.tornevel.eagle.util.DialogUtils;

class H5ChromeClient extends WebChromeClient{
	final NewH5Activity activity;

	H5ChromeClient(NewH5Activity activity) {
		this.activity = activity;
	}


	/**
	 * Activity.setProgress takes 0 to 10000 while WebView reports 0 to 100, hence the scaling,
	 * e.g. 45 becomes 4500; the progress bar gets the raw 45.
	 */
	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		// 实时设置加载进度
		activity.setProgress(newProgress * 100);
		activity.progressBar.setProgress(newProgress);
		super.onProgressChanged(view, newProgress);
	}

	@Override
	public void onShowCustomView(View view, CustomViewCallback callback) {
        // A second show request while one is active only hides the current view and returns, so
        // the new view is not shown.
        if (activity.customViewCallback != null)
        {
            // 避免重复调用全屏
        	activity.customViewCallback.onCustomViewHidden();
        	activity.customViewCallback = null;
            return;
        }
        // 加入全屏播放布局，并获取该播放全屏布局
        ViewGroup parent = (ViewGroup) activity.webView.getParent();
        // The custom view takes the parent slot the WebView held, sized to the display's full
        // width and height.
        parent.removeView(activity.webView);
        DisplayMetrics dm = DialogUtils.getDisplayMetrics2(activity);
        parent.addView(view, dm.widthPixels, dm.heightPixels);
        activity.customView = view;
        activity.customViewCallback = callback;
	}
	@Override
	public void onHideCustomView() {
        if (activity.customView == null)
        {
            return;
        }
        if (activity.customViewCallback != null)
        {
        	activity.customViewCallback.onCustomViewHidden();
            activity.customViewCallback = null;
        }
        // 移除全屏视图，加载回来webview
        ViewGroup parent = (ViewGroup) activity.customView.getParent();
        // Reverse of onShowCustomView: the WebView goes back into the parent that held the custom
        // view.
        parent.removeView(activity.customView);
        parent.addView(activity.webView);
        activity.customView = null;
	}
}
