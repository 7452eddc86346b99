/*
 * Share button of the level-complete dialog: it reports a control event and opens
 * NewSingSnsActivity with "level" set to "2", using request code 0. It does not cancel
 * alertDialog, so the dialog stays open behind the share screen.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.content.Intent;
import android.view.View;

import com.tornevel.eagle.util.LogUtils;

class ShareLevelListener implements android.view.View.OnClickListener {

	final NewQuestionsDialogHandler handler;
	    ShareLevelListener(NewQuestionsDialogHandler newquestionsdialoghandler)
	    {
	        super();
	        handler = newquestionsdialoghandler;

	    }
	    
	  

		@Override
		public void onClick(View v) {
			LogUtils.reportControl(handler.activity, "klj271xsdd2gtg-02share");
			Intent intent = new Intent();
	    	intent.putExtra("level", "2");
			intent.setClass(handler.activity, NewSingSnsActivity.class);
		    handler.activity.startActivityForResult(intent, 0);
		   
		}
}
