package com.tornevel.eagle.view;

import android.view.View;

/**
 * 播放条本身的点击：只消费掉点击，不让它落到下面的列表上
 */
class ContainerClickListener implements View.OnClickListener {
	final AudioControlBar bar;

	ContainerClickListener(AudioControlBar bar) {
		this.bar = bar;
	}

	@Override
	public void onClick(View v) {
	}
}
