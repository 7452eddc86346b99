/*
 * Runs as the action of a dialog built by the shared dialog helper; finishing the activity drops
 * the unsaved address edits.
 */
package com.tornevel.eagle.activity.home;

import com.tornevel.eagle.util.DialogUtils;

/**
 * 放弃编辑: closes the address screen.
 */
class DiscardEditListener implements DialogUtils.Callback {

	final AddressActivity activity;

	DiscardEditListener(AddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAction() {
		activity.finish();
	}
}
