/*
 * Handles the advert-list response: it parses the JSON into an AdvListBean, then compares its
 * server timestamps with the ones stored in PreferenceUtil. When they are newer, it asks the
 * owning PretreatmentService to download the quiz groups or the free questions. The bubble data is
 * always handed back to the service afterwards, whether or not either download was started.
 */
package com.tornevel.eagle.service;

import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.model.AdvListBean;
import com.tornevel.eagle.net.DefaultResponseCallback;
import com.tornevel.eagle.util.LogUtils;
import com.google.gson.Gson;

class AdvListCallback extends DefaultResponseCallback {

    @Override
    public void handleSuccessData(String resp) {
        AdvListBean adv;
        Gson gson = new Gson();
        adv = gson.fromJson(resp, AdvListBean.class);

        // Quiz groups are refetched only when a quiz exists and the server's updateTime is
        // strictly newer than the stored "updateTime". An equal stamp skips the request.
        // GroupQuestionsCallback writes the new stamp after a successful download.
        if (adv.existQuiz) {
            long xSdkLocalUpdateTime = PreferenceUtil.getLong2("updateTime");

            if (adv.updateTime > xSdkLocalUpdateTime) {
                this.service.requestAllGroupAndQuestions(adv.updateTime, adv.quizId);
            }
        }

        long yzdLocalLastUpdateTime = PreferenceUtil.getLong2("lastUpdateTime");
        // 免费问题，异步解析，并保存
        if (adv.freeUpdateTime > yzdLocalLastUpdateTime) {
            // The stored stamp, not the server's, is passed on. FreeQuestionsParser stores the new
            // "lastUpdateTime" only after the local sync succeeds.
            this.service.requestAllFreeQuestions(gson, yzdLocalLastUpdateTime);
        }
        this.service.applyAdvBubbles(adv);
    }

    @Override
    public void onFailure(String errMsg) {
        super.onFailure(errMsg);
        LogUtils.logError("getAdvertiseInfo_false", "广告图片加载失败！");
    }

    /**
     * Owning service; every follow-up request and the bubble update go through it.
     */
    final PretreatmentService service;

    AdvListCallback(PretreatmentService service) {
        this.service = service;
    }
}
