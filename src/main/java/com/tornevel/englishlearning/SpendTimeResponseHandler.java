/*
 * Parses the server's reply with Gson into a spend-time bean. When one is produced, it stores the
 * day's total learning seconds and the learning-star flag in preferences. It then resets this
 * session's played seconds to 0, so the next report starts from zero.
 */
package com.tornevel.englishlearning;

import com.tornevel.base.callback.LogCallback;
import com.tornevel.base.common.PrefUtil;
import com.tornevel.base.model.EnglishSpendTimeBean;
import com.google.gson.Gson;

class SpendTimeResponseHandler extends LogCallback {
    final EnglishLearningDetailActivity detailActivity;
        SpendTimeResponseHandler(EnglishLearningDetailActivity ds)
        {
            detailActivity = ds;
        }
        @Override
        public void onSuccess(String s) {


            Gson gson = new Gson();
            EnglishSpendTimeBean bean = gson.fromJson(s, EnglishSpendTimeBean.class);
            if (bean != null)
            {
                PrefUtil.put("todayLearningSpendTime", bean.totalsecond);
                PrefUtil.put("isHasGainLearningStar", bean.isHasGain);    // 是否已获得听力学习之星
                PrefUtil.put("thisTimePlayedSeconds", 0);    // 上报后，本次时间置0
            }
        }
    }
