/*
 * Listener for HelperDialog's close image: it only dismisses the fragment and does not finish the
 * task.
 */
package com.tornevel.eagle.dialog;

import android.view.View;
import android.view.View.OnClickListener;

class HelperCloseClickListener implements OnClickListener {
	final HelperDialog dialog;

	HelperCloseClickListener(HelperDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}
}
