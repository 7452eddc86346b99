/*
 * Makes a click on the given view behave like pressing Back on the picture screen.
 */
package com.tornevel.base.activity.other;

import android.view.View;

/**
 * 点击返回按钮事件监听器
 */
class BackClickListener implements View.OnClickListener {
	final PicActivity activity;

	BackClickListener(PicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		activity.onBackPressed();
	}
}
