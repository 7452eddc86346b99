/*
 * Passes a click on to the host activity's back handling; the navbar's context must be an
 * Activity, or the cast throws ClassCastException.
 */
package com.tornevel.base.view;

import android.app.Activity;
import android.view.View;

/**
 * 左上角返回按钮点击监听器
 */
class BackClickListener implements View.OnClickListener {
	final CommonTopNavbar navbar;

	BackClickListener(CommonTopNavbar navbar) {
		this.navbar = navbar;
	}

	@Override
	public void onClick(View v) {

		((Activity) navbar.getContext()).onBackPressed();

	}

}
