package com.tornevel.eagle.activity.other;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 *
 *  微信回调
 *
 */

public class WXEntryActivity extends WXCallbackActivity {
        
}
