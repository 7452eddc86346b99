/*
 * Reports share progress with long toasts: one when sharing starts, and one on completion saying
 * whether it worked.
 */
package com.tornevel.eagle.activity.other;

import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

class ShareResultListener implements SocializeListeners.SnsPostListener {
    final SnsUrlDetailActivity activity;

    ShareResultListener(SnsUrlDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        Toast.makeText(activity, "开始分享", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int eCode, SocializeEntity entity) {
        // Only result code 200 counts as success. Any other code shows the try-again-later
        // message.
        if (eCode == 200) {
            Toast.makeText(activity, "分享成功", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(activity,
                    "本次分享没有成功，请稍后再试", Toast.LENGTH_LONG).show();
        }
    }
}
