/*
 * Click listener that opens PersonHomeActivity for one person id, fixed when the listener is
 * created.
 */
package com.tornevel.eagle.advert;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.tornevel.eagle.activity.home.friend.PersonHomeActivity;

class PersonHomeClickListener implements View.OnClickListener {

	private final String personId;
	private final Activity activity;
	PersonHomeClickListener(Activity context, String personId) {
		this.activity = context;
		this.personId = personId;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity, PersonHomeActivity.class);
		// The id goes out as the "id" extra, and a null personId is passed on unchanged.
		intent.putExtra("id", personId);
		activity.startActivity(intent);
	}


}
