/*
 * Timer callback that posts message 0 to the pager's handler, so the page change runs on that
 * handler's thread.
 */
package com.tornevel.eagle.widget;

import java.util.TimerTask;

class AutoScrollTask extends TimerTask {

	final View3Pagers pagers;

	AutoScrollTask(View3Pagers _pagers) {
		this.pagers = _pagers;
	}

	@Override
	public void run() {
		pagers.autoScrollHandler.sendEmptyMessage(0);
	}

}
