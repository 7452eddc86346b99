/*
 * Upload callback for interaction data whose only effect on success is resetting the
 * "shifoutijiao" preference to 0; other outcomes use the inherited StringCallback behavior.
 */
package com.tornevel.eagle.activity.interact;

import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.net.StringCallback;

/**
 * 上传互动数据
 * 
 */
class InteractUploadCallback extends StringCallback {
	final InteractActivity activity;

	InteractUploadCallback(final InteractActivity activity,
			DialogMessageCallback messageCallback) {
		super(messageCallback);
		this.activity = activity;
	}

	@Override
	public void onSuccess2(String t) {
		PreferenceUtil.putInt("shifoutijiao", 0);
	}
}
