/*
 * Empty subclass of WXCallbackActivity; all its behavior comes from the share library's callback
 * activity.
 */
package com.tornevel.base.activity.other;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
