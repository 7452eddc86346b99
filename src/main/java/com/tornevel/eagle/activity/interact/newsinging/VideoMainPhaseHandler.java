/*
 * Builds the pager pages of phase tabs once musicList has been loaded. On message 0 it walks
 * musicList.phases in order and groups the phases four to a page, labelling each tab with the
 * phase followed by 期. One TabBuilder creates every page, and the pages are collected in a fresh
 * pageViews list before setupViews is called to show them. A null musicList closes the activity,
 * and an empty phase list only shows a toast, which leaves pageViews and the pager as they were.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

class VideoMainPhaseHandler extends Handler {

    private final VideoMainActivity activity;

    VideoMainPhaseHandler(VideoMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 0:
            if (activity.musicList == null) {
                activity.finish();
                return;
            }
            if (activity.musicList.phases.size() == 0) {
                Toast.makeText(activity, "没有新的数据", Toast.LENGTH_LONG).show();
            } else {
                // A new list is made on each load, so pages from an earlier load are not kept.
                activity.pageViews = new ArrayList<View>();

                VideoMainActivity.TabBuilder tabBuilder = activity.new TabBuilder(activity);
                for (int i = 0; i < activity.musicList.phases.size(); i++) {
                    // Every fourth phase completes a full page of the four phases ending at i; for
                    // 10 phases this fires at i = 3 and i = 7.
                    if ((i + 1) % 4 == 0) {
                        String[] tabsData = { activity.musicList.phases.get(i + 1 - 4) + "期",
                                activity.musicList.phases.get(i + 1 - 3) + "期", activity.musicList.phases.get(i + 1 - 2) + "期",
                                activity.musicList.phases.get(i + 1 - 1) + "期" };
                        View tabZero = tabBuilder.buildTabs(tabsData, activity.screenWidth);
                        activity.pageViews.add(tabZero);
                    } else if (i == activity.musicList.phases.size() - 1) {
                        // This point is reached only at the last phase when it does not complete a
                        // full page, so the leftover phases get a shorter page. With fewer than
                        // four phases in total, that single page starts at phase 0.
                        if (i < 4) {
                            if (i == 0) {
                                String[] tabsData = { activity.musicList.phases.get(0) + "期" };
                                View tabTwo = tabBuilder.buildTabs(tabsData, activity.screenWidth);
                                activity.pageViews.add(tabTwo);
                            }
                            if (i == 1) {
                                String[] tabsData = { activity.musicList.phases.get(0) + "期",
                                        activity.musicList.phases.get(1) + "期" };
                                View tabTwo = tabBuilder.buildTabs(tabsData, activity.screenWidth);
                                activity.pageViews.add(tabTwo);
                            }
                            if (i == 2) {
                                String[] tabsData = { activity.musicList.phases.get(0) + "期",
                                        activity.musicList.phases.get(1) + "期", activity.musicList.phases.get(2) + "期" };
                                View tabTwo = tabBuilder.buildTabs(tabsData, activity.screenWidth);
                                activity.pageViews.add(tabTwo);
                            }
                            if (i == 3) {
                                String[] tabsData = { activity.musicList.phases.get(0) + "期",
                                        activity.musicList.phases.get(1) + "期", activity.musicList.phases.get(2) + "期",
                                        activity.musicList.phases.get(3) + "期" };
                                View tabTwo = tabBuilder.buildTabs(tabsData, activity.screenWidth);
                                activity.pageViews.add(tabTwo);
                            }
                        } else {
                            // With more phases, the remainder after the last full page is (i + 1)
                            // % 4. For 10 phases, i = 9 gives 2, so phases 8 and 9 form the third
                            // page.
                            if ((i + 1) % 4 == 1) {
                                String[] tabsData = { activity.musicList.phases.get(i) + "期" };
                                View tabThree = tabBuilder.buildTabs(tabsData, activity.screenWidth);
                                activity.pageViews.add(tabThree);
                            }
                            if ((i + 1) % 4 == 2) {
                                String[] tabsData = { activity.musicList.phases.get(i - 1) + "期",
                                        activity.musicList.phases.get(i) + "期" };
                                View tabFour = tabBuilder.buildTabs(tabsData, activity.screenWidth);
                                activity.pageViews.add(tabFour);
                            }
                            if ((i + 1) % 4 == 3) {
                                String[] tabsData = { activity.musicList.phases.get(i - 2) + "期",
                                        activity.musicList.phases.get(i - 1) + "期", activity.musicList.phases.get(i) + "期" };
                                View tabFive = tabBuilder.buildTabs(tabsData, activity.screenWidth); // 因为数据不足四个，需要重构数组
                                activity.pageViews.add(tabFive);
                            }
                        }
                    }
                }

                // setupViews runs only after all pages exist, and only when there was at least one
                // phase.
                activity.setupViews();
            }
            break;
        default:
            break;
        }
    }
}
