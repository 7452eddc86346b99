/*
 * Next-song button handler that clears Rock's running flag first, so the done call that follows,
 * with false and "next", sees it as false.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.view.View;

/**
 * 唱歌界面点击下一首
 * 
 *
 */
class StartNextClickListener implements View.OnClickListener {

    StartNextClickListener(Rock rock) {
        this.activity = rock;
    }

    @Override
    public void onClick(View view) {
        this.activity.running = false;
        this.activity.done(false, "", "next");
    }

    final Rock activity;
}
