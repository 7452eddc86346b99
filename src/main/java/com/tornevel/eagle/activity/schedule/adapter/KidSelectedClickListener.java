/*
 * Reports a tap on a chosen kid's tile: it reads the name at the stored position from the
 * adapter's list at click time and passes it to onKidDeselected.
 */
package com.tornevel.eagle.activity.schedule.adapter;

import android.view.View;

class KidSelectedClickListener implements View.OnClickListener {

	final KidSelectedAdapter adapter;
	private final int position;

    KidSelectedClickListener(KidSelectedAdapter kidSelectedAdapter, int pos) {
		this.adapter = kidSelectedAdapter;
		position = pos;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
        	adapter.listener.onKidDeselected(adapter.kids.get(position).getName());
        }
    }

}
