// Stand-in for the Umeng social SDK's com.umeng.socialize.media.BaseShareContent (per-platform share content).
package com.umeng.socialize.media;

public class BaseShareContent implements UMediaObject {

	public BaseShareContent(UMImage image) {
	}

	public void setShareContent(String shareContent) {
	}

	public void setTitle(String title) {
	}

	public void setTargetUrl(String targetUrl) {
	}
}
