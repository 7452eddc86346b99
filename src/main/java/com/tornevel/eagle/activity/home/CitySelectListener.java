/*
 * Runs a two-step pick. The public constructor builds the province step. Its click opens a second
 * dialog that cannot be cancelled, with a new listener holding the chosen province and its city
 * names.
 */
package com.tornevel.eagle.activity.home;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.tornevel.eagle.model.ProvinceBean;

/**
 * 省份选择后再选城市/区域; the text is "province city".
 */
class CitySelectListener implements DialogInterface.OnClickListener {

	final EditUserInfoActivity activity;
	private final ProvinceBean province;
	private final String[] names;

	CitySelectListener(EditUserInfoActivity activity) {
		this(activity, null, null);
	}

	private CitySelectListener(EditUserInfoActivity activity, ProvinceBean province, String[] names) {
		this.activity = activity;
		this.province = province;
		this.names = names;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (province == null) {
			ProvinceBean bean = activity.cityLoader.provinces.get(which);
			// The province name alone is shown until a city is chosen.
			activity.cityEdit.setText(bean.name);
			String[] cities = activity.cityLoader.cityNames(bean);
			new AlertDialog.Builder(activity).setTitle("请选择所在城市/区域")
					.setCancelable(false)
					.setItems(cities, new CitySelectListener(activity, bean, cities))
					.show();
		} else {
			// Example: province P and city C give the text "P C".
			activity.cityEdit.setText(province.name + " " + names[which]);
		}
	}
}
