/*
 * Click handler for a recommended app. It reports a tracking event tagged with the app id through
 * LogUtils, then asks the system to view the app's URL. If starting that intent throws, it shows a
 * long toast with the URL instead.
 */
package com.tornevel.eagle.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.tornevel.eagle.model.AppBean;
import com.tornevel.eagle.util.LogUtils;

class RecommendClickListener2 implements View.OnClickListener {
	final RecommendAdapter adapter;
	private final AppBean app;

	RecommendClickListener2(RecommendAdapter adapter, AppBean app) {
		this.adapter = adapter;
		this.app = app;
	}

	@Override
	public void onClick(View view) {
		// klj-241-Box-0-list-t-app-应用ID
		LogUtils.reportControl(adapter.context, "klj-241-Box-0-list-t-app-"
				+ app.id);

		try {
			Uri uri = Uri.parse(app.url);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			adapter.context.startActivity(intent);
		} catch (Exception e) {
			Toast.makeText(adapter.context, "网址格式不正确:" + app.url, Toast.LENGTH_LONG)
					.show();
		}

	}
}
