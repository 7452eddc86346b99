/*
 * Handler holding a SingingController that adds no behaviour of its own; every message goes to the
 * base Handler handling.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.os.Handler;
import android.os.Message;

class IdleHandler extends Handler {
	final SingingController player;
	IdleHandler(SingingController player){super();this.player=player;}
    public void handleMessage(Message msg) {         
        super.handleMessage(msg);          
    }
}
