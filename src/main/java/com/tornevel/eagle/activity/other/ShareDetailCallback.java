/*
 * Turns a share-detail JSON reply into the title, share setup and loaded page of
 * SnsUrlDetailActivity. onSuccess2 writes straight into the activity's fields (socialService,
 * canShare). It calls the activity's methods in a fixed order: build the share data, create the
 * share service, prepareShare, loadUrl, and only then set canShare.
 */
package com.tornevel.eagle.activity.other;

import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.model.ShareDetailInfoBean;
import com.tornevel.eagle.model.SnsBean;
import com.tornevel.eagle.net.HttpUtil;
import com.tornevel.eagle.net.StringCallback;
import com.tornevel.eagle.util.AppUtils;
import com.tornevel.eagle.util.ShareUtils;
import com.google.gson.Gson;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;

/**
 * Parses the share-detail reply, fills and shows the title bar, sets up the share service, then
 * opens the page and marks the share as loaded.
 */
class ShareDetailCallback extends StringCallback {
	final SnsUrlDetailActivity activity;

	ShareDetailCallback(SnsUrlDetailActivity activity,DialogMessageCallback handler) {
		super(handler);
		this.activity = activity;
	}

	@Override
	public void onSuccess2(String result) {
		Gson g = new Gson();
		// The parsed bean feeds two places: its title goes to the action bar, and its share fields
		// go into snsBean.
		ShareDetailInfoBean shareBean = g.fromJson(result, ShareDetailInfoBean.class);
		// The title is set and the bar is shown only when the activity has a support action bar.
		if(activity.getSupportActionBar() != null) {
			activity.getSupportActionBar().setTitle(shareBean.title);
			activity.getSupportActionBar().show();
		}
		SnsBean snsBean = new SnsBean();
		snsBean.title = shareBean.shareTitle;
		snsBean.content = shareBean.shareDesc;
		HashMap<String, String> params = new HashMap<String, String>();
		// uid falls back to "0" when none is stored.
		params.put("uid", PreferenceUtil.getStringWithDefault("uid", "0"));
		params.put("vsn", AppConfig.VERSION_NAME);
		params.put("ctype", "1");
		// The common params are added after uid, vsn and ctype, so any of those keys they also
		// hold replace the values put here.
		params.putAll(AppUtils.buildCommonParams(activity));

		snsBean.url = HttpUtil.buildUrl(shareBean.shareUrl, params);
		snsBean.pic = shareBean.shareImgUrl;

		SHARE_MEDIA[] appendMedia = activity.toShareMedias(activity.shareTypes);
		// socialService is assigned before prepareShare runs, and canShare becomes true only after
		// the page load has been started.
		activity.socialService = ShareUtils.shareToMedias(activity, snsBean, appendMedia);
		activity.prepareShare();
		activity.loadUrl(shareBean.openh5url);
		activity.canShare = true;
	}

}
