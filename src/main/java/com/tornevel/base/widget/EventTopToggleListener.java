/*
 * Click handler for EventTop that shows or hides its detail text and flips the arrow icon to
 * match, logging the tap first when an activity id is set.
 */
package com.tornevel.base.widget;

import android.text.TextUtils;
import android.view.View;

import com.tornevel.base.util.LogUtil;
import com.tornevel.eagle.R;

class EventTopToggleListener implements View.OnClickListener {
	final EventTop owner;

	EventTopToggleListener(EventTop owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if(!TextUtils.isEmpty(owner.activityId)){
			LogUtil.logEvent(owner.context, "klj-241-Act-0-icon-t-item-"+owner.activityId+"-more");
		}
		// Any state other than GONE, INVISIBLE included, counts as shown and gets hidden.
		if (owner.detailText.getVisibility() == View.GONE) {
			owner.detailText.setVisibility(View.VISIBLE);
			owner.actionIcon.setImageResource(R.drawable.arrow_up);
		} else {
			owner.detailText.setVisibility(View.GONE);
			owner.actionIcon.setImageResource(R.drawable.arrow_down);
		}
	}
	
};
