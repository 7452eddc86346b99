/*
 * Keeps the shifou field of the matching MainActivity.songList entry in step with a SongItemView
 * checkbox. Each toggle picks one of four markers from two inputs: the new checked state, and
 * whether the item's bendibofang equals a fixed string.
 */
package com.tornevel.eagle.view;

import android.widget.CompoundButton;

import com.tornevel.eagle.activity.interact.newsinging.MainActivity;

class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final SongItemView owner;

    CheckedChangeListener(SongItemView owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // This is the same four-way choice SongItemView.bindItem makes when it first binds, so the
        // marker agrees whether it was set at bind time or by a later toggle. owner.position must
        // be a valid index into MainActivity.songList, or get throws.
        if (isChecked) {
            if (owner.item.bendibofang.equals("")) {
                (MainActivity.songList.get(owner.position)).shifou = "lists21";
            } else {
                (MainActivity.songList.get(owner.position)).shifou = "lists1";
            }

        } else {
            if (owner.item.bendibofang.equals("")) {
                (MainActivity.songList.get(owner.position)).shifou = "lists20";
                if ((MainActivity.recentSongs != null)) {
                    MainActivity.recentSongs.size();
                }
            } else {
                (MainActivity.songList.get(owner.position)).shifou = "lists0";
                if ((MainActivity.pendingSongs != null)) {
                    MainActivity.pendingSongs.size();
                }
            }

        }
    }
}
