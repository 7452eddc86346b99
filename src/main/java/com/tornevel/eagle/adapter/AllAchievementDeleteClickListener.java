/*
 * Deletes a record in two steps. The popup's Delete button closes the popup and opens a
 * confirmation dialog, and the same object handles that dialog's positive button, which closes it
 * and calls deleteAchievement. Cancel has no listener, so it only dismisses the dialog.
 */
package com.tornevel.eagle.adapter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.tornevel.eagle.R;

/**
 * 菜单里的“删除”：确认后删除选中的记录
 */
class AllAchievementDeleteClickListener implements View.OnClickListener, DialogInterface.OnClickListener {
	final AllAchievementAdapter adapter;

	AllAchievementDeleteClickListener(AllAchievementAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		adapter.dialog.cancel();
		new AlertDialog.Builder(adapter.context).setMessage(adapter.context.getResources().getString(R.string.record_delete_tip))
				.setPositiveButton(R.string.sure, this).setNegativeButton(R.string.cancel, null).create().show();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// selectedBean must still be the chosen record here, because deleteAchievement reads it.
		dialog.cancel();
		adapter.deleteAchievement();
	}
}
