package com.tornevel.eagle.view;

import android.view.View;

/**
 * 上一首：跳过标题行
 */
class PreButtonListener implements View.OnClickListener {
	final AudioControlBar bar;

	PreButtonListener(AudioControlBar bar) {
		this.bar = bar;
	}

	@Override
	public void onClick(View v) {
		if (bar.learnList == null) {
			return;
		}
		int index = bar.position - 1;
		while (index >= 0 && bar.learnList.get(index).isTitle) {
			index--;
		}
		if (index >= 0) {
			bar.selectItem(index);
		}
	}
}
