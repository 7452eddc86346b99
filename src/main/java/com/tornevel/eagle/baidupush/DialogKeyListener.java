/*
 * Sends every key event that the notification dialog receives to
 * CustomActivity.exitToMainIfNeeded.
 */
package com.tornevel.eagle.baidupush;

import android.content.DialogInterface;
import android.view.KeyEvent;

class DialogKeyListener implements DialogInterface.OnKeyListener {
	
	final CustomActivity activity;
	
	DialogKeyListener(CustomActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		activity.exitToMainIfNeeded();
		
		// Returning false lets the dialog go on handling the key as usual.
		return false;
	}
	
}
