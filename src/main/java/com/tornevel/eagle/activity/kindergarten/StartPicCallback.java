/*
 * Loads the kindergarten start picture after the home screen asks for it; when the response has a
 * path, the picture goes into adImage.
 */
package com.tornevel.eagle.activity.kindergarten;

import android.text.TextUtils;

import com.tornevel.eagle.model.StartPicBean;
import com.tornevel.eagle.net.BaseJsonCallback;
import com.tornevel.eagle.view.DialogCallback;
import com.google.gson.Gson;

/**
 * Shows the kindergarten start picture in the top image when there is one.
 */
class StartPicCallback extends BaseJsonCallback {
	final KindergartenHomeActivity activity;

	StartPicCallback(KindergartenHomeActivity activity, DialogCallback callback) {
		super(callback);
		this.activity = activity;
	}

	@Override
	public void onSuccess(String result) {
		StartPicBean bean = new Gson().fromJson(result, StartPicBean.class);
		// TextUtils.isEmpty covers both a null and an empty path; either one leaves adImage and
		// adShown as they were.
		if (!TextUtils.isEmpty(bean.path)) {
			activity.injector.display(activity.adImage, bean.path);
			// adShown is set only here, and only after display has been asked for.
			activity.adShown = true;
		}
	}
}
