/*
 * Handler holding a MusicPlayer that adds no behaviour; every message falls through to the base
 * Handler handling.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.os.Handler;
import android.os.Message;

class PlayerHandler extends Handler {
	final MusicPlayer player;
	PlayerHandler(MusicPlayer player){super();this.player=player;}
	public void handleMessage(Message msg) {         
        super.handleMessage(msg);          
    }
}
