/*
 * Drives playback from broadcasts, chosen by action string. The two play actions and picintent set
 * resumeFlag, pausedFlag and useAltLoader, then call playSong with a song path and a play path
 * taken from the extras, marking the song watched where an id is given. The 次一级音乐 action carries
 * an int leixing: 0 seeks, 1 plays, 2 pauses, and 3 to 7 pick an item of InfoNews.newsItems
 * relative to the entry whose songPath equals MainActivity.currentSongUrl. When
 * MainActivity.loading is set and leixing is 3 or more, the pick is made in
 * SelfInfoActivity1.selfList by song id and is finished by loadSongDetail.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

class PlayerBroadcastReceiver extends BroadcastReceiver {

	final MainActivity activity;

	PlayerBroadcastReceiver(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		// Each action is tested with its own if, but an intent has one action, so at most one
		// branch runs.
		if (action.equals("音乐广播")) {
			activity.resumeFlag = false;
			activity.pausedFlag = false;
			activity.useAltLoader = false;
			String playPath = intent.getStringExtra("playPath");
			String songPath = intent.getStringExtra("songPath");
			Log.e("playPath+11111+songPath", songPath + "11111" + playPath);
			// An id of "-1" skips markSongWatched; any other value is passed to it.
			if (!intent.getStringExtra("id").equals("-1")) {
				activity.markSongWatched(intent.getStringExtra("id"));
			}
			activity.playSong(songPath, playPath);
		}
		if (action.equals("离线广播")) {
			// This is the only branch that sets useAltLoader to true. It reads the extras under
			// the keys playpath and lixianPath, and it does not mark the song watched.
			activity.useAltLoader = true;
			activity.resumeFlag = false;
			activity.pausedFlag = false;
			String playPath = intent.getStringExtra("playpath");
			String songPath = intent.getStringExtra("lixianPath");
			Log.e("playPath+11111+songPath", songPath + "11111" + playPath);
			activity.playSong(songPath, playPath);
		}
		if (action.equals("picintent")) {
			String playPath = intent.getStringExtra("playPath");
			String songPath = intent.getStringExtra("songPath");
			// Here leixing is a String extra compared with "0", unlike the int extra of the 次一级音乐
			// action. The loading value set in each branch later decides which list the next and
			// previous codes walk.
			if (intent.getStringExtra("leixing").equals("0")) {
				MainActivity.loading = true;
				activity.resumeFlag = true;
				activity.pausedFlag = false;
				activity.useAltLoader = false;
				// lastTitle is the song id the selfList branch below searches for.
				activity.lastTitle = intent.getStringExtra("songid");
				Log.e("playPath+11111+songPath", songPath + "11111" + playPath);
				activity.playSong(songPath, playPath);// 跳转频道播放当前音乐
				activity.markSongWatched(intent.getStringExtra("id"));
			} else {
				MainActivity.currentSongId = intent.getStringExtra("songName");
				MainActivity.loading = false;
				activity.resumeFlag = true;
				activity.pausedFlag = false;
				activity.useAltLoader = false;
				Log.e("playPath+11111+songPath", songPath + "11111" + playPath);
				activity.playSong(songPath, playPath);// 专辑跳转来得当前音乐
				activity.markSongWatched(intent.getStringExtra("id"));
			}
		}
		if (action.equals("次一级音乐")) {
			// A missing extra defaults to 0, which means seek. tabCounter keeps the last code
			// received.
			int leixing = intent.getIntExtra("leixing", 0);
			activity.tabCounter = leixing;
			// Codes 0 to 2 always take this path, and so does any code when loading is false. For
			// example, loading true with leixing 3 goes to the selfList branch.
			if (!MainActivity.loading || leixing == 0 || leixing == 1
					|| leixing == 2) {
				switch (leixing) {
				case 0: {
					int progress = intent.getIntExtra("progress", 0);
					MainActivity.player.seekTo(progress);
					break;
				}

				case 1: {

					// Playback starts only if there is no media player or it is not playing, so a
					// repeated play message does not restart the song.
					if (MainActivity.player.mediaPlayer == null
							|| !MainActivity.player.mediaPlayer.isPlaying()) {

						MainActivity.player.play(activity.currentImageUrl);

					}

					break;
				}

				case 2: {

					// Pause is called only when a media player exists and is playing, so repeated
					// pause messages change nothing.
					if (MainActivity.player.mediaPlayer != null
							&& MainActivity.player.mediaPlayer.isPlaying()) {

						MainActivity.player.pause();

					}

					break;
				}
				case 3: {// 下一首

					String playPath = "";
					String songPath = "";
					String id = "";
					// The loop has no break, so if several items share the songPath, the last
					// match wins. If none match, the paths and id stay empty strings.
					for (int i = 0; i < InfoNews.newsItems.size(); i++) {

						if (InfoNews.newsItems.get(i).songPath.equals(
								MainActivity.currentSongUrl.toString())) {

							// The pick wraps around: with 3 items and the match at index 2, index
							// 0 is chosen.
							if (i == (InfoNews.newsItems.size() - 1)) {

								MainActivity.currentSongId = InfoNews.newsItems
										.get(0).songName;

								playPath = InfoNews.newsItems.get(0).playPath;

								songPath = InfoNews.newsItems.get(0).songPath;

								id = InfoNews.newsItems.get(0).id;

							} else {

								MainActivity.currentSongId = InfoNews.newsItems
										.get(i + 1).songName;
								playPath = InfoNews.newsItems.get(i + 1).playPath;
								songPath = InfoNews.newsItems.get(i + 1).songPath;
								id = InfoNews.newsItems.get(i + 1).id;

							}

						}

					}

					// Without a media player, only currentSongId changes and nothing plays.
					if (MainActivity.player.mediaPlayer != null) {

						activity.resumeFlag = true;
						activity.pausedFlag = true;
						activity.useAltLoader = false;
						Log.e("playPath+11111+songPath", leixing + "11111"
								+ playPath);
						activity.playSong(songPath, playPath);
						activity.markSongWatched(id);

					}

					break;
				}
				case 4: {// 上一首

					String playPath = "";
					String songPath = "";
					String id = "";
					for (int i = 0; i < InfoNews.newsItems.size(); i++) {

						if (InfoNews.newsItems.get(i).songPath.equals(
								MainActivity.currentSongUrl.toString())) {

							// Previous wraps the other way: a match at index 0 of 3 items picks
							// index 2.
							if (i == 0) {

								MainActivity.currentSongId = InfoNews.newsItems
										.get((InfoNews.newsItems.size() - 1)).songName;

								playPath = InfoNews.newsItems.get(
										(InfoNews.newsItems.size() - 1)).playPath;

								songPath = InfoNews.newsItems.get(
										(InfoNews.newsItems.size() - 1)).songPath;
								id = InfoNews.newsItems
										.get((InfoNews.newsItems.size() - 1)).id;

							} else {

								MainActivity.currentSongId = InfoNews.newsItems
										.get(i - 1).songName;
								playPath = InfoNews.newsItems.get(i - 1).playPath;
								songPath = InfoNews.newsItems.get(i - 1).songPath;
								id = InfoNews.newsItems.get(i - 1).id;

							}

						}

					}

					if (MainActivity.player.mediaPlayer != null) {

						activity.resumeFlag = true;
						activity.useAltLoader = false;
						activity.pausedFlag = true;
						Log.e("playPath+11111+songPath", leixing + "11111"
								+ playPath);
						activity.playSong(songPath, playPath);
						activity.markSongWatched(id);

					}

					break;
				}
				case 5: {// 列表顺播
					String playPath = "";
					String songPath = "";
					String id = "";
					for (int i = 0; i < InfoNews.newsItems.size(); i++) {

						if (InfoNews.newsItems.get(i).songPath.equals(
								MainActivity.currentSongUrl.toString())) {

							// Same pick as code 3: the next item, wrapping to the first.
							if (i == InfoNews.newsItems.size() - 1) {
								MainActivity.currentSongId = InfoNews.newsItems
										.get(0).songName;
								playPath = InfoNews.newsItems.get(0).playPath;
								songPath = InfoNews.newsItems.get(0).songPath;
								id = InfoNews.newsItems.get(0).id;
							} else {
								MainActivity.currentSongId = InfoNews.newsItems
										.get((i + 1)).songName;
								playPath = InfoNews.newsItems.get((i + 1)).playPath;
								songPath = InfoNews.newsItems.get((i + 1)).songPath;
								id = InfoNews.newsItems.get((i + 1)).id;

							}

						}

					}

					if (MainActivity.player.mediaPlayer != null) {

						activity.resumeFlag = true;
						activity.useAltLoader = false;
						activity.pausedFlag = true;
						Log.e("playPath+11111+songPath", leixing + "11111"
								+ playPath);
						activity.playSong(songPath, playPath);
						activity.markSongWatched(id);

					}

					break;
				}
				case 6: {

					String playPath = "";
					String songPath = "";
					String id = "";
					for (int i = 0; i < InfoNews.newsItems.size(); i++) {
						// Code 6 picks the matched item itself, so the current entry is played
						// again.
						if (InfoNews.newsItems.get(i).songPath.equals(
								MainActivity.currentSongUrl.toString())) {

							MainActivity.currentSongId = InfoNews.newsItems
									.get(i).songName;

							playPath = InfoNews.newsItems.get(i).playPath;

							songPath = InfoNews.newsItems.get(i).songPath;

							id = InfoNews.newsItems.get(i).id;

						}

					}

					if (MainActivity.player.mediaPlayer != null) {

						activity.resumeFlag = true;
						activity.pausedFlag = true;
						activity.useAltLoader = false;
						Log.e("playPath+11111+songPath", leixing + "11111"
								+ playPath);
						activity.playSong(songPath, playPath);
						activity.markSongWatched(id);

					}

					break;
				}
				case 7: {
					// The index is the truncated value of Math.random() times size. With 5
					// items it falls in 0 to 4, and with 1 item it is always 0.
					int randomMusic = (int) (Math.random() * InfoNews.newsItems
							.size());
					String playPath = InfoNews.newsItems.get(randomMusic).playPath;
					String songPath = InfoNews.newsItems.get(randomMusic).songPath;
					String id = InfoNews.newsItems.get(randomMusic).id;
					MainActivity.currentSongId = InfoNews.newsItems
							.get(randomMusic).songName;

					if (MainActivity.player.mediaPlayer != null) {
						activity.resumeFlag = true;
						activity.pausedFlag = true;
						activity.useAltLoader = false;
						Log.e("playPath+11111+songPath", leixing + "11111"
								+ playPath);
						activity.playSong(songPath, playPath);
						activity.markSongWatched(id);
					}
					break;
				}

				default:
					break;
				}
			} else {
				// Finds the first selfList entry whose songId equals lastTitle and moves lastTitle
				// and currentSongId by leixing, with the same wrapping as the InfoNews path. Other
				// codes leave both unchanged.
				for (int i = 0; i < SelfInfoActivity1.selfList.size(); i++) {
					if (SelfInfoActivity1.selfList.get(i).songId
							.equals(activity.lastTitle.toString())) {
						if (leixing == 3) {
							if (i == (SelfInfoActivity1.selfList.size() - 1)) {
								MainActivity.currentSongId = SelfInfoActivity1.selfList
										.get(0).songName;
								activity.lastTitle = SelfInfoActivity1.selfList
										.get(0).songId;
							} else {
								MainActivity.currentSongId = SelfInfoActivity1.selfList
										.get(i + 1).songName;
								activity.lastTitle = SelfInfoActivity1.selfList
										.get(i + 1).songId;
							}
						}
						if (leixing == 4) {
							if (i == 0) {
								activity.lastTitle = SelfInfoActivity1.selfList
										.get(SelfInfoActivity1.selfList.size() - 1).songId;
								MainActivity.currentSongId = SelfInfoActivity1.selfList
										.get(SelfInfoActivity1.selfList.size() - 1).songName;
							} else {
								activity.lastTitle = SelfInfoActivity1.selfList
										.get(i - 1).songId;
								MainActivity.currentSongId = SelfInfoActivity1.selfList
										.get(i - 1).songName;
							}
						}
						if (leixing == 5) {
							if (i == (SelfInfoActivity1.selfList.size() - 1)) {
								activity.lastTitle = SelfInfoActivity1.selfList
										.get(0).songId;
								MainActivity.currentSongId = SelfInfoActivity1.selfList
										.get(0).songName;
							} else {
								activity.lastTitle = SelfInfoActivity1.selfList
										.get(i + 1).songId;
								MainActivity.currentSongId = SelfInfoActivity1.selfList
										.get(i + 1).songName;
							}
						}
						if (leixing == 6) {
							activity.lastTitle = SelfInfoActivity1.selfList
									.get(i).songId;
							MainActivity.currentSongId = SelfInfoActivity1.selfList
									.get(i).songName;
						}
						if (leixing == 7) {
							// The index is the truncated value of Math.random() times size; with 4
							// entries it falls in 0 to 3.
							int randomMusic = (int) (Math.random() * SelfInfoActivity1.selfList
									.size());
							MainActivity.currentSongId = SelfInfoActivity1.selfList
									.get(randomMusic).songName;
							activity.lastTitle = SelfInfoActivity1.selfList
									.get(randomMusic).songId;
						}
						break;
					}
				}
				// This runs whether or not an entry matched; with no match, lastTitle is passed
				// unchanged.
				activity.loadSongDetail(activity.lastTitle);
			}

		}
	}

}
