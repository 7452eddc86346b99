/*
 * Lets the user pick a repeat count on a cyclic wheel built from the learning_times string array,
 * starting at index 1. Each wheel change parses the chosen entry into defaultRepeatTimes, and the
 * confirm button returns it as the "times" extra with RESULT_OK. Back closes the screen without
 * setting a result, so the caller receives no data.
 */
package com.tornevel.eagle.activity.learning;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.wheelview.ArrayWheelAdapter;
import com.tornevel.eagle.wheelview.OnWheelChangedListener;
import com.tornevel.eagle.wheelview.WheelView;
import com.lidroid.xutils.view.annotation.ViewInject;

public class PlayTimesSelectActivity extends Activity {
	@ViewInject(R.id.times)
	private WheelView timesWheel;
	@ViewInject(R.id.sureBtn)
	private TextView sureButton;
	private String[] timeOptions;
	/**
	 * Value returned if the wheel is never turned; it is replaced on every wheel change.
	 */
	int defaultRepeatTimes = 3;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_play_times_select);
		com.lidroid.xutils.ViewUtils.inject(this);
		initTimesWheel();
	}

	private void initTimesWheel(){
		timeOptions = this.getResources().getStringArray(R.array.learning_times);
		timesWheel.setAdapter(new ArrayWheelAdapter<String>(timeOptions));
		timesWheel.setCyclic(true);
		timesWheel.setCurrentItem(1);
		OnWheelChangedListener onWheelChangedListener = new OnWheelChangedListener() {
			
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String currentTxt = wheel.getAdapter().getItem(newValue);
                // Every entry in learning_times must parse as an integer, or Integer.valueOf
                // throws NumberFormatException.
                defaultRepeatTimes = Integer.valueOf(currentTxt);
			}
		};
		timesWheel.addChangingListener(onWheelChangedListener);
		sureButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Reuses the launching intent as the result carrier; EnglishLearningDetailActivity
				// reads "times" from it.
				Intent intent = getIntent();
				intent.putExtra("times", defaultRepeatTimes );
				setResult(RESULT_OK,intent);
				overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
				finish();
			}
		});
	}
	
	@Override
	public void onBackPressed() {
		// No setResult call is made here, so the caller gets a result without data and leaves its
		// repeat mode unchanged.
		finish();
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}

}
