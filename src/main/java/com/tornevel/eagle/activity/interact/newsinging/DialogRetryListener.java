/*
 * Runs the same steps as DialogRestartListener: it closes alertDialog, passes the score as
 * "jifen", and launches NewleveActivity before finishing the Rock activity. "guankashu" is "1"
 * only for a true lastResult at levelIndex 5, where the stored "everymusic" count is raised and
 * "quesjilu" is cleared. All paths set "newlevelgame" to 0. In ResultDialogHandler2 the button
 * carrying this listener is left invisible.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.content.Intent;
import android.view.View;

import com.tornevel.eagle.common.PreferenceUtil;

class DialogRetryListener implements View.OnClickListener {
    final ResultDialogHandler2 owner;

    DialogRetryListener(ResultDialogHandler2 outer) {
        this.owner = outer;
    }

    @Override
    public void onClick(View v)
    {
        this.owner.owner.alertDialog.cancel();
        Intent intent = new Intent();
        intent.putExtra("jifen", this.owner.owner.score);
        int geshu;
        if (this.owner.owner.lastResult) {
            if (this.owner.owner.levelIndex == 5) {
                intent.putExtra("guankashu", "1");
                // everymusic is read and written back as text, for example "0" becomes "1".
                geshu = Integer.parseInt(PreferenceUtil.getString2("everymusic"));
                geshu++;
                PreferenceUtil.putString("everymusic", new StringBuilder(String.valueOf(geshu)).toString());

                PreferenceUtil.putInt("quesjilu", 0);
                PreferenceUtil.putInt("newlevelgame", 0);
            }
            else {
                intent.putExtra("guankashu", "0");
                PreferenceUtil.putInt("newlevelgame", 0);
            }

        } else {
            intent.putExtra("guankashu", "0");
            PreferenceUtil.putInt("newlevelgame", 0);
        }

        intent.setClass(this.owner.owner, NewleveActivity.class);
        this.owner.owner.startActivity(intent);
        this.owner.owner.finish();
    }
}
