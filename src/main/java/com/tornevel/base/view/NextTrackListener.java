/*
 * Moves the audio bar to the next item in learnList, skipping a title row. It then updates the
 * host activity's list selection and highlight, sets the title, and requests playback by
 * broadcast.
 */
package com.tornevel.base.view;

import android.view.View;

import com.tornevel.base.activity.learning.EnglishLearningDetailActivity;
import com.tornevel.base.model.LearnItemVO;

/**
 * 下一首点击监听器
 */
class NextTrackListener implements View.OnClickListener {
	final AudioControlBar bar;

	NextTrackListener(AudioControlBar bar) {
		this.bar = bar;
	}

	@Override
	public void onClick(View v) {
		// The index moves before the bounds check, so on the last item a click changes nothing but
		// the index.
		bar.lastStatus ++;
		if(bar.lastStatus < bar.learnList.size() ){
			bar.currentTimeView.setText("00:00");
			// Only one title row is skipped; if it was the last entry, the method returns after
			// resetting the time text.
			if(bar.learnList.get(bar.lastStatus).isTitle ){
				bar.lastStatus ++;
				if(bar.lastStatus >= bar.learnList.size()){
					return;
				}
			}
			((EnglishLearningDetailActivity)bar.context).listView.setSelection(bar.lastStatus);
			((EnglishLearningDetailActivity)bar.context).englishLearningDetailAdapter.selectIndex = bar.lastStatus;
			((EnglishLearningDetailActivity)bar.context).englishLearningDetailAdapter.notifyDataSetChanged();

			LearnItemVO learnItem = bar.learnList.get(bar.lastStatus);

			bar.titleView.setText(learnItem.name);

			bar.sendPlayBroadcast(learnItem.audioUrl, learnItem.allTime, learnItem.totalLength);
		}

	}

}
