/*
 * Moves focus between RedFlowerActivity's code boxes as the watched text changes: empty text sends
 * focus to firstEdit, and a single character sends it to thirdEdit. Only afterTextChanged does
 * anything.
 */
package com.tornevel.eagle.activity.schedule;

import android.text.Editable;
import android.text.TextWatcher;

// 输入密码页面中输入第一个红花密码上面的输入框的判断时间监听器
class RedFlowerFirstBoxWatcher
  implements TextWatcher
{
  final RedFlowerActivity activity;

  RedFlowerFirstBoxWatcher(RedFlowerActivity activity)
  {
    this.activity = activity;
  }

  public void afterTextChanged(Editable s)
  {
    if (s.length() == 0)
    {
    	this.activity.firstEdit.requestFocus();
      return;
    }
    if (s.length() == 1)
    	this.activity.thirdEdit.requestFocus();
  }

  public void beforeTextChanged(CharSequence s, int start, int count, int after)
  {
  }

  public void onTextChanged(CharSequence s, int start, int before, int count)
  {
  }
}
