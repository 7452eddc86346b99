/*
 * Next-level button of the completion dialog: it closes the dialog, then acts on resultTag. For
 * "next" it reports a control event and relaunches NewQuestionsActivity with "newlevelgame" set to
 * the next index. For any other value it calls the activity's goToNextLevel.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.content.Intent;
import android.view.View;

import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.util.LogUtils;

class NextLevelListener implements android.view.View.OnClickListener {

	final NewQuestionsDialogHandler handler;
	  
     NextLevelListener(NewQuestionsDialogHandler newquestionsdialoghandler)
    {
        super();
        handler = newquestionsdialoghandler;
    }
    
	@Override
	public void onClick(View v) {
		handler.activity.alertDialog.cancel();
		 Intent intent = new Intent();
		 // resultTag must not be null here; questionIndex 9, for example, stores 10 below.
		 if(handler.activity.resultTag.equals("next")) {
			 LogUtils.reportControl(handler.activity, "klj271xsdd2gtg-01next");
			 PreferenceUtil.putInt("newlevelgame", handler.activity.questionIndex+1);
			 intent.putExtra("jifen", handler.activity.score);
	         intent.setClass(handler.activity, NewQuestionsActivity.class);    
	         handler.activity.startActivity(intent);
	         handler.activity.finish();
		 }else {
			 handler.activity.goToNextLevel();
		 }
	}

}
