/*
 * Scan screen that needs a logged-in, fully registered user. It launches the CaptureActivity
 * scanner with request code 100. A successful scan's result string is posted, together with uid
 * and version, to the scanTwoDim endpoint.
 */
package com.tornevel.eagle.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.net.HttpHelper;
import com.zxing.activity.CaptureActivity;

import java.util.HashMap;

public class QRCodeActivity extends NetBaseActivity {

	TextView qrTextView;

	protected void onCreate(Bundle savedInstanceState) {
		title = "扫一扫";
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_qrcode);
		// When the gate fails, the login or registration screen has already been started, so this
		// activity finishes and qrTextView stays null.
		if(!ensureLoggedIn()) {
			finish();
		}else {
			qrTextView = findViewSafe(R.id.qr_text);
		}
	}

	public void jumpScan(View v) {
		startActivityForResult(new Intent(this, CaptureActivity.class), 100);
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		//处理扫描结果
		if (resultCode == RESULT_OK) {
			uploadScanResult(data.getExtras().getString("result"));
		}
	}

	//上传扫描结果
	private void uploadScanResult(String twoDimNo) {
		//扫码返回数据
		HashMap<String,String> params = new HashMap<String,String>();
		params.put("uid", Prefs.getString2("uid"));
		params.put("vsn", AppConfig.versionName);
		params.put("ctype", "1");
		params.put("twoDimNo", twoDimNo);
		HttpHelper.post(this, AppConfig.baseUrl + "scanTwoDim", new CreditResultCallback(this, this), params);
	}

}
