package com.tornevel.eagle.activity.interact.newsinging;

import android.content.Intent;
import android.view.View;

import com.tornevel.eagle.common.Prefs;

class ResultDialogNextListener implements View.OnClickListener {

    final NewQuestionsHandler handler;

    ResultDialogNextListener(NewQuestionsHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        handler.activity.resultDialog.cancel();
        Intent nextIntent = new Intent();
        nextIntent.putExtra("jifen", handler.activity.totalCredit);
        if (handler.activity.nextAction.equals("next")) {
            Prefs.putInt("newlevelgame",
                    handler.activity.level + 1);
            nextIntent.putExtra("jifen", handler.activity.totalCredit);
            nextIntent.setClass(handler.activity, NewQuestionsActivity.class);
            handler.activity.startActivity(nextIntent);
            handler.activity.finish();
        } else {
            handler.activity.finish();
        }
    }
}
