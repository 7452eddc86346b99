/*
 * Click handler that plays the music identified by the clicked view's tag, so each item view needs
 * a tag set.
 */
package com.tornevel.eagle.activity.interact;

import android.view.View;

class MusicItemClickListener implements View.OnClickListener {
    final RankingMusicActivity activity;

    MusicItemClickListener(RankingMusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.playMusic(v.getTag().toString());
    }
}
