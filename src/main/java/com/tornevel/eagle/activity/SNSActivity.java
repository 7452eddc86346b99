/*
 * Base for screens that share an event. onCreate reads the EventBean passed as the eventBean extra
 * and sets up the share service: SSO handlers, QQ and WeChat platforms, platform order and removed
 * platforms, with the event's title and small picture as content. The share menu's button1 opens
 * the share panel. onActivityResult passes results to the SSO handler registered for that request
 * code so third-party logins can finish.
 */
package com.tornevel.eagle.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.tornevel.eagle.R;
import com.tornevel.eagle.model.EventBean;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.UMSsoHandler;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.sso.TencentWBSsoHandler;

public class SNSActivity extends NetBaseActivity{

	public EventBean event;
	/**
	 * 分享
	 */
	protected UMSocialService shareService;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Read before setupShare because setupShare dereferences the event. Callers must therefore
		// supply an eventBean extra.
		event = getIntent().getParcelableExtra("eventBean");
		setupShare();
		super.onCreate(savedInstanceState);
	}

	private void setupShare() {
		shareService = UMServiceFactory.getUMSocialService("com.umeng.share", RequestType.SOCIAL);
		shareService.getConfig().setSsoHandler(new SinaSsoHandler());
		shareService.getConfig().setSsoHandler(new TencentWBSsoHandler());
		shareService.getConfig().setSsoHandler(new QZoneSsoHandler(this));
		shareService.getConfig().supportQQPlatform(this, false, "http://www.app.example/m/share");
		// The share text is the event title, a newline, and a download link line.
		String text = new StringBuilder(event.activityTitle).append("\n下载链接:http://www.app.example/m/share").toString();
		shareService.getConfig().supportWXPlatform(this, "YOUR_WECHAT_APP_ID", "http://www.app.example/m/share").setCircleTitle(event.activityTitle);
		shareService.getConfig().supportWXCirclePlatform(this, "YOUR_WECHAT_APP_ID", "http://www.app.example/m/share").setCircleTitle(event.activityTitle);
		// Sets the order in which these platforms are listed in the share panel.
		shareService.getConfig().setPlatformOrder(SHARE_MEDIA.WEIXIN_CIRCLE,SHARE_MEDIA.QQ,SHARE_MEDIA.SINA,SHARE_MEDIA.TENCENT);
		// These platforms are removed from the panel, so only the configured ones remain.
		shareService.getConfig().removePlatform(SHARE_MEDIA.RENREN, SHARE_MEDIA.EMAIL, SHARE_MEDIA.QZONE, SHARE_MEDIA.SMS, SHARE_MEDIA.DOUBAN);
		UMImage image = new UMImage(this, event.activityPicSmall);
		shareService.setShareMedia(image);
		shareService.setShareContent(text);
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// getSsoHandler returns null for request codes that no SSO handler owns, so unrelated
		// results are ignored here.
		UMSsoHandler ssoHandler = shareService.getConfig().getSsoHandler(requestCode);
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}

	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.share, menu);
		return true;
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// Handled here because this override replaces BaseActivity's own Home handling.
		case android.R.id.home:
			onBackPressed();
			break;
		case android.R.id.button1:
			shareService.openShare(this, false);//弹出分享窗口
			break;
		}
		return true;
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
