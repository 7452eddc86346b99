/*
 * Handler for QuestionListParseThread's results: message 1 opens FreeLevelslistActivity, message 2
 * shows a message, and after any message the loading dialog is cancelled if showing.
 */
package com.tornevel.eagle.activity.interact;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

class StoneHandler extends Handler {
	final StoneActivity outer;

	StoneHandler(StoneActivity stoneActivity) {
		this.outer = stoneActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			Intent intent = new Intent();
			intent.setClass(outer, FreeLevelslistActivity.class);
			outer.startActivity(intent);
			break;
		case 2:
			outer.onMessage("");
			break;
		}
		if (outer.loadingDialog2 != null && outer.loadingDialog2.isShowing()) {
			outer.loadingDialog2.cancel();
		}
	}

}
