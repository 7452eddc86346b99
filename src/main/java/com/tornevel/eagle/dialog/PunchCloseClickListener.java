/*
 * Listener for PunchCardDialog's close image: it only dismisses the fragment, in either the punch
 * or the result state.
 */
package com.tornevel.eagle.dialog;

import android.view.View;
import android.view.View.OnClickListener;

class PunchCloseClickListener implements OnClickListener {
	final PunchCardDialog dialog;

	PunchCloseClickListener(PunchCardDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}
}
