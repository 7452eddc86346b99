/*
 * Wraps an ad helper around one pager slot. Whenever impressions are reported, the slot's ad id
 * and position are also sent to the pager's click tracking.
 */
package com.tornevel.eagle.widget;

import android.app.Activity;

import com.tornevel.eagle.advert.AdHelper;
import com.tornevel.eagle.model.AdvBean;

class AdvClickTask extends AdHelper {
    private final AdvBean bean;
    private final int position;
    final View3Pagers pagers;

    AdvClickTask(View3Pagers view3Pagers, Activity activity, AdvBean bean, int position) {
        super(activity);
        this.pagers = view3Pagers;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void reportImpressions() {
        // The superclass report runs first, and the pager tracking follows it.
        super.reportImpressions();
        String id = bean.id;
        pagers.trackAdClick(position, id);
    }
}
