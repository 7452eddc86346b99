/*
 * Finishes the QuestionsActivity on any key event in the dialog, for both press and release. It
 * returns false so the event is not consumed.
 */
package com.tornevel.eagle.activity.interact;

import android.content.DialogInterface;
import android.view.KeyEvent;

class FinishOnKeyListenerB implements DialogInterface.OnKeyListener {
	final QuestionsActivity activity;
	FinishOnKeyListenerB(QuestionsActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		activity.finish();
		return false;
	}
}
