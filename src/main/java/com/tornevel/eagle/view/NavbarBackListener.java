/*
 * Routes a navbar tap to onBackPressed on the navbar's context, which must be an Activity or the
 * cast throws.
 */
package com.tornevel.eagle.view;

import android.app.Activity;
import android.view.View;

class NavbarBackListener implements View.OnClickListener {
	final CommonTopNavbar navbar;

	NavbarBackListener(CommonTopNavbar navbar) {
		this.navbar = navbar;
	}

	@Override
	public void onClick(View arg0) {
		((Activity) navbar.getContext()).onBackPressed();
	}

}
