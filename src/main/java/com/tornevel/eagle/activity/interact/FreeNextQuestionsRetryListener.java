/*
 * Dialog button that sends the result again by calling the activity's submitResult. It keeps no
 * state of its own.
 */
package com.tornevel.eagle.activity.interact;

import android.content.DialogInterface;

/**
 * 重新提交
 */
class FreeNextQuestionsRetryListener implements DialogInterface.OnClickListener{
	final FreeNextQuestionsActivity activity;
	
	FreeNextQuestionsRetryListener( FreeNextQuestionsActivity activity ) {
		this.activity = activity;
	}
	
	@Override
	public void onClick( DialogInterface dialog, int which ) {
		activity.submitResult();
	}
}
