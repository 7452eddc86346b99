/*
 * Moves focus between RedFlowerActivity's code boxes as the watched text changes: empty text sends
 * focus to secondEdit, and a single character sends it to fourthEdit. Only afterTextChanged does
 * anything.
 */
package com.tornevel.eagle.activity.schedule;

import android.text.Editable;
import android.text.TextWatcher;

// 输入密码页面中输入第二个红花密码上面的输入框的判断事件监听器
class RedFlowerSecondBoxWatcher
  implements TextWatcher
{
  final RedFlowerActivity activity;

  RedFlowerSecondBoxWatcher(RedFlowerActivity activity)
  {
    this.activity = activity;
  }

  public void afterTextChanged(Editable s)
  {
    if (s.length() == 0)
    {
    	this.activity.secondEdit.requestFocus();
      return;
    }
    if (s.length() == 1)
    	this.activity.fourthEdit.requestFocus();
  }

  public void beforeTextChanged(CharSequence s, int start, int count, int after)
  {
  }

  public void onTextChanged(CharSequence s, int start, int before, int count)
  {
  }
}
