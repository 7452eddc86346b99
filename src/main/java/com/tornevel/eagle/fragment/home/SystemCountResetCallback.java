package com.tornevel.eagle.fragment.home;

import android.graphics.Bitmap;

import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.net.JsonCallback;

import net.tsz.afinal.FinalBitmap;

class SystemCountResetCallback extends JsonCallback {

	final SystemMessageFragment fragment;

	SystemCountResetCallback(SystemMessageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(String t) {
		/*
		 * 清零本地保存的未读系统消息数
		 */
		FinalBitmap cache = FinalBitmap.create(fragment.getActivity());
		cache.configLoadingImage((Bitmap) null);
		cache.configLoadfailImage((Bitmap) null);
		// Only this success path zeroes the stored count. The key must match the one readers use,
		// spelling included.
		Prefs.putInt("messageSysCount", 0);
	}

}
