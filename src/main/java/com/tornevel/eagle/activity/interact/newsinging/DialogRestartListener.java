/*
 * Handles the restart choice on the result dialog: it closes alertDialog, opens NewleveActivity
 * with the score under "jifen", and finishes the Rock activity. The "guankashu" extra is "1" only
 * when lastResult is true and levelIndex is 5; that path also raises the stored "everymusic" count
 * and zeroes "quesjilu". Every path sets "newlevelgame" to 0.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.content.Intent;
import android.view.View;

import com.tornevel.eagle.common.PreferenceUtil;

class DialogRestartListener implements View.OnClickListener {
    final ResultDialogHandler2 owner;

    DialogRestartListener(ResultDialogHandler2 outer) {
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
                // The count is kept as a decimal string, so "2" becomes "3"; a value parseInt
                // cannot read throws NumberFormatException.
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
