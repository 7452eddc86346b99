package com.tornevel.eagle.activity.interact.newsinging;

public interface PlayIndexListener {

	/**
	 * 播放索引变化时回调
	 * @param newIndex 新的索引
	 */
	void onIndexChanged(int newIndex);
}
