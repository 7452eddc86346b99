/*
 * An activity that only runs the NetBaseActivity setup in onCreate and sets no layout or behavior
 * of its own.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.os.Bundle;

import com.tornevel.eagle.activity.NetBaseActivity;

public class NewSingingAdvanceActivity extends NetBaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

}
