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
                BitmapUtils bitmapUtils = new BitmapUtils(activity);
                bitmapUtils.c(3);
                bitmapUtils.b(true);
                bitmapUtils.a(true);

                // 加载每个任务的图标
                bitmapUtils.display(activity.taskIcon0, activity.giftsBean.taskDatas.get(0).pic);
                bitmapUtils.display(activity.taskIcon1, activity.giftsBean.taskDatas.get(1).pic);
                bitmapUtils.display(activity.taskIcon2, activity.giftsBean.taskDatas.get(2).pic);
                bitmapUtils.display(activity.taskIcon3, activity.giftsBean.taskDatas.get(3).pic);
                activity.taskDesc0.setText(activity.giftsBean.taskDatas.get(0).desc);
                activity.taskDesc1.setText(activity.giftsBean.taskDatas.get(1).desc);
                activity.taskDesc2.setText(activity.giftsBean.taskDatas.get(2).desc);
                activity.taskDesc3.setText(activity.giftsBean.taskDatas.get(3).desc);

                activity.tipText.setText(Html.fromHtml("只要<font color=#ef7500>完成</font>以下任务，就能摇取今日礼包，" +
                        "<font color=#ef7500>100%中奖</font>"));
                for (int i = 0; i < activity.giftsBean.awardsInfo.size(); i++) {
                    if (activity.giftsBean.awardsInfo.get(i).key == 2) {
                        activity.sponsorText.setText(Html.fromHtml("今日礼包由“<font color=#ffffff>" +
                                activity.giftsBean.awardsInfo.get(i).awardSupport + "</font>”赞助提供"));
                        bitmapUtils.display(activity.awardImage, activity.giftsBean.awardsInfo.get(i).pic);
                        final int t = i;
                        activity.awardImage.setOnClickListener(new AwardClickListener(this, t));
                    }
                }
                activity.shakeButton.setText("摇一摇  领大礼包");
                if (activity.giftsBean.allowIn == 3) {
                    activity.shakeButton.setBackgroundResource(R.drawable.yaoyiyai_bnt);
                } else if (activity.giftsBean.allowIn == 2) {
                    activity.shakeButton.setText("今日已领取");
                }
                break;
            default:
                break;
        }
    }
}
