/*
 * Pages through the Serializable list passed in the list extra using AchievementFragmentAdapter,
 * with a line indicator bound to the pager, opening at the position extra (default 0).
 */
package com.tornevel.eagle.activity.schedule;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.tornevel.eagle.R;
import com.tornevel.eagle.adapter.AchievementFragmentAdapter;
import com.viewpagerindicator.LinePageIndicator;

import java.util.ArrayList;

public class AchievementPicActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.achievement_pic_list_layout);

		ArrayList list = (ArrayList) getIntent().getSerializableExtra("list");
		AchievementFragmentAdapter adapter = new AchievementFragmentAdapter(getSupportFragmentManager(), list);
		ViewPager pager = (ViewPager) findViewById(R.id.pager);
		pager.setAdapter(adapter);
		LinePageIndicator indicator = (LinePageIndicator) findViewById(R.id.indicator);
		indicator.setViewPager(pager);
		int position = getIntent().getIntExtra("position", 0);
		// Set after the adapter is attached so the pages exist; ViewPager clamps an out-of-range
		// position to the nearest valid page.
		pager.setCurrentItem(position);

	}

}
