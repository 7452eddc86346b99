// Stand-in for the Umeng social SDK's com.umeng.socialize.weixin.view.WXCallbackActivity (the screen WeChat calls back
// into). WeChat is not installed here, so nothing calls back: the screen closes at once.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		finish();
	}
}
