/*
 * Handler bound to a LocalMusicPlayer that hands every message to the base Handler.handleMessage,
 * which takes no action.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.os.Handler;
import android.os.Message;

class PassThroughHandler extends Handler {
    final LocalMusicPlayer owner;

    PassThroughHandler(LocalMusicPlayer outer) {
        this.owner = outer;
    }

    @Override
    public void handleMessage(Message msg)
    {
        super.handleMessage(msg);
    }
}
