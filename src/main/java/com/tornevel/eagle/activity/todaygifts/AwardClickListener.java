/*
 * Handles taps on a sponsor award image. It looks up the award at a fixed position in the
 * activity's listBean and routes on its jumpType: it opens an H5 page, opens a share-enabled
 * detail screen, or shows an error toast. Every tap then reports a control event, whichever branch
 * ran.
 */
package com.tornevel.eagle.activity.todaygifts;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.tornevel.eagle.activity.interact.newsinging.NewH5Activity;
import com.tornevel.eagle.activity.other.SnsUrlDetailActivity;
import com.tornevel.eagle.util.LogUtils;

/**
 * It reads through handler.activity on each click, so it sees the listBean that is current at tap
 * time, not the one present when the listener was built.
 */
class AwardClickListener implements View.OnClickListener {
    final TodayGiftsHandler handler;
    private final int index;

    AwardClickListener(TodayGiftsHandler handler, int index) {
        this.handler = handler;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // An outurl award with an empty outUrl opens nothing; only the report below runs.
        if (handler.activity.listBean.awardsInfo.get(index).jumpType.equals("outurl")) {
            if (!handler.activity.listBean.awardsInfo.get(index).outUrl.equals("")) {
                Intent intent = new Intent();
                intent.putExtra("url", handler.activity.listBean.awardsInfo.get(index).outUrl);
                intent.putExtra("title", handler.activity.listBean.awardsInfo.get(index).outUrlTitle);
                intent.putExtra("ids", "1");
                intent.putExtra("jifen", "");
                intent.putExtra("truefalse", "1");
                intent.setClass(handler.activity, NewH5Activity.class);
                handler.activity.startActivity(intent);
            }
        } else if (handler.activity.listBean.awardsInfo.get(index).jumpType.equals("weixin_goods_activity")) {
            // The two SnsUrlDetailActivity branches differ only in their extras: a goods activity
            // passes its id and two share targets, and the game passes no id and four targets.
            Intent intent = new Intent(handler.activity, SnsUrlDetailActivity.class);
            intent.putExtra("jumpType", "weixin_goods_activity");
            intent.putExtra("goodActivityId", handler.activity.listBean.awardsInfo.get(index).goodsActivityId);
            intent.putExtra("shareTypes", new String[]{"WEIXIN", "WEIXIN_CIRCLE"});
            handler.activity.startActivity(intent);
        } else if (handler.activity.listBean.awardsInfo.get(index).jumpType.equals("lanshen_game")) {
            Intent intent = new Intent(handler.activity, SnsUrlDetailActivity.class);
            intent.putExtra("jumpType", "lanshen_game");
            intent.putExtra("shareTypes", new String[]{"WEIXIN", "WEIXIN_CIRCLE", "QQ", "SINA"});
            handler.activity.startActivity(intent);
        } else {
            // Any other jumpType ends here with a long toast centered on screen.
            Toast toast = Toast.makeText(handler.activity.getApplicationContext(),
                    "数据异常！", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }

        LogUtils.reportControl(handler.activity, "klj-241-jrlb-1-img-t-ad-2");
    }
}
