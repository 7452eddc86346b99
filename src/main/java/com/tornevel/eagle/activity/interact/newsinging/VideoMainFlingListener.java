/*
 * Turns horizontal flings into moves along VideoMainActivity's phase tabs, which are laid out four
 * per pager page. The page is held in pageIndex and pageOffset, and the slot inside the page is
 * held in tapCount (0 to 3), with retryCount following tapCount. After a move, the flat index
 * pageOffset * 4 + tapCount becomes selectedTabIndex and is sent as the message code to
 * progressHandler. The finished flag marks a page crossing, and autoPlay marks whether the
 * selection actually moved.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.os.Message;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;

class VideoMainFlingListener extends GestureDetector.SimpleOnGestureListener {

    final VideoMainActivity activity;

    VideoMainFlingListener(VideoMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        float DistanceX2 = e2.getX() - e1.getX();
        float DistanceY = e2.getY() - e1.getY();
        Message msg = new Message();
        // If the two page counters have drifted apart, the pager is first brought back to
        // pageOffset.
        if (activity.pageIndex != activity.pageOffset) {
            activity.viewPager.setCurrentItem(activity.pageOffset);
        }

        // A rightward swipe of over 120 px at more than 200 px/s steps back one tab.
        if ((e2.getX() - e1.getX()) > 120 && Math.abs(velocityX) > 200) {
            if (activity.tapCount == 0 && activity.pageIndex == 0) {
                // 已在最左边时保持tapCount不变,避免取值为负导致越界
                activity.autoPlay = false;
            } else {
                activity.tapCount--;
                activity.autoPlay = true;
            }
            activity.retryCount--;
            // Stepping back past slot 0 lands on slot 3 of the previous page. For example,
            // pageOffset 1 with tapCount 0 becomes pageOffset 0 with tapCount 3, giving
            // selectedTabIndex 3.
            if (activity.tapCount < 0 && activity.pageIndex > 0) {
                activity.pageIndex--;
                activity.pageOffset--;
                activity.tapCount = 3;
                activity.finished = true;
            } else {
                activity.finished = false;
            }
            if (activity.tapCount >= 0 && activity.tapCount <= 3 & activity.retryCount >= 0
                    & activity.retryCount <= 3) {
                activity.selectedTabIndex = activity.pageOffset * 4 + activity.tapCount;// 转移四个viewpaper[]元素的页码,实现在界面上跟手转移
                msg.what = activity.selectedTabIndex;
                activity.progressHandler.sendMessage(msg);
            } else {
                // Once retryCount has left the range 0 to 3, it is resynced to tapCount, and the
                // message is still sent when tapCount is valid.
                activity.retryCount = activity.tapCount;
                if (activity.tapCount >= 0 && activity.tapCount <= 3) {
                    activity.selectedTabIndex = activity.pageOffset * 4 + activity.tapCount;// 转移四个viewpaper[]元素的页码,实现在界面上跟手转移
                    msg.what = activity.selectedTabIndex;
                    activity.progressHandler.sendMessage(msg);
                }
            }
        } else if (activity.selectedTabIndex < activity.tabViews.size() - 1
                && (e1.getX() - e2.getX()) > 120 && Math.abs(velocityX) > 200) {

            // A leftward swipe is taken only while the selection is before the last tab. Slot 3 of
            // page 2 counts as the end, so pageIndex never passes 2 here.
            if (activity.tapCount == 3 && activity.pageIndex == 2) {
                activity.autoPlay = false;
            } else {
                activity.autoPlay = true;
                activity.tapCount++;
            }
            activity.retryCount++;
            // Stepping past slot 3 opens slot 0 of the next page. For example, pageOffset 0 with
            // tapCount 3 gives pageOffset 1 and selectedTabIndex 4.
            if (activity.tapCount > 3 && activity.pageIndex < 2) {
                activity.pageIndex++;
                activity.pageOffset++;
                activity.tapCount = 0;
                activity.finished = true;
            } else {
                activity.finished = false;
            }
            if (activity.tapCount >= 0 && activity.tapCount <= 3 & activity.retryCount >= 0
                    & activity.retryCount <= 3) {
                activity.selectedTabIndex = activity.pageOffset * 4 + activity.tapCount;// 转移四个viewpaper[]元素的页码,实现在界面上跟手转移
                msg.what = activity.selectedTabIndex;
                activity.progressHandler.sendMessage(msg);
            } else {
                activity.retryCount = activity.tapCount;
                if (activity.tapCount >= 0 && activity.tapCount <= 3) {
                    activity.selectedTabIndex = activity.pageOffset * 4 + activity.tapCount;// 转移四个viewpaper[]元素的页码,实现在界面上跟手转移
                    msg.what = activity.selectedTabIndex;
                    activity.progressHandler.sendMessage(msg);
                }
            }

        }

        Log.e("pagerIndex", activity.pageIndex + "");
        Log.e("RIGHT", activity.tapCount + "");
        Log.e("bianhua", activity.finished + "");
        Log.e("zongitem", activity.selectedTabIndex + "");
        Log.e("jiajian", activity.autoPlay + "");
        Log.e("RIGHT2", activity.retryCount + "");
        // The fling is always reported as consumed.
        return true;
    }
}
