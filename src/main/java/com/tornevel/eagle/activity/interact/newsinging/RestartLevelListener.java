/*
 * Restart button of the answer-result dialog. It applies the same progress bookkeeping as
 * CloseQuestionListener, then replaces the activity with NewleveActivity, carrying score as
 * "jifen" and "guankashu" set to "1".
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.content.Intent;
import android.view.View;

import com.tornevel.eagle.common.PreferenceUtil;

class RestartLevelListener implements android.view.View.OnClickListener {

	final NewQuestionsDialogHandler handler;
	
	  RestartLevelListener(NewQuestionsDialogHandler newquestionsdialoghandler)
	    {
	      super();
	      handler = newquestionsdialoghandler;
	    }

	@Override
	public void onClick(View v) {
		handler.activity.alertDialog.cancel();
		Intent intent = new Intent();
		 //关闭窗户后,记录当前的嘟币数量
        intent.putExtra("jifen", handler.activity.score);
		if(handler.activity.isCorrect) {
    		// Finishing index 9 correctly adds one to the stored "everymusic" count and sets
    		// "quesjilu" and "newlevelgame" to 10. A correct answer at any other index only resets
    		// "newlevelgame" to 0.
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
		   // A wrong answer stores the previous index in "quesjilu" (a failure at index 6 stores
		   // 5) and resets "newlevelgame" to 0.
		   PreferenceUtil.putInt("quesjilu",handler.activity.questionIndex-1); //记录
		   intent.putExtra("guankashu", "1");
           PreferenceUtil.putInt("newlevelgame", 0);
		}
		intent.setClass(handler.activity, NewleveActivity.class);    
        handler.activity.startActivity(intent);
        handler.activity.finish();
		
	}

}
