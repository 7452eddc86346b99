/*
 * Hands the captured InteractBean to InteractNavigator.launchInteract, using the adapter's
 * context.
 */
package com.tornevel.eagle.adapter;

import android.view.View;

import com.tornevel.eagle.advert.InteractNavigator;
import com.tornevel.eagle.model.InteractBean;

/**
 * 首页推荐互动的点击：进入该互动
 */
class InteractRecommendClickListener implements View.OnClickListener {
	/**
	 * The adapter is used only for its context.
	 */
	final InteractRecommendAdapter adapter;
	private final InteractBean bean;

	InteractRecommendClickListener(InteractRecommendAdapter adapter, InteractBean bean) {
		this.adapter = adapter;
		this.bean = bean;
	}

	@Override
	public void onClick(View v) {
		InteractNavigator.launchInteract(adapter.context, bean);
	}
}
