/*
 * Applies the system-init response. The whole SystemInitInfoBean goes to EagleApplication, and
 * selected fields are copied into PreferenceUtil keys and PayConfig. Each nested section is
 * optional and is checked for null on its own, so a missing section leaves the earlier stored
 * value untouched. A null parse result stops before anything is written.
 */
package com.tornevel.eagle.service;

import android.text.TextUtils;

import com.tornevel.eagle.common.EagleApplication;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.model.SystemInitInfoBean;
import com.tornevel.eagle.model.VideoPayBean;
import com.tornevel.eagle.net.DefaultResponseCallback;
import com.tornevel.eagle.ui.dialog.PayConfig;
import com.tornevel.eagle.util.LogUtils;
import com.google.gson.Gson;

class SystemInitCallback extends DefaultResponseCallback {
	@Override
	public void handleSuccessData(String resp) {
		Gson gson = new Gson();
		SystemInitInfoBean info = gson.fromJson(resp, SystemInitInfoBean.class);

		// null check
		if (null == info) {
			return;
		}

		// 将系统配置信息保存到application
		EagleApplication.setSystemInitInfo(info);
		// 保存html路径到PreferenceUtil
		if (info.html5UrlPrex != null) {
			// The share URL is the prefix with "initAcitivtyDetail" appended. For example, a
			// prefix ending in "/h5/" gives ".../h5/initAcitivtyDetail". Both keys are skipped
			// when the prefix is empty.
			String prefix = info.html5UrlPrex.html5UrlPrex;
			if (!TextUtils.isEmpty(prefix)) {
				// 保存HTML5的URL
				PreferenceUtil.putString("html5UrlPrex", prefix);
				// 保存分享url
				PreferenceUtil.putString("shareUrl", prefix + "initAcitivtyDetail");
			}
		}
		// 保存帮助链接
		if (info.userSetPlanHelpUrl != null) {
			String url = info.userSetPlanHelpUrl.getUrl();
			if (!TextUtils.isEmpty(url)) {
				PreferenceUtil.putString("HelpUrl", url);
			}
		}
		// 保存任务签到使用说明
		if (null != info.punchTip) {
			// 设置签到任务使用说明
			PreferenceUtil.putString("punch_directions", info.punchTip.directions);
		}

		// 视频支付相关
		VideoPayBean videoPay = info.videoPay;
		if (null != videoPay) {
			// All five video-pay strings are written as they arrive, including null or empty ones.
			PreferenceUtil.putString("video_pay_desc", videoPay.desc);
			PreferenceUtil.putString("video_pay_dayInteval", videoPay.dayInteval);
			PreferenceUtil.putString("video_pay_price", videoPay.price);
			PreferenceUtil.putString("video_pay_sendCommand", videoPay.sendCommand);
			PreferenceUtil.putString("video_pay_sendTo", videoPay.sendTo);
		}

		if (null != info.taobaoInfo) {
			// PayConfig is changed only when all five payment fields are non-empty. If any one is
			// missing, none are set, so the previous configuration stays whole instead of being
			// partly overwritten.
			if (!TextUtils.isEmpty(info.taobaoInfo.partInId)
					&& !TextUtils.isEmpty(info.taobaoInfo.companyAlliPayId)
					&& !TextUtils.isEmpty(info.taobaoInfo.companyPrivateKey)
					&& !TextUtils.isEmpty(info.taobaoInfo.companyPublicKey)
					&& !TextUtils.isEmpty(info.taobaoInfo.callback)) {
				// 初始化支付相关配置
				PayConfig.setAlipayCallbackUrl(info.taobaoInfo.callback);
				PayConfig.setTaobaoPartner(info.taobaoInfo.partInId);
				PayConfig.setTaobaoSeller(info.taobaoInfo.companyAlliPayId);
				PayConfig.setTaobaoPrivateKey(info.taobaoInfo.companyPrivateKey);
				PayConfig.setTaobaoPublicKey(info.taobaoInfo.companyPublicKey);
			}

		}
		if (null != info.addFriendUrl) {
			// 添加好友的访问地址
			PreferenceUtil.putString("addFriendUrl", info.addFriendUrl.url);
			
		}
	}

	
	@Override
	public void onFailure(String errMsg) {
		super.onFailure(errMsg);
		LogUtils.logError("getSystemInitInfo", "获取系统配置信息失败！");
	}


	/**
	 * Kept for construction symmetry with the other callbacks. handleSuccessData does not read it.
	 */
	final PretreatmentService service;

	SystemInitCallback(PretreatmentService service) {
		this.service = service;
	}
}
