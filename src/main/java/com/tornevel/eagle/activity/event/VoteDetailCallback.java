/*
 * Parses the event-detail JSON with Gson and, unless its status equals 1, sets the participation
 * label and replaces the activity's choice list before asking the adapter to redraw.
 */
package com.tornevel.eagle.activity.event;

import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.model.EventDetailBean;
import com.tornevel.eagle.net.StringCallback;
import com.google.gson.Gson;

/**
 * Fills the vote screen from the JSON event detail.
 */
class VoteDetailCallback extends StringCallback {
	final VoteActivity activity;


	VoteDetailCallback(VoteActivity activity, DialogMessageCallback ctx) {
		super(ctx);
		this.activity = activity;
	}

	@Override
	public void onData(String jsonStr) {
		EventDetailBean data = new Gson().fromJson(jsonStr, EventDetailBean.class);

		if (data.status != 1) {
			if (data.hasDone) {
				activity.personNumText.setText("你已参与");
			} else {
				activity.personNumText.setText("你还未参与");
			}
			// Clearing and refilling in place keeps the same list object, so anything already
			// holding it sees the new choices.
			activity.chooseItems.clear();
			activity.chooseItems.addAll(data.chooseItems);
			activity.adapter.notifyDataSetChanged();
		}
	}
}
