/*
 * Continue button of the wrong-answer dialog built by NewQuestionsDialogHandler: it closes that
 * dialog first and then calls the activity's useCreditCard.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.view.View;

 class ContinueLevelListener implements android.view.View.OnClickListener {

	final NewQuestionsDialogHandler handler;

    ContinueLevelListener(NewQuestionsDialogHandler newquestionsdialoghandler)
    {
      super();
      handler = newquestionsdialoghandler;
    }


   @Override
	public void onClick(View v) {
		handler.activity.alertDialog.cancel();
		handler.activity.useCreditCard();
		
	}


}
