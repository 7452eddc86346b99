/*
 * Handles the delete tab by opening a confirm dialog whose title and message come from string
 * resources. The positive button gets an ExitConfirmListener and the negative a CancelListener,
 * each constructed with this listener.
 */
package com.tornevel.base.activity.other;

import android.app.AlertDialog;
import android.view.View;

import com.tornevel.eagle.R;

class DeleteConfirmListener implements View.OnClickListener {
	final AchievementMenuActivity activity;

	DeleteConfirmListener(AchievementMenuActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		new AlertDialog.Builder(activity)
				.setTitle(
						activity.getResources().getString(
								R.string.confirmDeleteTitle))
				.setMessage(
						activity.getResources().getString(
								R.string.confirmDeleteContent))
				.setPositiveButton(R.string.confirmBtnValue,
						new ExitConfirmListener(this))
				.setNegativeButton(R.string.cancelBtnValue,
						new CancelListener(this)).create().show();
	}
}
