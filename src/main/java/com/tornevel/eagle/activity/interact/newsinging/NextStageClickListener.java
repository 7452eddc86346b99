/*
 * Handles the next-stage button of the success dialog. After closing the dialog, it either
 * restarts Rock with the score and stores questionCount plus one in newlevelgame, or, when
 * nextAction is anything other than "next", calls advanceMusic on Rock.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.content.Intent;
import android.view.View;

import com.tornevel.eagle.common.Prefs;

/**
 * 成功对话框点击下一阶段
 * 
 *
 */
class NextStageClickListener implements View.OnClickListener {
    final ResultDialogHandler handler;
    NextStageClickListener(ResultDialogHandler resultdialoghandler) {
        handler = resultdialoghandler;
    }

    @Override
    public void onClick(View view) {
        this.handler.activity.dialog.cancel();
        Intent intent=new Intent();
        if(this.handler.activity.nextAction.equals("next")){
            Prefs.putInt("newlevelgame", handler.activity.questionCount + 1);
            intent.putExtra("jifen", this.handler.activity.score);
            intent.setClass(handler.activity, Rock.class);
            this.handler.activity.startActivity(intent);
            this.handler.activity.finish();
        } else{
            this.handler.activity.advanceMusic();
        }
    }
}
