package com.tornevel.eagle.activity.home;

import android.content.Intent;
import android.os.Bundle;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.NetBaseActivity;
import com.tornevel.eagle.callback.SelectionCallback;
import com.tornevel.eagle.view.CustomGenderSelectView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 性别选择界面
 */
public class GenderSelectActivity extends NetBaseActivity implements SelectionCallback {
	@ViewInject(R.id.genderSelector)
	private CustomGenderSelectView genderSelector;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The title is assigned before super.onCreate, so it is already set while the base class's
		// onCreate runs.
		title = getString(R.string.selectGender);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gender_select);
		ViewUtils.inject(this);
		
		genderSelector.setOnGenderSelectedListener(this);
		
		// A missing "gender" extra yields -1, which skips the preset, so the selector keeps its
		// own initial state.
		int genderNumber = getIntent().getIntExtra("gender", -1);
		if(genderNumber > -1) {
			genderSelector.setDefaultGender(genderNumber);
		}
	}
	
	@Override
	public void onSelected(int selection) {
		Intent intent = new Intent();
		// Selection 0 returns "女孩" and 1 returns "男孩". The result extra is a String, although the
		// incoming "gender" extra is read as an int.
		switch (selection) {
		case 0:
			intent.putExtra("gender", "女孩");
			break;
		case 1:
			intent.putExtra("gender", "男孩");
			break;
		// Any other selection still returns RESULT_OK, but with no "gender" extra.
		default:
			break;
		}
		setResult(RESULT_OK, intent);
		finish();
	}
	
}
