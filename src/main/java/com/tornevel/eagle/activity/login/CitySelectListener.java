/*
 * Second step of the province, city and district picker chain: it stores the chosen city, shows it
 * in the location field, and then either ends the chain or opens a district dialog.
 */
package com.tornevel.eagle.activity.login;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.tornevel.eagle.model.CityBean;
import com.tornevel.eagle.model.ProvinceBean;

/**
 * 城市选择
 */
class CitySelectListener implements DialogInterface.OnClickListener {

    final ProvinceSelectListener parent;

    CitySelectListener(ProvinceSelectListener parent, String[] items,
	    ProvinceBean province) {
	this.parent = parent;
	this.items = items;
	this.province = province;
    }

    private final String[] items;
    private final ProvinceBean province;

    @Override
    public void onClick(DialogInterface dialog, int position) {
	// items and province.sub must be in the same order, since one position indexes both. Each pick
	// rewrites the field, e.g. province "A" and city "B" give "A B", which drops any district
	// shown earlier.
	parent.activity.city = items[position];
	CityBean bean = province.sub.get(position);
	parent.activity.cityEdit.setText(TextUtils.concat(
		parent.activity.province, " ", parent.activity.city));

	// A null first district entry, or the city "其他", counts as having no districts, so district is
	// cleared. The dialog below cannot be cancelled, so the user has to pick a district.
	if (bean.sub.get(0) == null || "其他".equals(parent.activity.city)) {
	    parent.activity.district = null;
	} else {
	    String[] names = parent.activity.areaDataProvider.areaNames(bean);
	    new AlertDialog.Builder(parent.activity).setTitle("请选择所在区域")
		    .setItems(names, new DistrictSelectListener(this, names))
		    .setCancelable(false).show();
	}
    }
}
