/*
 * Builds its whole screen in code: one PhotoCompareView becomes the content view and then receives
 * the display metrics.
 */
package com.tornevel.eagle.activity.kindergarten;

import android.os.Bundle;

import com.tornevel.eagle.activity.NetBaseActivity;
import com.tornevel.eagle.view.PhotoCompareView;

/**
 * The photo-compare screen the kindergarten home opens: PhotoCompareView draws the last photo
 * (AppConfig.PHOTO_PATH) on its background.
 */
public class ComparePicActivtiy extends NetBaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The view is built with a null AttributeSet, as no layout is inflated.
		PhotoCompareView compareView = new PhotoCompareView(this, null);
		setContentView(compareView);
		compareView.setDisplayMetrics(getResources().getDisplayMetrics());
	}
}
