/*
 * Close-button click handler: reports a fixed control code through LogUtils with the application
 * context, then finishes the InfoZan screen.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.view.View;

import com.tornevel.eagle.util.LogUtils;

class InfoZanCloseListener implements View.OnClickListener {

	final InfoZan infoZan;

	InfoZanCloseListener(InfoZan infoZan) {
		this.infoZan = infoZan;
	}

	@Override
	public void onClick(View v) {
		LogUtils.reportControl(infoZan.getApplicationContext(), "klj241xsdjyz-01bk");
		infoZan.finish();
	}

}
