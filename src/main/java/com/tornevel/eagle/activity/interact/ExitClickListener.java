/*
 * Button listener for the dialog shown when the response has no question id; a click finishes
 * EveryQuestionsActivity through the callback's outer field.
 */
package com.tornevel.eagle.activity.interact;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

class ExitClickListener implements OnClickListener{
	final EveryQuestionsCallback2 outer;

	ExitClickListener(EveryQuestionsCallback2 everyQuestionsCallback2){
		this.outer=everyQuestionsCallback2;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		outer.outer.finish();			
	}

}
