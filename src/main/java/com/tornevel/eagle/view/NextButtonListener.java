package com.tornevel.eagle.view;

import android.view.View;

/**
 * 下一首：跳过标题行
 */
class NextButtonListener implements View.OnClickListener {
	final AudioControlBar bar;

	NextButtonListener(AudioControlBar bar) {
		this.bar = bar;
	}

	@Override
	public void onClick(View v) {
		if (bar.learnList == null) {
			return;
		}
		int index = bar.position + 1;
		while (index < bar.learnList.size() && bar.learnList.get(index).isTitle) {
			index++;
		}
		if (index < bar.learnList.size()) {
			bar.selectItem(index);
		}
	}
}
