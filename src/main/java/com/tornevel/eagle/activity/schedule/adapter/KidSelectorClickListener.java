/*
 * Reports a tap on a candidate kid's tile: it reads the name at the stored position from the
 * adapter's list and passes it to onKidSelected.
 */
package com.tornevel.eagle.activity.schedule.adapter;

import android.view.View;

class KidSelectorClickListener implements View.OnClickListener {

	final KidSelectorAdapter adapter;
	private final int position;

	KidSelectorClickListener(KidSelectorAdapter kidSelectorAdapter, int pos) {
		this.adapter = kidSelectorAdapter;
		position = pos;
	}

	@Override
	public void onClick(View v) {
		if (adapter.listener != null) {
			adapter.listener.onKidSelected(adapter.kids.get(position).getName());
		}
	}
}
