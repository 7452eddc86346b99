/*
 * Callback for the free-question download: it creates the StoneActivity loading dialog once and
 * shows it unless the activity is finishing, then hands the body to a QuestionListParseThread,
 * whose handler message later cancels the dialog.
 */
package com.tornevel.eagle.activity.interact;

import com.tornevel.eagle.activity.NetBaseActivity;
import com.tornevel.eagle.dialog.LoadingDialog;
import com.tornevel.eagle.net.BaseActivityCallback;
import com.google.gson.Gson;

class StoneLoadCallback extends BaseActivityCallback {

	private final long lastUpdate;
	private final Gson gson;
	final StoneActivity outer;

	StoneLoadCallback(StoneActivity stoneActivity, NetBaseActivity activity,
			long lastUpdateTime, Gson gson) {
		super(activity);
		outer = stoneActivity;
		lastUpdate = lastUpdateTime;
		this.gson = gson;
	}

	@Override
	public void onShowLoading() {
		if (outer.loadingDialog2 == null) {
			// A lastUpdate of zero selects the first message text, the other value the second.
			String string = (lastUpdate == 0) ? ""
					: "";
			outer.loadingDialog2 = new LoadingDialog(outer, "",
					string);
		}
		if (outer != null && !outer.isFinishing()) {
			outer.loadingDialog2.show();
		}
	}

	@Override
	public void onSuccess(String json) {
		new QuestionListParseThread(this, gson, json).start();
	}

	/**
	 * The empty body replaces the base class's finish handling, leaving the dialog to
	 * StoneHandler.
	 */
	@Override
	public void onFinish() {
	}

}
