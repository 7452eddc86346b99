/*
 * Runnable whose run simply calls updateProgress on the owning LocalMusicPlayer.
 */
package com.tornevel.eagle.activity.interact.newsinging;

class ReloadRunnable
    implements Runnable
{
    final LocalMusicPlayer owner;

    ReloadRunnable(LocalMusicPlayer outer) {
        this.owner = outer;
    }

    @Override
    public void run() {
        this.owner.updateProgress();
    }
}
