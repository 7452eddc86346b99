/*
 * Handler for a SingingController that reads the player's current position and duration on each
 * message. mediaPlayer is dereferenced, so a message must only arrive while the player exists.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.os.Handler;
import android.os.Message;

class PositionHandler extends Handler {
	final SingingController player;
	PositionHandler(SingingController player){
		super();
		this.player=player;
	}
	@Override
	public void handleMessage(Message msg) { 
			  int position = player.mediaPlayer.getCurrentPosition(); 
			  int duration = player.mediaPlayer.getDuration(); 
	}  
}
