/*
 * Stores the full quiz group-and-question JSON as one preference string and records the server
 * updateTime it was requested for. It then starts ImageDownloadService through the owning service.
 * The stamp is written only here, on success, so a failed download is retried the next time
 * AdvListCallback sees a newer server time.
 */
package com.tornevel.eagle.service;

import android.content.Intent;

import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.net.DefaultResponseCallback;

class GroupQuestionsCallback extends DefaultResponseCallback {
    final PretreatmentService service;
    /**
     * Server stamp from the advert list, persisted as "updateTime" once the body is saved.
     */
    private final long updateTime;

    GroupQuestionsCallback(PretreatmentService service, long updateTime) {
        this.service = service;
        this.updateTime = updateTime;
    }

    @Override
    public void handleSuccessData(String resp) {
        PreferenceUtil.putString("AllGroupAndQuestions", resp);
        PreferenceUtil.putLong("updateTime", updateTime);
        // 启动服务下载所有的图片
        Intent intent = new Intent(service, ImageDownloadService.class);
        service.startService(intent);
    }
}
