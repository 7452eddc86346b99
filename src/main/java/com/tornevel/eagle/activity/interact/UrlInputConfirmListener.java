package com.tornevel.eagle.activity.interact;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.widget.EditText;
import android.widget.Toast;

import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.Prefs;

class UrlInputConfirmListener implements OnClickListener {
	final UrlInputDialogOpener outer;
	private final EditText urlInput;

	UrlInputConfirmListener(UrlInputDialogOpener urlInputDialogOpener,
			final EditText urlInput) {
		this.outer = urlInputDialogOpener;
		this.urlInput = urlInput;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Prefs.putString("baselo", "http://"
				+ urlInput.getText().toString().trim() + "");
		// The text is read and trimmed again here, giving the same value that was just stored.
		AppConfig.baseUrl = AppConfig.BASE_URL = AppConfig.serverUrl = "http://" + urlInput.getText().toString().trim()
				+ "";
		Toast.makeText(outer.dialog.getContext(), AppConfig.baseUrl + "",
				Toast.LENGTH_SHORT).show();
	}
}
