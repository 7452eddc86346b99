/*
 * Handles a tap on a pager ad slot. It first logs the tap with the pager, then opens the ad's
 * address in an outside viewer or opens the in-app detail screen with the ad's jump data. Every
 * screen is started from the pager's context.
 */
package com.tornevel.eagle.widget;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.tornevel.eagle.activity.other.SnsUrlDetailActivity;
import com.tornevel.eagle.model.AdvBean;

class GoodActivityClickListener implements android.view.View.OnClickListener {
    private final AdvBean bean;
    private final int position;
    final View3Pagers pagers;

    GoodActivityClickListener(View3Pagers pagers, AdvBean bean, int position) {
        this.pagers = pagers;
        this.bean = bean;
        this.position = position;
    }

    public void onClick(View v) {
        String id = bean.id;
        pagers.trackAdClick(position, id);
        // Only an exact "out" browse type goes to whatever app handles the view action. Any other
        // value, null included, takes the in-app route, which carries the jump value, title and
        // two share types.
        if ("out".equals(bean.browseType)) {
            Uri uri = Uri.parse(bean.jumpParamOrUrl);
            Intent it = new Intent("android.intent.action.VIEW", uri);
            pagers.context.startActivity(it);
        } else {
            Intent intent = new Intent(pagers.context, SnsUrlDetailActivity.class);
            intent.putExtra("jumpType", bean.jumpType);
            intent.putExtra("goodActivityId", bean.jumpParamOrUrl);
            intent.putExtra("title", bean.jumpParamOrUrlTitle);
            intent.putExtra("shareTypes", new String[]{"WEIXIN", "WEIXIN_CIRCLE"});
            pagers.context.startActivity(intent);
        }
    }
}
