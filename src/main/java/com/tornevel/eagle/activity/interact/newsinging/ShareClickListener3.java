/*
 * Share button on the final-level dialog: it logs a control event, then starts NewSingSnsActivity
 * with "level" set to "1" for a result under request code 0, leaving the dialog open and Rock
 * running.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.content.Intent;
import android.view.View;

import com.tornevel.eagle.util.LogUtils;

class ShareClickListener3 implements View.OnClickListener {
    final ResultDialogHandler2 owner;

    ShareClickListener3(ResultDialogHandler2 outer) {
        this.owner = outer;
    }

    @Override
    public void onClick(View v)
    {
        LogUtils.reportControl(this.owner.owner, "klj271xsdd1gtg-01next");

        Intent intenta = new Intent();
        intenta.putExtra("level", "1");
        intenta.setClass(this.owner.owner, NewSingSnsActivity.class);
        this.owner.owner.startActivityForResult(intenta, 0);
    }
}
