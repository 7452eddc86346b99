/*
 * Dispatches main-thread messages to the quiz screen: code 0 loads the next question, code 1
 * finishes the screen, and any other code is ignored.
 */
package com.tornevel.eagle.activity.interact;

import android.os.Handler;
import android.os.Message;

class EveryQuestionsHandler extends Handler {
	final EveryQuestionsActivity activity;

	EveryQuestionsHandler(final EveryQuestionsActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			activity.loadQuestion();
			break;
		case 1:
			activity.finish();
			break;
		}
	}
}
