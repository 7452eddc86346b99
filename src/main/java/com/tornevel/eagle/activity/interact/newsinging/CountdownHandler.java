/*
 * Handles message 0 by building the activity's RoomCountdown from startTimeMillis with a 1000 ms
 * tick and starting it. timerRunning is set only after start succeeds, and the click listeners
 * check that flag before they cancel.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.os.Handler;
import android.os.Message;

class CountdownHandler extends Handler{
	final NewleveActivity2 activity;
	CountdownHandler( NewleveActivity2 activity) {super(); this.activity=activity;}
	@Override
    public void handleMessage(Message msg) {
         switch(msg.what){
         case 0:
        	try {
				activity.timer=activity.new RoomCountdown(activity.startTimeMillis,1000);
				activity.timer.start();
				// If construction or start throws, this line is skipped, so the exit paths will
				// not call cancel on that timer.
				activity.timerRunning = true;
			} catch (Exception e) {			
				e.printStackTrace();
			}
        	break;			
         }
     }
}
