/*
 * Parses a JSON result for WaitDialog and puts the extracted text on the dialog, then shows a
 * message and finishes the dialog's activity; malformed JSON only shows a message and leaves the
 * activity open.
 */
package com.tornevel.eagle.activity.interact;

import com.tornevel.eagle.view.DialogCallback;
import com.tornevel.eagle.net.BaseJsonCallback;

import org.json.JSONException;
import org.json.JSONObject;

class ResultParseCallback extends BaseJsonCallback {
	final WaitDialog outer;

	ResultParseCallback(WaitDialog waitDialog, DialogCallback dialog) {
		super(dialog);
		this.outer = waitDialog;
	}

	@Override
	public void onSuccess(String json) {
		try {
			JSONObject jsonObject = new JSONObject(json);
			String result = jsonObject.optString("", "");
			outer.setText(result);
			outer.activity.showMessage("");
			outer.activity.finish();
		} catch (JSONException e) {
			outer.activity.showMessage("");
		}
	}
}
