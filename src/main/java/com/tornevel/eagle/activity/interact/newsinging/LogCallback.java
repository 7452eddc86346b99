/*
 * Request callback for SelfInfoActivity1 whose onSuccess2 writes the raw reply to the error log
 * and changes nothing else; the dialog callback is passed on to StringCallback.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.util.Log;

import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.net.StringCallback;

	class LogCallback extends StringCallback {

		final SelfInfoActivity1 activity;

		LogCallback(SelfInfoActivity1 selfInfoActivity1, DialogMessageCallback callback) {
			super(callback);
			
			activity=selfInfoActivity1;
		}
		

		@Override
		public void onSuccess2(String result) {
			Log.e("resultgege", result);
				
			
	}
}
