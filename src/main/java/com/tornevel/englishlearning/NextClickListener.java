/*
 * Moves playback to the next entry of the learning list, skipping one title entry. It advances the
 * control bar's shared currentIndex, then scrolls to and highlights that row in the detail
 * activity's list. It shows the item name and asks the bar to broadcast a play request with the
 * item's audio URL, duration and length. The bar's context must be an
 * EnglishLearningDetailActivity for the casts to succeed.
 */
package com.tornevel.englishlearning;

import android.view.View;

import com.tornevel.base.model.LearnItemVO;

/**
 * 下一句
 *
 */

class NextClickListener implements View.OnClickListener {
    final AudioControlBar audioControlBar;
    NextClickListener(AudioControlBar ds)
    {
        audioControlBar = ds;
    }

    @Override
    public void onClick(View view) {
        // The index grows before the bounds check. For example, with 5 items at index 4 it becomes
        // 5, nothing plays, and a later previous press brings it back to 4.
        audioControlBar.currentIndex++;
        if (audioControlBar.currentIndex < audioControlBar.learnList.size()) {
            audioControlBar.startTimeView.setText("00:00");
            // 非标题，才需要播放
            if (!audioControlBar.learnList.get(audioControlBar.currentIndex).isTitle) {
                ((EnglishLearningDetailActivity) audioControlBar.context).bookListView.setSelection(audioControlBar.currentIndex);
                ((EnglishLearningDetailActivity) audioControlBar.context).adapter.selectedIndex = audioControlBar.currentIndex;
                ((EnglishLearningDetailActivity) audioControlBar.context).adapter.notifyDataSetChanged();
                LearnItemVO item = audioControlBar.learnList.get(audioControlBar.currentIndex);
                audioControlBar.audioNameView.setText(item.name);
                audioControlBar.sendPlayBroadcast(item.audioUrl, item.allTime, item.totalLength);
            } else {
                // 标题，继续下一个
                audioControlBar.currentIndex++;
                // Only one title is skipped. If a title is the last entry, this returns with
                // currentIndex equal to the list size.
                if (audioControlBar.currentIndex >= audioControlBar.learnList.size()) return;

                ((EnglishLearningDetailActivity) audioControlBar.context).bookListView.setSelection(audioControlBar.currentIndex);
                ((EnglishLearningDetailActivity) audioControlBar.context).adapter.selectedIndex = audioControlBar.currentIndex;
                ((EnglishLearningDetailActivity) audioControlBar.context).adapter.notifyDataSetChanged();

                LearnItemVO item = audioControlBar.learnList.get(audioControlBar.currentIndex);
                audioControlBar.audioNameView.setText(item.name);
                audioControlBar.sendPlayBroadcast(item.audioUrl, item.allTime, item.totalLength);
            }
        }
    }
}
