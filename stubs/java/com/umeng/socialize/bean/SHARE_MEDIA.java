// Stand-in for the Umeng social SDK's com.umeng.socialize.bean.SHARE_MEDIA (the share platforms).
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
	QQ, QZONE, SINA, TENCENT, WEIXIN, WEIXIN_CIRCLE, DOUBAN, RENREN, EMAIL, SMS
}
