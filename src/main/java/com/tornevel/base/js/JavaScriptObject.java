/*
 * Exposes methods that page script in a WebView calls by name, all acting on the one
 * NetBaseActivity given to the constructor. The interface calls arrive on a background thread, so
 * setTitle and the share panel post their UI work through runOnUiThread, while the jump methods
 * only build an Intent and start it. Two jumps use startActivityForResult so the hosting activity
 * gets their result; jumpPage lets the page pick the target class and turns each JSON key into an
 * Intent extra.
 */
package com.tornevel.base.js;

import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.tornevel.base.activity.NetBaseActivity;
import com.tornevel.base.activity.home.AddressActivity;
import com.tornevel.base.activity.home.friend.AddFriendActivity;
import com.tornevel.base.activity.login.BindPhoneActivity;
import com.tornevel.base.d.k;
import com.tornevel.base.model.SnsBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMSocialService;

import java.util.Map;
import java.util.Set;

/**
 * webview 的 js交互回调类，js-> Java 约定api
 */
public class JavaScriptObject {

    /**
     * Written by shareSNS just before it posts the Runnable that reads it, so the Runnable opens
     * the controller from the latest share call.
     */
    UMSocialService mController;
    NetBaseActivity activity;

    public JavaScriptObject(NetBaseActivity activity) {
        this.activity = activity;
    }

    /**
     * 关闭当前页面,约定方法名字为 backHome
     */
    @JavascriptInterface
    public void backHome() {
        activity.finish();
    }

    /**
     * 跳转页加好友
     */
    @JavascriptInterface
    public void jumpAddFriend() {
        Intent intent = new Intent(activity, AddFriendActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 跳转页面Bindphone
     */
    @JavascriptInterface
    public void jumpBindPhone() {
        Intent intent = new Intent(activity, BindPhoneActivity.class);
        // The result reaches the hosting activity's onActivityResult with request code 119.
        activity.startActivityForResult(intent, 119);
    }

    /**
     * 跳转收货地址页面
     */
    @JavascriptInterface
    public void jumpAddress() {
        Intent intent = new Intent(activity, AddressActivity.class);
        // Same path as jumpBindPhone, but with request code 201.
        activity.startActivityForResult(intent, 201);
    }

    /**
     * 设置标题
     *
     * @param title
     */
    @JavascriptInterface
    public void setTitle(final String title) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.getActionBar().setTitle(title);
            }
        });
    }

    /**
     * 调用umeng库进行分享
     *
     * @param title       标题
     * @param content     内容
     * @param targetUrl   点击网址
     * @param imageUrl    图片地址
     * @param platformStr 平台字符串
     */
    @JavascriptInterface
    public void shareSNS(String title, String content, String targetUrl, String imageUrl, String[] platformStr) {
        SnsBean snsBean = new SnsBean(title, content, targetUrl, imageUrl);
        SHARE_MEDIA[] platforms = new SHARE_MEDIA[platformStr.length];
        for (int i = 0; i < platformStr.length; i++) {
            // Each string must match a SHARE_MEDIA constant name exactly, case included;
            // Enum.valueOf throws otherwise, so no share panel opens.
            platforms[i] = SHARE_MEDIA.valueOf(platformStr[i]);
        }
        mController = k.a(activity, snsBean, platforms);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mController.openShare(activity, false);
            }
        });
    }

    /**
     * 调用原生界面以及JSON参数
     *
     * @param jumpClazz    需要跳转的class类路径
     * @param jumpJsonData 跳转所带需要的参数
     */
    @JavascriptInterface
    public void jumpPage(String jumpClazz, String jumpJsonData) {
        Intent intent = new Intent();
        // The page supplies the full class name, so the script decides which screen of this app
        // opens.
        intent.setClassName(activity, jumpClazz);
        Gson gson = new Gson();
        // Values are read as strings, e.g. {"id":"7"} becomes the extra id = "7", which the target
        // reads with getStringExtra.
        Map<String, String> mapData = gson.fromJson(jumpJsonData, new TypeToken<Map<String, String>>() {
        }.getType());
        Set<String> keySet = mapData.keySet();
        for (String key : keySet) {
            intent.putExtra(key, mapData.get(key));
        }
        activity.startActivity(intent);
    }

}
