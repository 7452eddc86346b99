// Stand-in for the Umeng social SDK's com.umeng.socialize.controller.RequestType (older location of the service kind).
package com.umeng.socialize.controller;

public enum RequestType {
	SOCIAL, ANALYTICS, API
}
