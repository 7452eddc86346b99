/*
 * On a tap, logs the slot's id and position with the pager and opens the star shop screen. It
 * passes a flag asking that screen to show its back button, and uses no other ad data.
 */
package com.tornevel.eagle.widget;

import android.content.Intent;
import android.view.View;

import com.tornevel.eagle.model.AdvBean;
import com.tornevel.eagle.activity.home.shop.StarShopActivity;

class StarShopClickListener implements android.view.View.OnClickListener {
    private final AdvBean bean;
    private final int position;
    final View3Pagers pagers;

    StarShopClickListener(View3Pagers view3Pagers, AdvBean bean, int position) {
        this.pagers = view3Pagers;
        this.bean = bean;
        this.position = position;
    }

    public void onClick(View v) {
        String id = bean.id;
        pagers.trackAdClick(position, id);
        Intent intent = new Intent(pagers.context, StarShopActivity.class);
        intent.putExtra("showBackBtn", true);
        pagers.context.startActivity(intent);
    }
}
