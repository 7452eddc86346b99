/*
 * Runnable that plays the activity's musicPath through audioHelper.playUrl, reading musicPath when
 * it runs rather than when it is created.
 */
package com.tornevel.eagle.activity.interact.newsinging;

class SingingPlayRunnable implements Runnable {

    final NewSingingEveryActivity activity;

    SingingPlayRunnable(NewSingingEveryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.audioHelper.playUrl(activity.musicPath);
    }
}
