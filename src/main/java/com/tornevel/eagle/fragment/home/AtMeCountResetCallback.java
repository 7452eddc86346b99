package com.tornevel.eagle.fragment.home;

import android.graphics.Bitmap;

import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.net.JsonCallback;

import net.tsz.afinal.FinalBitmap;

class AtMeCountResetCallback extends JsonCallback {

	final AtMeMessageFragment fragment;

	AtMeCountResetCallback(AtMeMessageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(String t) {
		/*
		 * 清零本地保存的未读@消息数
		 */
		FinalBitmap cache = FinalBitmap.create(fragment.getActivity());
		cache.configLoadingImage((Bitmap) null);
		cache.configLoadfailImage((Bitmap) null);
		// Only this success path zeroes the stored count. The key must match the one readers use,
		// spelling included.
		Prefs.putInt("messgeAtMeCount", 0);
	}

}
