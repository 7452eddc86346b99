/*
 * Quiz controller bound to a TingjianlaActivity; it forwards each finished question's id, result
 * and text to that activity's finishQuestionFor.
 */
package com.obsario.program;

import android.content.Context;
import android.view.ViewGroup;

import com.obsario.module.tjl.activity.TingjianlaActivity;

public class AdvertisementPanel extends QuizController {
    final TingjianlaActivity activity;

    public AdvertisementPanel(TingjianlaActivity activity, Context context, ViewGroup root) {
        super(context, root);
        this.activity = activity;
    }

    @Override
    protected void finishQuestion(String questionId, boolean result, String text) {
        TingjianlaActivity.finishQuestionFor(activity, questionId, result, text);
    }
}
