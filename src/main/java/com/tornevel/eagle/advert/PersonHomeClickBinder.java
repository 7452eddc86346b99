/*
 * Makes a view open the profile screen for personId when tapped, by attaching a
 * PersonHomeClickListener.
 */
package com.tornevel.eagle.advert;

import android.app.Activity;
import android.view.View;

public class PersonHomeClickBinder {


	public void bindPersonHomeClick(Activity context, View view, String personId) {
		view.setOnClickListener(new PersonHomeClickListener(context, personId));
	}

}
