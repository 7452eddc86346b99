/*
 * Hands the raw reply body, with the key and message code fixed at construction, to a newly
 * started DailyQuizParseThread, so parsing runs on that thread rather than the callback's.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import com.tornevel.eagle.net.HttpCallback;

/**
 * Reply to NewleveActivity's level quiz request: the quiz is stored on a worker thread
 * (DailyQuizParseThread), which then sets the level's flag and sends the level's message.
 */
class LevelQuizCallback extends HttpCallback {
    final NewleveActivity activity;
    private final String key;
    private final String messageWhat;

    LevelQuizCallback(NewleveActivity activity, String key, String messageWhat) {
        this.activity = activity;
        this.key = key;
        this.messageWhat = messageWhat;
    }

    @Override
    public void onSuccess(String response) {
        new DailyQuizParseThread(this, response, key, messageWhat).start();
    }

    @Override
    public void onFailure(String errorMessage) {
        // The base failure handling runs first, then the error text is shown through
        // NewleveActivity.show.
        super.onFailure(errorMessage);
        activity.show(errorMessage);
    }
}
