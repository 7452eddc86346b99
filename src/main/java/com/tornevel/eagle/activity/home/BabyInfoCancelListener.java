package com.tornevel.eagle.activity.home;

import android.content.DialogInterface;

/**
 * Any button routed here calls submitBabyInfo. The button index is ignored.
 */
class BabyInfoCancelListener implements DialogInterface.OnClickListener {

    final BabyInfoActivity activity;
    BabyInfoCancelListener(BabyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.submitBabyInfo();
    }
}
