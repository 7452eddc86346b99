/*
 * Share listener registered for the H5 event screen. The start and completion callbacks both have
 * empty bodies, so no share outcome, whatever the platform or code, causes any reaction here.
 */
package com.tornevel.eagle.activity.event;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

class ShareListener implements SocializeListeners.SnsPostListener {
    final H5EventActivity activity;

    ShareListener(H5EventActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int eCode, SocializeEntity entity) {
    }
}
