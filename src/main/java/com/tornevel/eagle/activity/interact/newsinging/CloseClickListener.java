/*
 * Click listener that closes the InfoZan screen it was given by calling finish on it.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.view.View;

class CloseClickListener implements View.OnClickListener {

    CloseClickListener(InfoZan infozan) {
        zan = infozan;
    }

    @Override
    public void onClick(View view) {
        zan.finish();
    }

    final InfoZan zan;
}
