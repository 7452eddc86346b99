/*
 * Displays the activity_share layout and nothing more; it reads no extras and handles no input.
 */
package com.tornevel.base.activity.other;

import android.app.Activity;
import android.os.Bundle;

import com.tornevel.eagle.R;

public class ShareActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_share);
	}
	
}
