/*
 * Click handler for one interact row: it logs a control event tagged with the program id through
 * the adapter's context, then opens the program through InteractNavigator.
 */
package com.tornevel.eagle.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.tornevel.eagle.advert.InteractNavigator;
import com.tornevel.eagle.model.InteractBean;
import com.tornevel.eagle.util.LogUtils;

/**
 * 互动列表item点击
 */
class InteractItemClickListener implements OnClickListener {

	final InteractFirstAdapter adapter;

	private final InteractBean bean;

	InteractItemClickListener(InteractFirstAdapter adapter, InteractBean bean) {
		this.adapter = adapter;
		this.bean = bean;
	}

	@Override
	public void onClick(View arg0) {
		LogUtils.reportControl(adapter.context, "klj-28-HP-1-list-t-PopularInteractive-"+bean.programId);
		InteractNavigator.launchInteract(adapter.context, bean);
	}
}
