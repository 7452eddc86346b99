/*
 * Receives the free-question download and hands the raw body to a FreeQuestionsParser thread, so
 * that parsing and the database sync run off the callback's thread. The Gson instance and the
 * service come from the caller and are shared with the parser.
 */
package com.tornevel.eagle.service;

import com.tornevel.eagle.net.DefaultResponseCallback;
import com.google.gson.Gson;

class FreeQuestionsCallback extends DefaultResponseCallback {
    /**
     * Read by FreeQuestionsParser to reach the service when it opens FreeQuestionDao.
     */
    final PretreatmentService service;
    private final Gson gson;

    FreeQuestionsCallback(PretreatmentService service, Gson gson) {
        this.service = service;
        this.gson = gson;
    }

    @Override
    public void handleSuccessData(String resp) {
        // 异步解析免费试题，并保存
        new FreeQuestionsParser(this, gson, resp).start();
    }
}
