/*
 * Builds a share item from values stored in preferences and posts it to WeChat moments or WeChat
 * chat through the Umeng social service. onCreate reads the title, description, link and picture,
 * adds common query parameters to the link, and hands the item to ShareUtils, keeping the returned
 * service for the share buttons. Backing out returns result code 0 with the extra "0".
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.TopBaseActivity;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.model.SnsBean;
import com.tornevel.eagle.net.HttpUtil;
import com.tornevel.eagle.util.AppUtils;
import com.tornevel.eagle.util.ShareUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;

import java.util.HashMap;

public class NewSingSnsActivity extends TopBaseActivity {
	UMSocialService shareService;
	private SocializeListeners.SnsPostListener postListener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_fenxiang_newsinging);

		String shareTitile = PreferenceUtil.getStringWithDefault("title", "");
		String shareContent = PreferenceUtil.getStringWithDefault("desc", "");
		String url = PreferenceUtil.getStringWithDefault("url", "");
		String picUrl = PreferenceUtil.getStringWithDefault("picUrl", "");

		SnsBean shareDto = new SnsBean();
		shareDto.title = shareTitile;
		shareDto.content = shareContent;
		// If no uid is stored, "0" is sent.
		String shareId = PreferenceUtil.getStringWithDefault("uid", "0");
		HashMap<String, String> commonParams = new HashMap<String, String>();
		commonParams.put("uid", shareId);
		commonParams.put("vsn", AppConfig.VERSION_NAME);
		commonParams.put("ctype", "1");
		// This is added after the three fixed entries, so any same keys it returns replace uid,
		// vsn or ctype.
		commonParams.putAll(AppUtils.buildCommonParams(this));
		shareDto.url = HttpUtil.buildUrl(url, commonParams);
		shareDto.pic = picUrl;
		// The share buttons use this service, so they depend on onCreate having run first.
		shareService = ShareUtils.shareToAll(this, shareDto);

	}

	/**
	 * Click handler that closes the screen the same way as the back key.
	 */
	public void hideSnsLayout(View v) {
		onBackPressed();
	}

	@Override
	public void onBackPressed() {
		Intent i = new Intent();
		i.putExtra("trueorfalse", "0");
		setResult(0, i);
		finish();
	}

	public void shareWeiXiCircle(View view) {
		// The moments listener is created once and then reused, while chat shares get a new
		// fallback listener each time.
		if (postListener == null) {
			postListener = new SnsShareListener(this);
		}
		shareService.postShare(this, SHARE_MEDIA.WEIXIN_CIRCLE, postListener);
	}

	public void shareWeiXi(View view) {

		shareService.postShare(this, SHARE_MEDIA.WEIXIN,
				new SnsShareFallbackListener(this));
	}

	/**
	 * Requires a "level" string extra on the starting intent; without extras or that key, this
	 * line throws.
	 */
	final void shareAskForHelpCard() {
		HashMap<String, String> commonParams = new HashMap<String, String>();

		commonParams.put("uid", PreferenceUtil.getString2("uid"));
		commonParams.put("vsn", AppConfig.VERSION_NAME);
		commonParams.put("ctype", "1");
		commonParams.put("level", getIntent().getExtras().getString("level").toString());
		Log.e("params",commonParams.toString()+"");
		// SnsCardCallback receives this activity twice and handles the server response.
		HttpUtil.postRequest(
				this,
				AppConfig.BASE_URL + "shareToGetAskForHelpCard",
				new SnsCardCallback(this,this), commonParams);

	}

	
}
