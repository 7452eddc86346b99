/*
 * Deletes the songs marked in edit mode from the shared MainActivity song list. Each song whose
 * shifou is lists1 is collected into pendingSongs, and each with lists21 into recentSongs. Each
 * non-empty group goes to its own DAO through replaceMusicItems and is then removed from songList.
 * Finally the list view gets a fresh edit-mode adapter over the shortened list.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.view.View;

import com.tornevel.eagle.adapter.MusicListAdapter;
import com.tornevel.eagle.advert.NewMusic2Dao;
import com.tornevel.eagle.advert.NewMusicDao;
import com.lidroid.xutils.exception.DbException;

class DeleteSelectedListener implements View.OnClickListener {
	final ViewToggleListener toggleListener;

	DeleteSelectedListener(ViewToggleListener viewToggleListener) {
		toggleListener = viewToggleListener;
	}

	public void onClick(View v) {
		int i = 0;
		// Only exact string matches are collected; a song with any other shifou value stays in
		// songList.
		while (i < MainActivity.songList.size()) {
			if (MainActivity.songList.size() != 0) {
				if (MainActivity.songList.get(i).shifou
						.equals("lists1")) {
					MainActivity.pendingSongs.add(MainActivity.songList.get(i));
				}
				if (MainActivity.songList.get(i).shifou
						.equals("lists21")) {
					MainActivity.recentSongs.add(MainActivity.songList.get(i));
				}
			}
			i++;
		}
		if (MainActivity.pendingSongs.size() != 0) {
			NewMusicDao dao = NewMusicDao.getInstance(toggleListener.activity
					.getApplicationContext());
			try {
				dao.replaceMusicItems(MainActivity.pendingSongs);
			} catch (DbException e) {
				// A DbException is only printed; the songs are still removed from songList on the
				// next line.
				e.printStackTrace();
			}
			MainActivity.songList.removeAll(MainActivity.pendingSongs);
		}
		if (MainActivity.recentSongs.size() != 0) {
			NewMusic2Dao dao = NewMusic2Dao.getInstance(toggleListener.activity
					.getApplicationContext());
			try {
				dao.replaceMusicItems(MainActivity.recentSongs);
			} catch (DbException e) {
				e.printStackTrace();
			}
			MainActivity.songList.removeAll(MainActivity.recentSongs);
		}
		// The adapter is rebuilt with the same flags ViewToggleListener uses for edit mode, so the
		// list stays editable after deleting.
		toggleListener.activity.songAdapter = new MusicListAdapter(toggleListener.activity,
				MainActivity.songList, true, false);
		toggleListener.activity.songListView.setAdapter(toggleListener.activity.songAdapter);
		toggleListener.activity.songAdapter.notifyDataSetChanged();
	}
}
