/*
 * Parses the home page reply with Gson into KindergartenHomeBean and writes its values onto
 * KindergartenHomeActivity's views and fields.
 */
package com.tornevel.eagle.activity.kindergarten;

import android.text.TextUtils;
import android.view.View;

import com.tornevel.eagle.model.KindergartenHomeBean;
import com.tornevel.eagle.net.BaseJsonCallback;
import com.tornevel.eagle.view.DialogCallback;
import com.google.gson.Gson;

/**
 * The home page's data: the "new" mark, the top picture (unless a start picture is shown), and
 * the cheer picture and tag handed on to the praise and task pages.
 */
class EntranceCallback extends BaseJsonCallback {
	final KindergartenHomeActivity activity;

	EntranceCallback(KindergartenHomeActivity activity, DialogCallback callback) {
		super(callback);
		this.activity = activity;
	}

	@Override
	public void onSuccess(String result) {
		KindergartenHomeBean bean = new Gson().fromJson(result, KindergartenHomeBean.class);
		// false hides the mark with GONE, so it takes no layout space.
		activity.newImage.setVisibility(bean.isNewButtonExist ? View.VISIBLE : View.GONE);
		// The picture is loaded through injector only when adShown is false and the URL is
		// non-empty; otherwise adImage keeps its current image.
		if (!activity.adShown && !TextUtils.isEmpty(bean.kGAdvPic)) {
			activity.injector.display(activity.adImage, bean.kGAdvPic);
		}
		// cheerPic and tag are copied even when empty or null, replacing any earlier values.
		activity.cheerPic = bean.kGCheerPic;
		activity.tag = bean.tag;
	}
}
