/*
 * Dialog button listener whose only action is to dismiss the dialog.
 */
package com.tornevel.eagle.util;

import android.content.DialogInterface;

class DismissClickListener2 implements DialogInterface.OnClickListener {
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
