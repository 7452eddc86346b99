/*
 * Fills the gifts screen after the list request has stored listBean. A message with what 1 makes
 * the handler load task icons and texts, sponsor details and the shake button state, on the thread
 * whose looper the handler is bound to. Other message codes are ignored.
 */
package com.tornevel.eagle.activity.todaygifts;

import android.os.Handler;
import android.os.Message;
import android.text.Html;

import com.tornevel.eagle.R;
import com.lidroid.xutils.BitmapUtils;

class TodayGiftsHandler extends Handler {
    final TodayGiftsActivity activity;

    TodayGiftsHandler(TodayGiftsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch(msg.what) {
            case 1:
                // A new BitmapUtils is built for each message, with a three-thread pool and both
                // disk and memory caching enabled.
                BitmapUtils bitmapUtils = new BitmapUtils(activity);
                bitmapUtils.configThreadPoolSize(3);
                bitmapUtils.configDiskCacheEnabled(true);
                bitmapUtils.configMemoryCacheEnabled(true);

                // 加载每个任务的图标
                bitmapUtils.display(activity.task1Image, activity.listBean.taskDatas.get(0).pic);
                // These reads, like the one above, index entries 0 to 3 directly, so taskDatas
                // must hold at least four entries before this message is sent.
                bitmapUtils.display(activity.task2Image, activity.listBean.taskDatas.get(1).pic);
                bitmapUtils.display(activity.task3Image, activity.listBean.taskDatas.get(2).pic);
                bitmapUtils.display(activity.task4Image, activity.listBean.taskDatas.get(3).pic);
                activity.task1Text.setText(activity.listBean.taskDatas.get(0).desc);
                activity.task2Text.setText(activity.listBean.taskDatas.get(1).desc);
                activity.task3Text.setText(activity.listBean.taskDatas.get(2).desc);
                activity.task4Text.setText(activity.listBean.taskDatas.get(3).desc);

                activity.headerText.setText(Html.fromHtml("只要<font color=#ef7500>完成</font>以下任务，就能摇取今日礼包，" +
                        "<font color=#ef7500>100%中奖</font>"));
                // Every award with key 2 sets the sponsor text, image and click listener, so when
                // several match, the last one's values and index remain.
                for (int i = 0; i < activity.listBean.awardsInfo.size(); i++) {
                    if (activity.listBean.awardsInfo.get(i).key == 2) {
                        activity.sponsorText.setText(Html.fromHtml("今日礼包由“<font color=#ffffff>" +
                                activity.listBean.awardsInfo.get(i).awardSupport + "</font>”赞助提供"));
                        bitmapUtils.display(activity.sponsorImage, activity.listBean.awardsInfo.get(i).pic);
                        final int t = i;
                        activity.sponsorImage.setOnClickListener(new AwardClickListener(this, t));
                    }
                }
                activity.runningText.setText("摇一摇  领大礼包");
                // allowIn 3 keeps the shake label and adds the button background, 2 replaces the
                // label with the already-claimed text, and any other value leaves the plain label.
                if (activity.listBean.allowIn == 3) {
                    activity.runningText.setBackgroundResource(R.drawable.yaoyiyai_bnt);
                } else if (activity.listBean.allowIn == 2) {
                    activity.runningText.setText("今日已领取");
                }
                break;
            default:
                break;
        }
    }
}
