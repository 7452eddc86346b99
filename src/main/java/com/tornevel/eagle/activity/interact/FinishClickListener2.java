/*
 * Dialog button listener that finishes the activity held by the EveryQuestionsCallback it was
 * built with, reached through that callback's activity field.
 */
package com.tornevel.eagle.activity.interact;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

class FinishClickListener2 implements OnClickListener {
	final EveryQuestionsCallback outer;

	FinishClickListener2(EveryQuestionsCallback everyQuestionsCallback) {
		this.outer = everyQuestionsCallback;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		outer.activity.finish();
	}

}
