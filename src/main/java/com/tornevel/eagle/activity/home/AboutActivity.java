/*
 * Shows the about screen with the app version joined to a fixed label, and sends a common request
 * tagged "Aboutlog" each time the screen is created.
 */
package com.tornevel.eagle.activity.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.BaseActivity;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.util.RequestUtils;

public class AboutActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		title = "关于我们";
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aboutactivity);
		TextView versionTv = (TextView) getView(R.id.vsn_tv);
		versionTv.setText(TextUtils.concat("快乐家 V", AppConfig.VERSION_NAME));
		RequestUtils.postCommonRequest("Aboutlog");
	}
}
