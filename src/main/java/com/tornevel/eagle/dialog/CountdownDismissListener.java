/*
 * Cancels the countdown timer whenever the dialog is dismissed, by the timer finishing or
 * otherwise, so that onTick stops updating a closed dialog.
 */
package com.tornevel.eagle.dialog;

import android.content.DialogInterface;

class CountdownDismissListener implements DialogInterface.OnDismissListener {
	final CountdownDialog dialog;
	private final CountdownDialog.TickTimer timer;

	CountdownDismissListener(CountdownDialog dialog, CountdownDialog.TickTimer timer) {
		this.dialog = dialog;
		this.timer = timer;
	}

	@Override public void onDismiss(DialogInterface dialog) {
		if (timer != null) {
			timer.cancel();
		}
	}
}
