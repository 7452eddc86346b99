package com.tornevel.eagle.activity.event;

import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.model.EventDetailBean;
import com.tornevel.eagle.net.StringCallback;
import com.google.gson.Gson;

/**
 * Fills the vote screen from the JSON event detail, then hands the same data to the share setup.
 */
class VoteDetailCallback extends StringCallback {
	final VoteActivity activity;


	VoteDetailCallback(VoteActivity activity, DialogMessageCallback ctx) {
		super(ctx);
		this.activity = activity;
	}

	@Override
	public void onSuccess2(String jsonStr) {
		EventDetailBean data = new Gson().fromJson(jsonStr, EventDetailBean.class);
		activity.showEvent(data);

		// Status 1 leaves the participation text and choice list as they are. Any other status
		// refreshes both.
		if (data.status != 1) {
			if (data.hasDone) {
				activity.personNumText.setText("你已参与");
			} else {
				activity.personNumText.setText("你还未参与");
			}
			// Voting is enabled only when status is 2.
			boolean vote = data.status == 2;
			activity.adapter.setVoteEnabled(vote);
			activity.chooseItems.clear();
			activity.chooseItems.addAll(data.chooseItems);
			activity.adapter.notifyDataSetChanged();
		}
		activity.shareActivity(data);
	}
}
