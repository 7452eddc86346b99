/*
 * Reports a share attempt to the user with long toasts. One toast appears when sharing starts and
 * one when it completes. Only status code 200 counts as success; any other code shows the
 * try-again-later message.
 */
package com.tornevel.englishlearning;

import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

 class ShareResultListener implements SocializeListeners.SnsPostListener {
    final EnglishLearningDetailActivity detailActivity;
    ShareResultListener(EnglishLearningDetailActivity ds)
    {
        detailActivity = ds;
    }

    @Override
    public void onStart() {
        Toast.makeText(detailActivity, "开始分享", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int eCode, SocializeEntity entity) {
        if (eCode == 200) {
            Toast.makeText(detailActivity, "分享成功", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(detailActivity, "本次分享没有成功，请稍后再试", Toast.LENGTH_LONG).show();
        }
    }
}
