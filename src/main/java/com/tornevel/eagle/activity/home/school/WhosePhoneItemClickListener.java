/*
 * Handles a tap on an option. It marks that option as selected, refreshes the list, and returns
 * the label as whose and the one-based row as whose_value with RESULT_OK before finishing.
 */
package com.tornevel.eagle.activity.home.school;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class WhosePhoneItemClickListener implements AdapterView.OnItemClickListener {

	final WhosePhoneActivity activity;

	WhosePhoneItemClickListener(WhosePhoneActivity wpa) {
		this.activity = wpa;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The label is read before initOptions rebuilds the options, so the selection is made by
		// this saved text.
		String str = activity.options.get(position).first;
		activity.initOptions();
		activity.selectOption(str);
		activity.adapter.notifyDataSetChanged();
		Intent intent = new Intent();
		intent.putExtra("whose", activity.options.get(position).first);
		// Shifted to start at 1, so row 0 is reported as 1.
		intent.putExtra("whose_value", position + 1);
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}
}
