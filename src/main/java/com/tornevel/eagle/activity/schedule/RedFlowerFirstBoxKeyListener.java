/*
 * Moves focus back to firstEdit when delete is pressed while secondEdit is empty.
 */
package com.tornevel.eagle.activity.schedule;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

// 输入密码页面中输入第一个红花密码上面的输入框的点击删除键之后的监听器
class RedFlowerFirstBoxKeyListener
  implements View.OnKeyListener
{
  final RedFlowerActivity activity;

  RedFlowerFirstBoxKeyListener(RedFlowerActivity activity)
  {
    this.activity = activity;
  }

  public boolean onKey(View v, int keyCode, KeyEvent event)
  {
    // 67 is KeyEvent.KEYCODE_DEL.
    if (keyCode == 67)
    {
    	if(TextUtils.isEmpty(this.activity.secondEdit.getText()))
    	{
    		this.activity.firstEdit.requestFocus();
    	}
    }
    // Returning false leaves the event unconsumed, so the default delete handling still runs.
    return false;
  }
}
