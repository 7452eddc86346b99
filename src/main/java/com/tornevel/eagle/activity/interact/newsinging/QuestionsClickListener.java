/*
 * Cancels a running countdown, opens NewhudongQuestionsActivity carrying the activity's score, and
 * finishes the current activity so it is not kept on the back stack.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.content.Intent;
import android.view.View;

class QuestionsClickListener implements View.OnClickListener {
	final NewleveActivity2 activity;
	QuestionsClickListener( NewleveActivity2 activity) {this.activity=activity;}
	@Override
	public void onClick(View v) {
    	if(activity.timerRunning){
          	activity.timer.cancel();
    	}  	
		Intent it=new Intent();
    	// The score travels under the key jifen, which the receiving activity has to read.
    	it.putExtra("jifen", activity.score);
		it.setClass(activity, NewhudongQuestionsActivity.class);			
		activity.startActivity(it);
		activity.finish();
	}  
}
