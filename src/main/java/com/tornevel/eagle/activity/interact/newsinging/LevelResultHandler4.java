/*
 * Leaves the Rock activity for NewleveActivity according to a result code, unless the daily limit
 * is reached: when "newlevelgame" is at least 10 and "everymusic" parses to 3, it only shows a
 * toast and stays. Otherwise the score travels as "jifen". Codes 2 and 1 reset "newlevelgame" and
 * send "guankashu" as "1" or "0", code 3 sends "2", and codes 4 and 7 show an error but still
 * navigate, without "guankashu". Any dialog that is showing is cancelled on both paths.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.tornevel.eagle.common.PreferenceUtil;

class LevelResultHandler4 extends Handler {
    final Rock owner;

    LevelResultHandler4(Rock outer) {
        this.owner = outer;
    }

    @Override
    public void handleMessage(Message msg)
    {
        int newlevelinitial = PreferenceUtil.getInt2("newlevelgame");
        int geshu = Integer.parseInt(PreferenceUtil.getString2("everymusic"));
        if ((newlevelinitial >= 10) && (geshu == 3)) {
            Toast.makeText(this.owner, "本日已全部通关，明天再来吧！", Toast.LENGTH_SHORT).show();
        }
        else {
            Intent intent = new Intent();
            intent.putExtra("jifen", this.owner.score);
            switch (msg.what) {
            case 2:
                PreferenceUtil.putInt("newlevelgame", 0);
                intent.putExtra("guankashu", "1");
                break;

            case 4:
                this.owner.show("数据存储失败！");
                break;

            case 7:
                this.owner.show("题目加载异常");
                break;

            case 1:
                PreferenceUtil.putInt("newlevelgame", 0);
                intent.putExtra("guankashu", "0");
                break;

            case 3:
                intent.putExtra("guankashu", "2");
            }

            intent.setClass(this.owner, NewleveActivity.class);
            this.owner.startActivity(intent);
            this.owner.finish();
        }
        if ((this.owner.dialog != null) && (this.owner.dialog.isShowing())) {
            this.owner.dialog.cancel();
        }
    }
}
