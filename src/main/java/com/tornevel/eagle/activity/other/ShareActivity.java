/*
 * Only inflates the activity_share layout; it extends the platform Activity directly rather than
 * BaseActivity.
 */
package com.tornevel.eagle.activity.other;

import android.app.Activity;
import android.os.Bundle;

import com.tornevel.eagle.R;

/**
 * 分享保存控制界面
 * 
 */
public class ShareActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_share);
	}
}
