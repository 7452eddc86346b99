/*
 * On a tap, records the slot's ad id and position with the pager. It then parses the ad's whole
 * jump value as a URI and hands it to any app that handles the view action, with no in-app route.
 */
package com.tornevel.eagle.widget;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.tornevel.eagle.model.AdvBean;

class OutUrlClickListener implements android.view.View.OnClickListener {
    private final AdvBean bean;
    private final int position;
    final View3Pagers pagers;

    OutUrlClickListener(View3Pagers view3Pagers, AdvBean bean, int position) {
        this.pagers = view3Pagers;
        this.bean = bean;
        this.position = position;
    }

    public void onClick(View v) {
        String id = bean.id;
        pagers.trackAdClick(position, id);
        Uri uri = Uri.parse(bean.jumpParamOrUrl);
        Intent it = new Intent("android.intent.action.VIEW", uri);
        pagers.context.startActivity(it);
    }
}
