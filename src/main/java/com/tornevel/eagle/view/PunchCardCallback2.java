package com.tornevel.eagle.view;

import android.view.View;

import com.tornevel.eagle.dialog.PunchCardDialog;
import com.tornevel.eagle.model.DailyPunchSubmitBean;

/* 打卡有效 回调*/
class PunchCardCallback2 extends com.b.a.b{
	final PunchCardCallback itemHolder;
	private final com.b.a.h loader;
	private final DailyPunchSubmitBean submitBean;

	PunchCardCallback2(PunchCardCallback itemHolder2, com.b.a.h loader,
			DailyPunchSubmitBean dailyPunchSubmitBean) {
		this.itemHolder = itemHolder2;
		this.loader = loader;
		this.submitBean = dailyPunchSubmitBean;
	}

	@Override
	public void a(com.b.a.a animation) {
		// The card's final state (hint hidden, result and done shown) is set before the dialog
		// opens over it.
		itemHolder.cardView.hintView.setVisibility(View.GONE);
		loader.a();
		itemHolder.cardView.resultView.setVisibility(View.VISIBLE);
		itemHolder.cardView.doneView.setVisibility(View.VISIBLE);
		PunchCardDialog dialog = PunchCardDialog.newInstance(submitBean, itemHolder.cardView.bean.no);
		// STYLE_NO_FRAME with theme 0 shows the dialog without a frame and keeps the default
		// theme.
		dialog.setStyle(android.app.DialogFragment.STYLE_NO_FRAME,0);
		// Each call adds a new fragment under the tag "dialog"; an earlier one is not replaced.
		dialog.show(itemHolder.cardView.activity.getFragmentManager(), "dialog");
	}
}
