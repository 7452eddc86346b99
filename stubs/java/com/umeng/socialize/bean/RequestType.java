// Stand-in for the Umeng social SDK's com.umeng.socialize.bean.RequestType (kind of social service asked for).
package com.umeng.socialize.bean;

public enum RequestType {
	SOCIAL, ANALYTICS, API
}
