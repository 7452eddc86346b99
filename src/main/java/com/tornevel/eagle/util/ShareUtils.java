/*
 * Configures the Umeng social service to share an SnsBean to WeChat, WeChat Moments, QQ and Sina
 * Weibo. Each entry point gets or is given a UMSocialService and picks the image: from snsBean.pic
 * when it is not empty, otherwise from snsBean.bitmap. It then calls the prepare method for each
 * platform. Each prepare method registers the platform's SSO handler where needed and sets content
 * with a title, text and target URL.
 */
package com.tornevel.eagle.util;

import android.app.Activity;
import android.text.TextUtils;

import com.tornevel.eagle.model.SnsBean;
import com.umeng.socialize.bean.RequestType;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.SinaShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

public class ShareUtils {
	/**
	 * 分享至所有支持分享的平台
	 */
	public static UMSocialService shareToAll(Activity activity, SnsBean snsBean) {
		final UMSocialService mSocialService = UMServiceFactory.getUMSocialService("com.tornevel.eagle", RequestType.SOCIAL);

		// Sets the order of the listed platforms in the panel; removePlatform drops the named ones
		// from the default set.
		mSocialService.getConfig().setPlatformOrder(SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.SINA);

		mSocialService.getConfig().removePlatform(SHARE_MEDIA.RENREN, SHARE_MEDIA.EMAIL, SHARE_MEDIA.QZONE, SHARE_MEDIA.SMS, SHARE_MEDIA.DOUBAN,SHARE_MEDIA.TENCENT);
		
		UMImage image;
		if (TextUtils.isEmpty(snsBean.pic)) {
			image = new UMImage(activity, snsBean.bitmap);
		} else {
			image = new UMImage(activity, snsBean.pic);
		}
		prepareWeixinShare(activity, snsBean, mSocialService, image, "YOUR_WEIXIN_APP_ID");
		prepareWeixinCircleShare(activity, snsBean, mSocialService, image, "YOUR_WEIXIN_APP_ID");
		prepareQqShare(activity, snsBean, mSocialService, image);

		// 新浪分享内容附带下载链接
		SinaShareContent sinaContent = new SinaShareContent(image);
		// Unlike prepareSinaShare, the text here is the title, a newline, the download-link label
		// and the URL, rather than snsBean.content.
		sinaContent.setTitle(snsBean.title);
		sinaContent.setShareContent(new StringBuilder(snsBean.title).append("\n下载链接:").append(snsBean.url)
				.toString());
		sinaContent.setTargetUrl(snsBean.url);
		mSocialService.setShareMedia(sinaContent);

		return mSocialService;
	}
	
	/**
	 * 分享至指定渠道
	 */
	public static UMSocialService shareToMedias(Activity activity, SnsBean snsBean, SHARE_MEDIA... medias) {
		final UMSocialService mSocialService = UMServiceFactory.getUMSocialService("com.tornevel.eagle", RequestType.SOCIAL);
		// The panel is limited to exactly the platforms passed in. The loop below prepares content
		// only for the four it knows, so other platforms get no platform-specific content.
		mSocialService.getConfig().setPlatforms(medias);
		
		UMImage image;
		if (TextUtils.isEmpty(snsBean.pic)) {
			image = new UMImage(activity, snsBean.bitmap);
		} else {
			image = new UMImage(activity, snsBean.pic);
		}
		
		for(SHARE_MEDIA media:medias){
		    if(media.equals(SHARE_MEDIA.WEIXIN)){
                prepareWeixinShare(activity, snsBean, mSocialService, image, "YOUR_WEIXIN_APP_ID");
		    }else if(media.equals(SHARE_MEDIA.WEIXIN_CIRCLE)){
                prepareWeixinCircleShare(activity, snsBean, mSocialService, image, "YOUR_WEIXIN_APP_ID");
            }else if(media.equals(SHARE_MEDIA.QQ)){
                prepareQqShare(activity, snsBean, mSocialService, image);
            }else if(media.equals(SHARE_MEDIA.SINA)){
                prepareSinaShare(snsBean, mSocialService, image);
            }
		}
		return mSocialService;
	}
	
	/**
	 * 在指定service下分享指定平台
	 */
	public static void shareWithService(Activity activity, SnsBean snsBean, UMSocialService service, SHARE_MEDIA... medias) {
		// Works on the caller's service, so the platform list and content set here stay on that
		// service after the call.
		service.getConfig().setPlatforms(medias);

		UMImage image;
		if (TextUtils.isEmpty(snsBean.pic)) {
			image = new UMImage(activity, snsBean.bitmap);
		} else {
			image = new UMImage(activity, snsBean.pic);
		}
		
        for(SHARE_MEDIA media:medias){
            if(media.equals(SHARE_MEDIA.WEIXIN)){
                prepareWeixinShare(activity, snsBean, service, image, "YOUR_WEIXIN_APP_ID");
            }else if(media.equals(SHARE_MEDIA.WEIXIN_CIRCLE)){
                prepareWeixinCircleShare(activity, snsBean, service, image, "YOUR_WEIXIN_APP_ID");
            }else if(media.equals(SHARE_MEDIA.QQ)){
                prepareQqShare(activity, snsBean, service, image);
            }else if(media.equals(SHARE_MEDIA.SINA)){
                prepareSinaShare(snsBean, service, image);
            }
        }
	}

	/**
	 * Sets the content even when snsBean.content is empty; the other prepare methods leave empty
	 * content unset.
	 */
	protected static void prepareSinaShare(SnsBean snsBean, UMSocialService service, UMImage image) {
		SinaShareContent mediaContent = new SinaShareContent(image);
		mediaContent.setTitle(snsBean.title);
		mediaContent.setShareContent(snsBean.content);
		mediaContent.setTargetUrl(snsBean.url);
		service.setShareMedia(mediaContent);
	}

	/**
	 * 准备 QQShare实例
	 */
	protected static void prepareQqShare(Activity activity, SnsBean snsBean, UMSocialService service, UMImage image) {
		String qAppId = "YOUR_QQ_APP_ID";
		String qAppKey = "YOUR_QQ_APP_KEY";
		// 参数1为当前Activity， 参数2为开发者在QQ互联申请的APP ID，参数3为开发者在QQ互联申请的APP
		// kEY.
		UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler(activity, qAppId, qAppKey);
		// A new handler is built and registered each time this runs.
		qqSsoHandler.addToSocialSDK();

		QQShareContent qContent = new QQShareContent(image);
		qContent.setTitle(snsBean.title);
		if (!TextUtils.isEmpty(snsBean.content)) {
			qContent.setShareContent(snsBean.content);
		}
		qContent.setTargetUrl(snsBean.url);
		service.setShareMedia(qContent);
	}

	/**
	 * 准备 微信朋友圈实例
	 */
	protected static void prepareWeixinCircleShare(Activity activity, SnsBean snsBean, UMSocialService service,
			UMImage image, String wxAppId) {
		// 设置微信朋友圈分享内容
		UMWXHandler circleHandler = new UMWXHandler(activity, wxAppId);
		// setToCircle(true) points this handler at Moments instead of a friend chat; both handlers
		// use the same app id.
		circleHandler.setToCircle(true);
		circleHandler.addToSocialSDK();

		CircleShareContent circleMedia = new CircleShareContent(image);
		circleMedia.setTitle(snsBean.title);
		if (!TextUtils.isEmpty(snsBean.content)) {
			circleMedia.setShareContent(snsBean.content);
		}
		circleMedia.setTargetUrl(snsBean.url);
		service.setShareMedia(circleMedia);
	}

	/**
	 * 准备 微信好友的准备
	 */
	protected static void prepareWeixinShare(Activity activity, SnsBean snsBean, UMSocialService service, UMImage image, String wxAppId) {
		// 设置微信分享内容
		UMWXHandler wxHandler = new UMWXHandler(activity, wxAppId);
		wxHandler.addToSocialSDK();
		WeiXinShareContent shareContent = new WeiXinShareContent(image);
		shareContent.setTitle(snsBean.title);
		// Empty content is left unset, so the SDK's own default text is used.
		if (!TextUtils.isEmpty(snsBean.content)) {
			shareContent.setShareContent(snsBean.content);
		}
		shareContent.setTargetUrl(snsBean.url);
		service.setShareMedia(shareContent);
	}

}
