/*
 * First step of the location picker chain. It stores the chosen province, shows it alone in the
 * field, and opens a city dialog that cannot be cancelled.
 */
package com.tornevel.eagle.activity.login;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.tornevel.eagle.model.ProvinceBean;

/**
 * 地区选择
 */
class ProvinceSelectListener implements DialogInterface.OnClickListener {

    final RegisterSetinfoActivity activity;

    ProvinceSelectListener(RegisterSetinfoActivity activity) {
	this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int position) {
	// position indexes areaDataProvider.provinces, so the list shown in the province dialog must
	// be in the same order.
	ProvinceBean bean = activity.areaDataProvider.provinces.get(position);
	activity.province = bean.name;
	activity.cityEdit.setText(activity.province);
	// The names from cityNames(bean) are used by CitySelectListener by position, together with
	// bean.sub, so they must be in the same order.
	String[] names = activity.areaDataProvider.cityNames(bean);
	new AlertDialog.Builder(activity).setTitle("请选择所在城市/区域")
		.setCancelable(false)
		.setItems(names, new CitySelectListener(this, names, bean))
		.show();
    }
}
