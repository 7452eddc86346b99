/*
 * Dialog button that leaves the screen after saving "shifoutijiao" as 1. The submit callbacks set
 * this key back to 0 only after a successful submit.
 */
package com.tornevel.eagle.activity.interact;

import android.content.DialogInterface;

import com.tornevel.eagle.common.Prefs;

/**
 * 退出
 */
class FreeNextQuestionsExitListener implements DialogInterface.OnClickListener{
	final FreeNextQuestionsActivity activity;
	
	FreeNextQuestionsExitListener( FreeNextQuestionsActivity activity ) {
		this.activity = activity;
	}
	
	@Override
	public void onClick( DialogInterface dialog, int which ) {
		Prefs.putInt( "shifoutijiao", 1 );
		activity.finish();
	}
}
