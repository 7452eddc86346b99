/*
 * Handles the server reply for the welcome screen's start picture. The JSON is parsed into
 * welcomeActivity.startPicBean. A non-empty path is loaded into welcomeImg, and
 * StartPicImageCallback gets the result. Otherwise the activity's handler receives message 3 at
 * once.
 */
package com.tornevel.eagle.activity;

import android.text.TextUtils;
import android.widget.ImageView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.model.StartPicBean;
import com.tornevel.eagle.net.ToastCallback;
import com.google.gson.Gson;
import com.tornevel.eagle.util.BitmapUtils;

class StartPicCallback extends ToastCallback {
	final WelcomeActivity welcomeActivity;

	StartPicCallback(WelcomeActivity welcomeActivity) {
		this.welcomeActivity = welcomeActivity;
	}

	@Override
	public void onResult(String data) {
		Gson gson = new Gson();
		welcomeActivity.startPicBean = gson.fromJson(data, StartPicBean.class);
		String picUrl = welcomeActivity.startPicBean.path;
		// TextUtils.isEmpty treats null and "" alike, so a missing path also takes the else
		// branch.
		if (!TextUtils.isEmpty(picUrl)) {
			ImageView imageView = (ImageView) welcomeActivity.findView(R.id.welcomeImg);
			BitmapUtils bitmapUtils = new BitmapUtils(welcomeActivity);
			bitmapUtils.a(R.drawable.welcome);
			bitmapUtils.b(R.drawable.welcome);
			// Both load outcomes are handled by StartPicImageCallback, which also needs the
			// ImageView to show the bitmap.
			bitmapUtils.display(imageView,
					picUrl, new StartPicImageCallback(this, imageView));
		} else {
			welcomeActivity.handler.sendEmptyMessage(3);
		}
	}

}
