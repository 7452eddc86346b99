/*
 * Adds social sharing to the web detail page. onCreate reads the shareTypes extra and posts a
 * getShareDetailInfo request, whose reply ShareDetailCallback handles with this activity. The
 * share menu item opens the share panel only while canShare is true. onActivityResult passes SSO
 * authorisation results to the handler registered for the request code.
 */
package com.tornevel.eagle.activity.other;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import com.tornevel.eagle.R;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.net.HttpUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.sso.TencentWBSsoHandler;
import com.umeng.socialize.sso.UMSsoHandler;

import java.util.HashMap;

public class SnsUrlDetailActivity extends UrlDetailActivity {
    /**
     * While this is null, onActivityResult skips SSO handling. The share menu item uses it
     * whenever canShare is true.
     */
    protected UMSocialService socialService;
    /**
     * This is false by default, so the share item does nothing until it is set.
     */
    protected boolean canShare;
    private SocializeListeners.SnsPostListener shareListener;
    String[] shareTypes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getStringArrayExtra returns null when the extra is absent.
        shareTypes = getIntent().getStringArrayExtra("shareTypes");

        loadShareDetail();

        shareListener = new ShareResultListener(this);
    }


    /**
     * 加载分享相关细项
     */
    protected void loadShareDetail() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("uid", PreferenceUtil.getStringWithDefault("uid", "0"));
        params.put("vsn", AppConfig.VERSION_NAME);
        params.put("ctype", "1");

        // jumpType is always put, even when null. goodActivityId is put only when it is non-empty.
        String jumpType = getIntent().getStringExtra("jumpType");
        params.put("jumpType", jumpType);
        String goodActivityId = getIntent().getStringExtra("goodActivityId");
        if (!TextUtils.isEmpty(goodActivityId)) {
            params.put("goodActivityId", goodActivityId);
        }

        HttpUtil.postRequest(this, AppConfig.BASE_URL + "getShareDetailInfo", new ShareDetailCallback(this, this), params);
    }


    /**
     * Maps each name, in order, to the SHARE_MEDIA constant of the same name, so "SINA" becomes
     * SHARE_MEDIA.SINA. valueOf throws IllegalArgumentException for an unknown name.
     */
    protected SHARE_MEDIA[] toShareMedias(String[] shareTypes) {
        SHARE_MEDIA[] shareMedias = new SHARE_MEDIA[shareTypes.length];
        for (int i = 0; i < shareTypes.length; i++) {
            shareMedias[i] = SHARE_MEDIA.valueOf(shareTypes[i]);
        }
        return shareMedias;
    }


    /**
     * 分享服务创建后注册SSO授权处理器，授权结果在onActivityResult中交给它们
     */
    final void prepareShare() {
        // This dereferences socialService, so it must run only after that field is assigned.
        socialService.getConfig().setSsoHandler(new SinaSsoHandler());
        socialService.getConfig().setSsoHandler(new TencentWBSsoHandler());
        socialService.getConfig().setSsoHandler(new QZoneSsoHandler(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.share, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Every item, including unknown ones, reports the selection as handled by returning
            // true.
            case android.R.id.button1:
                if (canShare) {
                    socialService.openShare(this, shareListener);
                }
                break;
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Super runs first, so UrlDetailActivity still handles gallery and camera results.
        super.onActivityResult(requestCode, resultCode, data);

        /** 将SSO授权结果交给对应的处理器 */
        if (socialService == null) {
            return;
        }
        // Request codes with no registered handler are ignored.
        UMSsoHandler ssoHandler = socialService.getConfig().getSsoHandler(requestCode);
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }
}
