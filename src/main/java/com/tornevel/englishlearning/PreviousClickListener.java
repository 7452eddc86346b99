/*
 * Moves playback to the previous entry of the learning list, skipping one title entry. It lowers
 * the control bar's shared currentIndex, then scrolls to and highlights that row in the detail
 * activity's list. It shows the item name and asks the bar to broadcast a play request with the
 * item's audio URL, duration and length. The bar's context must be an
 * EnglishLearningDetailActivity for the casts to succeed.
 */
package com.tornevel.englishlearning;

import android.view.View;

import com.tornevel.base.model.LearnItemVO;

/**
 * 上一句
 *
 */

class PreviousClickListener implements View.OnClickListener {
    final AudioControlBar audioControlBar;
    PreviousClickListener(AudioControlBar ds)
    {
        audioControlBar = ds;
    }

    @Override
    public void onClick(View view) {

        // The index drops before the check. On the first entry it becomes -1 and nothing plays; a
        // later next press brings it back to 0.
        audioControlBar.currentIndex--;
        if (audioControlBar.currentIndex >= 0) {

            audioControlBar.startTimeView.setText("00:00");
            // 非标题，才需要播放
            if (!audioControlBar.learnList.get(audioControlBar.currentIndex).isTitle) {
                ((EnglishLearningDetailActivity) audioControlBar.context).bookListView.setSelection(audioControlBar.currentIndex);
                ((EnglishLearningDetailActivity) audioControlBar.context).adapter.selectedIndex = audioControlBar.currentIndex;
                ((EnglishLearningDetailActivity) audioControlBar.context).adapter.notifyDataSetChanged();
                LearnItemVO item = audioControlBar.learnList.get(audioControlBar.currentIndex);
                audioControlBar.audioNameView.setText(item.name);
                audioControlBar.sendPlayBroadcast(item.audioUrl, item.allTime, item.totalLength);
            }
            else
            {
                // 标题，继续上一个
                audioControlBar.currentIndex--;
                // 已经是第一个，退出
                if (audioControlBar.currentIndex < 0) return;

                ((EnglishLearningDetailActivity) audioControlBar.context).bookListView.setSelection(audioControlBar.currentIndex);
                ((EnglishLearningDetailActivity) audioControlBar.context).adapter.selectedIndex = audioControlBar.currentIndex;
                ((EnglishLearningDetailActivity) audioControlBar.context).adapter.notifyDataSetChanged();
                // Only one title is skipped; an earlier entry is played whatever it holds.
                LearnItemVO item = audioControlBar.learnList.get(audioControlBar.currentIndex);
                audioControlBar.audioNameView.setText(item.name);
                audioControlBar.sendPlayBroadcast(item.audioUrl, item.allTime, item.totalLength);
            }
        }
    }
}
