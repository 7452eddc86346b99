/*
 * Settings button that closes the SettingDialog and opens an AlertDialog with a single EditText;
 * the positive button hands that field to UrlInputConfirmListener, and the negative button has no
 * listener, so it only closes the dialog.
 */
package com.tornevel.eagle.activity.interact;

import android.app.AlertDialog;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;

class UrlInputDialogOpener implements OnClickListener {
	final SettingDialog dialog;

	UrlInputDialogOpener(SettingDialog waitDialog) {
		this.dialog = waitDialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		final EditText urlInput = new EditText(dialog.getContext());
		new AlertDialog.Builder(dialog.getContext())
				.setTitle("")
				.setIcon(android.R.drawable.ic_dialog_info)
				.setView(urlInput)

				.setPositiveButton("",
						new UrlInputConfirmListener(this, urlInput))
				.setNegativeButton("", null).show();

	}
}
