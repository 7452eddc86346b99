/*
 * Turns the phase list of the activity's current song into pages of tab labels when a message with
 * what 0 arrives. Phases are grouped in fours, and each label is the phase value followed by 期.
 * TabBuilder.buildTabs renders each group at screen width, and the result is appended to
 * pageViews. After the loop, initViews is called, so currentSong and screenWidth must be set
 * before the message is sent.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.util.ArrayList;

class PhaseHandler extends Handler {
	final MainActivity activity;

	PhaseHandler(MainActivity mainActivity) {
		activity = mainActivity;
	}

	public void handleMessage(Message msg) {
		MainActivity.TabBuilder builder;
		switch (msg.what) {
		// Only what 0 does any work; every other code reaches default and returns.
		case 0:
			// Without a current song there is nothing to show, so the activity is closed.
			if (activity.currentSong == null) {
				activity.finish();
				return;
			}
			// An empty phase list only shows a long toast, leaving pageViews and the views as they
			// were.
			if (activity.currentSong.phases.size() == 0) {
				Toast.makeText(activity, "没有新的数据", Toast.LENGTH_LONG).show();
			} else {
				// pageViews is replaced rather than appended to, so each message rebuilds every
				// page from scratch.
				activity.pageViews = new ArrayList();
				builder = activity.new TabBuilder(activity);
				for (int i = 0; i < activity.currentSong.phases.size(); i++) {
					// Every fourth index closes a full page holding the four phases ending at i;
					// for example i = 3 gives phases 0 to 3 and i = 7 gives phases 4 to 7.
					if ((i + 1) % 4 == 0) {
						String[] arr = new String[] { new StringBuilder(
								String.valueOf(activity.currentSong.phases
										.get((i + 1) - 4))).append("期")
								.toString(), new StringBuilder(
								String.valueOf(activity.currentSong.phases
										.get((i + 1) - 3))).append("期")
								.toString(), new StringBuilder(
								String.valueOf(activity.currentSong.phases
										.get((i + 1) - 2))).append("期")
								.toString(), new StringBuilder(
								String.valueOf(activity.currentSong.phases
										.get((i + 1) - 1))).append("期")
								.toString() };
						activity.pageViews.add(builder.buildTabs(arr,
								activity.screenWidth));
					} else if (i == activity.currentSong.phases.size() - 1 && i < 4) {
						// A list shorter than four yields one partial page at its last index,
						// holding every phase from 0 to i; for example three phases give one page
						// at i = 2 with phases 0, 1 and 2.
						if (i == 0) {
							String[] values0 = new String[] { new StringBuilder(
									String.valueOf(activity.currentSong.phases
											.get(0))).append("期").toString() };
							activity.pageViews.add(builder.buildTabs(values0,
									activity.screenWidth));
						}
						if (i == 1) {
							String[] values1 = new String[] {
									new StringBuilder(
											String.valueOf(activity.currentSong.phases
													.get(0))).append("期")
											.toString(),
									new StringBuilder(
											String.valueOf(activity.currentSong.phases
													.get(1))).append("期")
											.toString() };
							activity.pageViews.add(builder.buildTabs(values1,
									activity.screenWidth));
						}
						if (i == 2) {
							String[] values2 = new String[] {
									new StringBuilder(
											String.valueOf(activity.currentSong.phases
													.get(0))).append("期")
											.toString(),
									new StringBuilder(
											String.valueOf(activity.currentSong.phases
													.get(1))).append("期")
											.toString(),
									new StringBuilder(
											String.valueOf(activity.currentSong.phases
													.get(2))).append("期")
											.toString() };
							activity.pageViews.add(builder.buildTabs(values2,
									activity.screenWidth));
						}
						if (i == 3) {
							String[] values3 = new String[] {
									new StringBuilder(
											String.valueOf(activity.currentSong.phases
													.get(0))).append("期")
											.toString(),
									new StringBuilder(
											String.valueOf(activity.currentSong.phases
													.get(1))).append("期")
											.toString(),
									new StringBuilder(
											String.valueOf(activity.currentSong.phases
													.get(2))).append("期")
											.toString(),
									new StringBuilder(
											String.valueOf(activity.currentSong.phases
													.get(3))).append("期")
											.toString() };
							activity.pageViews.add(builder.buildTabs(values3,
									activity.screenWidth));
						}
					} else if (i == activity.currentSong.phases.size() - 1) {
						// For a longer list the last index fills a trailing page with the phases
						// left after the last full group; six phases give phases 0 to 3 at i = 3,
						// then phases 4 and 5 here at i = 5, since (5 + 1) % 4 is 2.
						if ((i + 1) % 4 == 1) {
							String[] str = new String[] { new StringBuilder(
									String.valueOf(activity.currentSong.phases
											.get(i))).append("期").toString() };
							activity.pageViews.add(builder.buildTabs(str,
									activity.screenWidth));
						}
						if ((i + 1) % 4 == 2) {
							String[] str = new String[] {
									new StringBuilder(
											String.valueOf(activity.currentSong.phases
													.get(i - 1))).append("期")
											.toString(),
									new StringBuilder(
											String.valueOf(activity.currentSong.phases
													.get(i))).append("期")
											.toString() };
							activity.pageViews.add(builder.buildTabs(str,
									activity.screenWidth));

						}
						if ((i + 1) % 4 == 3) {
							String[] str = new String[] {
									new StringBuilder(
											String.valueOf(activity.currentSong.phases
													.get(i - 2))).append("期")
											.toString(),
									new StringBuilder(
											String.valueOf(activity.currentSong.phases
													.get(i - 1))).append("期")
											.toString(),
									new StringBuilder(
											String.valueOf(activity.currentSong.phases
													.get(i))).append("期")
											.toString() };
							activity.pageViews.add(builder.buildTabs(str,
									activity.screenWidth));
						}
					}
				}
				// initViews runs only after a non-empty phase list has been paged.
				activity.initViews();
			}
			// Case 0 has no break, so it falls into default and returns.
			default:
				return;
		}
	}
}
