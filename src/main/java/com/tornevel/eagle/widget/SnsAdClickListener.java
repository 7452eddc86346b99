/*
 * Handles a tap on an ad slot by logging it with the pager. When the browse type is "out", it
 * opens the jump value externally. Otherwise it opens the in-app detail screen with a title, the
 * jump type and two share types.
 */
package com.tornevel.eagle.widget;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.tornevel.eagle.activity.other.SnsUrlDetailActivity;
import com.tornevel.eagle.model.AdvBean;

class SnsAdClickListener implements View.OnClickListener {
        final View3Pagers pagers;
        private final AdvBean bean;
        private final int position;

        SnsAdClickListener(View3Pagers pagers, AdvBean bean, int position) {
            this.pagers = pagers;
            this.bean = bean;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            String id = bean.id;
            pagers.trackAdClick(position, id);
            // Only an exact "out" match takes the external route; null or any other value stays in
            // the app.
            if ("out".equals(bean.browseType)) {
                Uri uri = Uri.parse(bean.jumpParamOrUrl);
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                pagers.context.startActivity(it);
            } else {
                Intent intent = new Intent(pagers.context, SnsUrlDetailActivity.class);
                String title = bean.jumpParamOrUrlTitle;
                // A null or empty ad title is replaced by a fixed default label, so the detail
                // screen always receives a title.
                if (TextUtils.isEmpty(title)) {
                    title = "游戏";
                }
                intent.putExtra("title", title);
                intent.putExtra("jumpType", bean.jumpType);
                intent.putExtra("shareTypes", new String[]{"WEIXIN", "WEIXIN_CIRCLE"});
                pagers.context.startActivity(intent);
            }
        }
    }
