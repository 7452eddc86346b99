/*
 * Drives a chain of up to three pick dialogs for the delivery region. Each step creates a new
 * listener that carries what was already picked, so the null fields tell it which step it serves:
 * no province means the province list, no city means the city list, and both set means the area
 * list. The text box is rewritten at every step, so it always holds the path picked so far.
 */
package com.tornevel.eagle.activity.home;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.tornevel.eagle.model.CityBean;
import com.tornevel.eagle.model.ProvinceBean;

/**
 * 收货地区选择: province, then city, then area when the city has areas. The text is
 * "province city" or "province city area", the forms submitAddress splits.
 */
class ProvinceSelectListener implements DialogInterface.OnClickListener {

	final AddressActivity activity;
	private final ProvinceBean province;
	private final CityBean city;
	/**
	 * Labels of the list this listener serves; indexed by which to build the text without going
	 * back to the beans.
	 */
	private final String[] names;

	ProvinceSelectListener(AddressActivity activity) {
		this(activity, null, null, null);
	}

	private ProvinceSelectListener(AddressActivity activity, ProvinceBean province, CityBean city, String[] names) {
		this.activity = activity;
		this.province = province;
		this.city = city;
		this.names = names;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (province == null) {
			ProvinceBean bean = activity.areaData.provinces.get(which);
			activity.areaEdit.setText(bean.name);
			String[] cities = activity.areaData.cityNames(bean);
			new AlertDialog.Builder(activity).setTitle("请选择所在城市/区域").setCancelable(false)
					.setItems(cities, new ProvinceSelectListener(activity, bean, null, cities)).show();
		} else if (city == null) {
			CityBean bean = province.sub.get(which);
			activity.areaEdit.setText(province.name + " " + names[which]);
			// Only a city whose first area entry exists opens the area list; otherwise the
			// two-part text stays as the final choice.
			if (bean.sub != null && bean.sub.size() > 0 && bean.sub.get(0) != null) {
				String[] areas = activity.areaData.areaNames(bean);
				new AlertDialog.Builder(activity).setTitle("请选择所在区域").setCancelable(false)
						.setItems(areas, new ProvinceSelectListener(activity, province, bean, areas)).show();
			}
		} else {
			activity.areaEdit.setText(province.name + " " + city.name + " " + names[which]);
		}
	}
}
