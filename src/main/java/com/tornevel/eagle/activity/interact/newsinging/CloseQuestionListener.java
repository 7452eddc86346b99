/*
 * Close button of the answer-result dialog: it dismisses the dialog and records level progress in
 * PreferenceUtil, depending on whether the last answer was correct and whether it was the last
 * question. It then replaces the activity with NewleveActivity, passing score as "jifen" and
 * "guankashu" as "1" on every path.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.content.Intent;
import android.view.View;

import com.tornevel.eagle.common.PreferenceUtil;

class CloseQuestionListener implements android.view.View.OnClickListener {

	final NewQuestionsDialogHandler handler;
	   
    CloseQuestionListener(NewQuestionsDialogHandler newquestionsdialoghandler)
    {
        super();
        handler = newquestionsdialoghandler;
    }
    
	@Override
	public void onClick(View view) {
		handler.activity.alertDialog.cancel();
		 Intent intent = new Intent();
         //关闭窗户后,记录当前的嘟币数量
         intent.putExtra("jifen", handler.activity.score);
	    	if(handler.activity.isCorrect) {
	    		// Index 9 is the last question this check handles. The stored "everymusic" count
	    		// goes up by one, e.g. "2" becomes "3", and both "quesjilu" and "newlevelgame" are
	    		// set to 10. parseInt throws if the stored string is not a number.
	    		if(handler.activity.questionIndex == 9) {
	    			intent.putExtra("guankashu", "1");
	    			 int number = Integer.parseInt(PreferenceUtil.getString2("everymusic"))+1;
	    			 PreferenceUtil.putString("everymusic", number+"");
	    			 PreferenceUtil.putInt("quesjilu", 10); //记录
		    		 PreferenceUtil.putInt("newlevelgame", 10);
	    		}else {
		    		intent.putExtra("guankashu", "1");
		    		 PreferenceUtil.putInt("newlevelgame", 0);
	    		}
	    		
	    	}else {
	              // On a wrong answer "quesjilu" becomes the previous index, e.g. a failure at
	              // index 4 stores 3, and a failure at index 0 stores -1.
	              PreferenceUtil.putInt("quesjilu",handler.activity.questionIndex-1); //记录
	              intent.putExtra("guankashu", "1");
	              PreferenceUtil.putInt("newlevelgame", 0);
	    		
	    		
	    	}
         intent.setClass(handler.activity, NewleveActivity.class);    
         handler.activity.startActivity(intent);
         handler.activity.finish();
	}

}
