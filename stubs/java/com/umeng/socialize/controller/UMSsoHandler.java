// Stand-in for the Umeng social SDK's com.umeng.socialize.controller.UMSsoHandler (older name of the sign-on handler).
package com.umeng.socialize.controller;

public class UMSsoHandler extends com.umeng.socialize.sso.UMSsoHandler {
}
