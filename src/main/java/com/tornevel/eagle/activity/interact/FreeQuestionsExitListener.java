/*
 * Exit dialog handler that stores 1 under "shifoutijiao" before finishing the activity; both
 * upload callbacks reset that key to 0 on a successful reply.
 */
package com.tornevel.eagle.activity.interact;

import android.content.DialogInterface;

import com.tornevel.eagle.common.PreferenceUtil;

//退出
class FreeQuestionsExitListener implements DialogInterface.OnClickListener {
	final FreeQuestionsActivity activity;

	FreeQuestionsExitListener(final FreeQuestionsActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int i) {

		PreferenceUtil.putInt("shifoutijiao", 1);
		activity.finish();
	}
}
