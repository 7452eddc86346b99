/*
 * Toggles an EventTop's description on each click and sets the arrow to match: up while the
 * description shows, down while it is hidden.
 */
package com.tornevel.eagle.widget;

import android.view.View;

import com.tornevel.eagle.R;

class ExpandToggleListener implements View.OnClickListener {

	final EventTop top;

	ExpandToggleListener(EventTop _top) {
		this.top = _top;
	}

	@Override
	public void onClick(View v) {
		// Only GONE counts as hidden; a VISIBLE or INVISIBLE description is set to GONE.
		if (top.descView.getVisibility() == View.GONE) {
			top.descView.setVisibility(View.VISIBLE);
			top.arrowView.setImageResource(R.drawable.arrow_up);
		} else {
			top.descView.setVisibility(View.GONE);
			top.arrowView.setImageResource(R.drawable.arrow_down);
		}

	}
}
