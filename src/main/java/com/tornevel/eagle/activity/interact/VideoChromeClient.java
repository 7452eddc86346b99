package com.tornevel.eagle.activity.interact;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.tornevel.eagle.util.DialogUtils;

class VideoChromeClient extends WebChromeClient {
	final VideoPlayActivity outer;

	VideoChromeClient(VideoPlayActivity videoPlayActivity) {
		this.outer = videoPlayActivity;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {

		outer.setProgress(newProgress * 100);
		outer.progressBar.setProgress(newProgress);
		super.onProgressChanged(view, newProgress);

	}

	@Override
	public void onShowCustomView(View view, CustomViewCallback callback) {

		if (outer.customViewCallback != null) {
			outer.customViewCallback.onCustomViewHidden();
			outer.customViewCallback = null;
		} else {
			// Replace the WebView with the custom view at full screen size
			ViewGroup parent = (ViewGroup) outer.webView.getParent();
			parent.removeView(outer.webView);
			DisplayMetrics displayMetrics = DialogUtils
					.getDisplayMetrics2(outer);

			parent.addView(view, displayMetrics.widthPixels,
					displayMetrics.heightPixels);
			outer.titleView.setVisibility(View.GONE);
			// Remember the custom view and its callback
			outer.customView = view;
			outer.customViewCallback = callback;
		}
	}

	@Override
	public void onHideCustomView() {

		if (outer.customView != null) {
			// 1. Hide the custom view
			if (outer.customViewCallback != null) {
				outer.customViewCallback.onCustomViewHidden();
				outer.customViewCallback = null;
			}
			// 2. Remove the custom view from the view hierarchy
			ViewGroup parent = (ViewGroup) outer.customView.getParent();
			parent.removeView(outer.customView);
			// 3. Add the WebView's view to the view hierarchy
			parent.addView(outer.webView);
			outer.customView = null;
			// 4. Restore the state of the window
			outer.titleView.setVisibility(View.VISIBLE);
		}
	}
}
