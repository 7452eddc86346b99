/*
 * Button listener for the answer dialog opened by ConfirmAnswerClickListener; a click follows two
 * outer links up to EveryQuestionsActivity and finishes it.
 */
package com.tornevel.eagle.activity.interact;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

class FinishDialogClickListener implements OnClickListener{
	final ConfirmAnswerClickListener outer;

	FinishDialogClickListener(ConfirmAnswerClickListener confirmAnswerClickListener){
		this.outer=confirmAnswerClickListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		outer.outer.outer.finish();					
	}

}
