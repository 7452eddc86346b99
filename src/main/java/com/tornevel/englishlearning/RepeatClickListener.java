/*
 * Cycles the control bar's repeat mode, kept in playMode. Mode 1 (play once) becomes -1 (loop
 * forever), and -1 opens PlayTimesSelectActivity to choose a count. Any count above 1 returns to
 * 1. Each immediate change updates the order button icon and broadcasts ACTION_SET_REPEAT with the
 * matching repeatTimes. Values of 0 or below -1 match no branch, so the click does nothing.
 */
package com.tornevel.englishlearning;

import android.content.Intent;
import android.view.View;

/**
 * 按钮点击监听
 *
 */

class RepeatClickListener implements View.OnClickListener {
    final AudioControlBar audioControlBar;
    RepeatClickListener(AudioControlBar ds)
    {
        audioControlBar = ds;
    }

    @Override
    public void onClick(View view) {
        //顺序播放
        if (audioControlBar.playMode == 1)
        {
            audioControlBar.playMode = -1;
            audioControlBar.orderButton.setImageDrawable(audioControlBar.context.getResources().getDrawable(audioControlBar.resFinder.getDrawableId("infinite_loop")));

            // 发送设置总是重播命令
            Intent intent = new Intent(AudioPlayService.ACTION_SET_REPEAT);
            intent.putExtra("repeatTimes", -1);
            audioControlBar.context.sendBroadcast(intent);
        }
        //循环播放
        else if(audioControlBar.playMode == -1)
        {
            // 跳转到选择播放次数界面
            Intent intent = new Intent();
            // playMode is not changed here; the selection screen's answer returns to the
            // activity's onActivityResult under request code 101.
            intent.setClassName(audioControlBar.context, "com.tornevel.englishlearning.PlayTimesSelectActivity");
            ((EnglishLearningDetailActivity) audioControlBar.context).startActivityForResult(intent, 101);

        }
        //按照次数播放
        else if(audioControlBar.playMode > 1)
        {
            audioControlBar.playMode = 1;
            audioControlBar.orderButton.setImageDrawable(audioControlBar.context.getResources().getDrawable(audioControlBar.resFinder.getDrawableId("unrepeat")));

            // 发送取消重播命令
            Intent intent = new Intent(AudioPlayService.ACTION_SET_REPEAT);
            intent.putExtra("repeatTimes", 1);
            audioControlBar.context.sendBroadcast(intent);
        }
    }
}
