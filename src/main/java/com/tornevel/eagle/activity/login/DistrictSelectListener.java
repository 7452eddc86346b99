/*
 * Last step of the location picker chain. It stores the chosen district and shows the full
 * location in the field.
 */
package com.tornevel.eagle.activity.login;

import android.content.DialogInterface;
import android.text.TextUtils;

/**
 * 行政区选择
 */
class DistrictSelectListener implements DialogInterface.OnClickListener {
	
	final CitySelectListener parent;

	DistrictSelectListener(CitySelectListener parent, String[] names) {
		this.parent = parent;
		this.items = names;
	}

	private final String[] items;

	@Override
	public void onClick(DialogInterface dialog, int position) {
		// Reaches the activity through CitySelectListener's parent ProvinceSelectListener. With
		// province "A", city "B" and district "C", the field reads "A B C".
		parent.parent.activity.district = items[position];
		parent.parent.activity.cityEdit
				.setText(TextUtils.concat(parent.parent.activity.province, " ",
						parent.parent.activity.city, " ",
						parent.parent.activity.district));
	}
}
