/*
 * Shows LevelItemView's message dialog when a slot below the stored progress, one already passed,
 * is tapped.
 */
package com.tornevel.eagle.view;

import android.view.View;

class LevelLockedClickListener implements View.OnClickListener {
	final LevelItemView levelItem;

	LevelLockedClickListener(LevelItemView levelItem) {
		this.levelItem = levelItem;
	}

	@Override
	public void onClick(View arg0) {
		levelItem.showMessageDialog("您已经闯过此关！");
	}
}
