/*
 * Expands or collapses an event header's description when it is tapped, and swaps the arrow icon
 * to match.
 */
package com.tornevel.eagle.widget;

import android.text.TextUtils;
import android.view.View;

import com.tornevel.eagle.R;
import com.tornevel.eagle.util.LogUtils;

class EventTopToggleListener implements View.OnClickListener {

	final EventTop eventTop;

	EventTopToggleListener(EventTop eventTop) {
		this.eventTop = eventTop;
	}

	@Override
	public void onClick(View v) {
		// The tap is reported only when an activity id is set. The toggle below happens either
		// way.
		if (!TextUtils.isEmpty(eventTop.activityId)) {
			LogUtils.reportControl(eventTop.context,
					"klj-241-Act-0-icon-t-item-" + eventTop.activityId
							+ "-more");
		}
		// Only GONE counts as collapsed. Any other visibility, including INVISIBLE, collapses the
		// description and shows the down arrow.
		if (eventTop.descView.getVisibility() == View.GONE) {
			eventTop.descView.setVisibility(View.VISIBLE);
			eventTop.arrowView.setImageResource(R.drawable.arrow_up);
		} else {
			eventTop.descView.setVisibility(View.GONE);
			eventTop.arrowView.setImageResource(R.drawable.arrow_down);
		}
	}
	
}
