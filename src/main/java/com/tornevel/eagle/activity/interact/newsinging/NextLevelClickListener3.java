/*
 * Closes the result dialog, then either restarts Rock at the following level or calls
 * openNextLevel, depending on whether resultMessage is "next".
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.content.Intent;
import android.view.View;

import com.tornevel.eagle.common.PreferenceUtil;

class NextLevelClickListener3 implements View.OnClickListener {
    final ResultDialogHandler2 owner;

    NextLevelClickListener3(ResultDialogHandler2 outer) {
        this.owner = outer;
    }

    @Override
    public void onClick(View v)
    {
        this.owner.owner.alertDialog.cancel();
        Intent intents = new Intent();
        if (this.owner.owner.resultMessage.equals("next")) {
            // Storing levelIndex + 1 before relaunching makes the new Rock start one level on, for
            // example 3 becomes 4; the score is carried in "jifen".
            PreferenceUtil.putInt("newlevelgame", this.owner.owner.levelIndex + 1);
            intents.putExtra("jifen", this.owner.owner.score);
            intents.setClass(this.owner.owner, Rock.class);
            this.owner.owner.startActivity(intents);
            this.owner.owner.finish();
        } else {
            this.owner.owner.openNextLevel();
        }
    }
}
