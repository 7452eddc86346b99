/*
 * Leaves the question screen for NewleveActivity when a result message arrives, unless the day's
 * levels are done. With "newlevelgame" at 10 or more and "everymusic" equal to 3, it only shows a
 * toast. Otherwise the message code picks the "guankashu" extra and whether "newlevelgame" is
 * reset. Every path ends by cancelling singingDialog if it is showing.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.tornevel.eagle.common.PreferenceUtil;

class LevelResultHandler2 extends Handler {

	final  NewQuestionsActivityOther activity;
	  
	 LevelResultHandler2(NewQuestionsActivityOther newquestionsactivityother)
	    {
	        super();
	        activity = newquestionsactivityother;
	    }

	@Override
	public void handleMessage(Message message) {
		int submitNumber = PreferenceUtil.getInt2("newlevelgame");
		// parseInt throws if the stored "everymusic" string is not a number.
		int number1 = Integer.parseInt(PreferenceUtil.getString2("everymusic"));
		if(submitNumber>=10&&number1==3) {
        	 Toast.makeText(activity, "本日已全部通关，明天再来吧！",Toast.LENGTH_SHORT).show();
        }else {
		    Intent intent = new Intent();
		    intent.putExtra("jifen", activity.score);	
			// Codes 1 and 2 reset "newlevelgame" to 0 and send "0" and "1". Code 3 sends "2" and
			// keeps the stored value. Codes 4 and 7 add only a message before the same switch to
			// NewleveActivity.
			switch (message.what) {
			case 1: // 闯关成功

				PreferenceUtil.putInt("newlevelgame", 0); // 记录
				intent.putExtra("guankashu", "0");
				break;
			case 2: 
				PreferenceUtil.putInt("newlevelgame", 0); // 记录
				intent.putExtra("guankashu", "1");
				break;
			
			case 3:
				intent.putExtra("guankashu", "2");
				break;
			case 4: // 关卡数据存储失败
				activity.show("数据存储失败！");
				break;
			case 7:
				activity.show("题目加载异常");
				break;
		}
		intent.setClass(activity, NewleveActivity.class);
		activity.startActivity(intent);
		activity.finish();
       }
		if (activity.singingDialog != null&& activity.singingDialog.isShowing()) {
			activity.singingDialog.cancel();
		}
	}
}
