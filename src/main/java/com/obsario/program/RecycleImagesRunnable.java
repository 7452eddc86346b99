/*
 * Runnable that restarts the frame animations on the activity's icon and hint images, passing each
 * image's current drawable to ViewUtils2.restartFrameAnimation.
 */
package com.obsario.program;

import com.obsario.module.tjl.activity.TingjianlaActivity;

public class RecycleImagesRunnable implements Runnable {

    final TingjianlaActivity tingjianlaActivity;

    public RecycleImagesRunnable(TingjianlaActivity tingjianlaActivity) {
        this.tingjianlaActivity = tingjianlaActivity;
    }

    @Override
    public void run() {
        ViewUtils2.restartFrameAnimation(TingjianlaActivity.getIconImage(tingjianlaActivity)
                .getDrawable());
        ViewUtils2.restartFrameAnimation(TingjianlaActivity.getHintImage(tingjianlaActivity)
                .getDrawable());
    }
}
