/*
 * When run, plays activity.musicPath through audioHelper, reading the path at that moment rather
 * than at construction.
 */
package com.tornevel.eagle.activity.interact.newsinging;

class PlayMusicRunnable implements Runnable {
    final NewSingingEveryActivity activity;

    PlayMusicRunnable(NewSingingEveryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.audioHelper.playUrl(activity.musicPath);
    }
}
