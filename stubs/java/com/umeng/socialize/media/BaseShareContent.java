// Stand-in for the Umeng social SDK's com.umeng.socialize.media.BaseShareContent (per-platform share content).
package com.umeng.socialize.media;

public class BaseShareContent implements UMediaObject {

	private UMImage image;
	private String shareContent;
	private String title;
	private String targetUrl;

	public BaseShareContent(UMImage image) {
		this.image = image;
	}

	public void setShareContent(String shareContent) {
		this.shareContent = shareContent;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTargetUrl(String targetUrl) {
		this.targetUrl = targetUrl;
	}
}
