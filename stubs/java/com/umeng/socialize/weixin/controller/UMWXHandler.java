// Stand-in for the Umeng social SDK's com.umeng.socialize.weixin.controller.UMWXHandler (WeChat friends / Moments target).
package com.umeng.socialize.weixin.controller;

import android.content.Context;

import com.umeng.socialize.sso.UMSsoHandler;

public class UMWXHandler extends UMSsoHandler {

	public UMWXHandler(Context context, String appId) {
	}

	public UMWXHandler setToCircle(boolean toCircle) {
		return this;
	}

	public UMWXHandler setCircleTitle(String circleTitle) {
		return this;
	}
}
