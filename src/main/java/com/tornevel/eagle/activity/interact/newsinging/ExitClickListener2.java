/*
 * Cancels the countdown only when timerRunning says one was started, then finishes the activity
 * without opening anything else.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.view.View;

class ExitClickListener2 implements View.OnClickListener {
	final NewleveActivity2 activity;
	ExitClickListener2( NewleveActivity2 activity) {this.activity=activity;}
	@Override
	public void onClick(View v) {
    	if(activity.timerRunning){
          	activity.timer.cancel();
    	}
		activity.finish();
		
	}

}
