/*
 * When the reply arrives through onData, stores the five receiver fields in Prefs, shows a success
 * message and finishes with RESULT_OK. The reply string itself is not read.
 */
package com.tornevel.eagle.activity.home;

import android.app.Activity;

import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.net.StringCallback;

/**
 * setReceiverInfo saved: the address is kept under the Prefs keys AddressActivity and
 * GoodsConfirmActivity read, then the screen closes.
 */
class AddressSubmitCallback extends StringCallback {

	final AddressActivity activity;
	private final String name;
	private final String address;
	private final String phone;
	private final String city;
	private final String qq;

	AddressSubmitCallback(AddressActivity activity, DialogMessageCallback view, String name, String address, String phone, String city, String qq) {
		super(view);
		this.activity = activity;
		this.name = name;
		this.address = address;
		this.phone = phone;
		this.city = city;
		this.qq = qq;
	}

	@Override
	public void onData(String s) {
		// The keys are written before finish, so the next screen that reads them sees the new
		// address.
		Prefs.putString("rcvName", name);
		Prefs.putString("rcvAddress", address);
		Prefs.putString("rcvPhone", phone);
		Prefs.putString("rcvCity", city);
		Prefs.putString("rcvQQ", qq);
		activity.show("收货地址保存成功！");
		// RESULT_OK tells the caller that the address changed.
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}
}
