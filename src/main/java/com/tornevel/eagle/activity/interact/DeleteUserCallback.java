/*
 * Callback for the deleteUser request sent by DeleteUserClickListener; on success it dismisses the
 * owning UserDialog's dialog and then refreshes it.
 */
package com.tornevel.eagle.activity.interact;

import com.tornevel.eagle.view.DialogCallback;
import com.tornevel.eagle.net.BaseJsonCallback;

class DeleteUserCallback extends BaseJsonCallback {
	final DeleteUserClickListener outer;

	DeleteUserCallback(DeleteUserClickListener deleteUserClickListener,
			DialogCallback dialog) {
		super(dialog);
		this.outer = deleteUserClickListener;
	}

	@Override
	public void onSuccess(String json) {
		outer.outer.dialog.dismiss();
		outer.outer.dialog.refresh();
	}
}
