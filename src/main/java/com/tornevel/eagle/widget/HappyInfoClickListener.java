/*
 * On a tap, logs the slot with the pager and opens the in-app web screen for a fixed page name
 * under the stored HTML5 prefix, with a fixed title.
 */
package com.tornevel.eagle.widget;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.tornevel.eagle.activity.other.UrlDetailActivity;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.model.AdvBean;

class HappyInfoClickListener implements android.view.View.OnClickListener {
    private final AdvBean bean;
    private final int position;
    final View3Pagers pagers;

    HappyInfoClickListener(View3Pagers view3Pagers, AdvBean bean, int position) {
        this.pagers = view3Pagers;
        this.bean = bean;
        this.position = position;
    }

    public void onClick(View v) {
        String id = bean.id;
        pagers.trackAdClick(position, id);
        Intent intent = new Intent(pagers.context, UrlDetailActivity.class);
        // The stored prefix with "%s" appended is the format string, and the page name fills that
        // slot. For example, prefix "p/" gives "p/goToHappyInformation".
        String url = String.format(new StringBuilder(String.valueOf(PreferenceUtil.getString("html5UrlPrex"))).append("%s").toString(), "goToHappyInformation");
        // The screen is started only when a non-empty url was built.
        if (!TextUtils.isEmpty(url)) {
            intent.putExtra("url", url);
            intent.putExtra("title", "快乐资讯");
            pagers.context.startActivity(intent);
        }
    }
}
