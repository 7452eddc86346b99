/*
 * Moves the focus to secondEdit once the first box holds a single character.
 */
package com.tornevel.eagle.activity.schedule;

import android.text.Editable;
import android.text.TextWatcher;

// 输入密码页面中第一个红花密码输入框的监听器：输入一位后跳到第二个输入框
class FirstEditWatcher
  implements TextWatcher
{
  final RedFlowerActivity activity;

  FirstEditWatcher(RedFlowerActivity activity)
  {
    this.activity = activity;
  }

  public void afterTextChanged(Editable s)
  {
    // Only a length of exactly one moves the focus; deleting back to zero leaves the focus here.
    if (s.length() == 1)
    	this.activity.secondEdit.requestFocus();
  }

  public void beforeTextChanged(CharSequence s, int start, int count, int after)
  {
  }

  public void onTextChanged(CharSequence s, int start, int before, int count)
  {
  }
}
