/*
 * Turns the share-detail reply into the screen's share setup. It sets the title, builds the share
 * text, link and picture, creates the share handler, opens the H5 page and finally enables
 * sharing.
 */
package com.tornevel.base.activity.other;

import com.tornevel.base.ui.RequestConfig;
import com.tornevel.base.callback.JsonCallback;
import com.tornevel.base.callback.HttpHelper;
import com.tornevel.base.common.AppConfig;
import com.tornevel.base.common.PrefUtil;
import com.tornevel.base.util.NetworkUtil;
import com.tornevel.base.util.ShareHelper;
import com.tornevel.base.model.ShareDetailInfoBean;
import com.tornevel.base.model.SnsBean;
import com.google.gson.Gson;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;

class ShareDetailCallback extends JsonCallback {
	final SnsUrlDetailActivity activity;

	ShareDetailCallback(SnsUrlDetailActivity activity, RequestConfig callback) {
		super(callback);
		this.activity = activity;
	}

	@Override
	public void onSuccess(String s) {
		ShareDetailInfoBean bean = new Gson().fromJson(s, ShareDetailInfoBean.class);
		activity.titleBar.setTitle(bean.title);
		SnsBean snsBean = new SnsBean();
		snsBean.title = bean.shareTitle;
		snsBean.content = bean.shareDesc;

		// The share link gets uid (default "0"), the app version, ctype "1" and the common network
		// params. Because putAll runs last, a common param with the same key overwrites these.
		// buildUrl skips any key already found in shareUrl.
		HashMap<String, String> urlArgs = new HashMap<String, String>();
		urlArgs.put("uid", PrefUtil.getString("uid", "0"));
		urlArgs.put("vsn", AppConfig.version);
		urlArgs.put("ctype", "1");
		urlArgs.putAll(NetworkUtil.getCommonParams(activity));
		snsBean.url = HttpHelper.buildUrl(bean.shareUrl, urlArgs);

		snsBean.pic = bean.shareImgUrl;
		SHARE_MEDIA[] shareMedias = activity.getShareMedias(activity.shareMediaTypes);
		activity.shareService = ShareHelper.createShareHandler(activity, snsBean, shareMedias);
		activity.setupShare();
		activity.openH5Page(bean.openh5url);
		// This is set last, so shareEnabled becomes true only after the handler, share setup and
		// page-open calls have all returned.
		activity.shareEnabled = true;
	}
}
