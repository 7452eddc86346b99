package com.tornevel.eagle.activity.schedule;

import android.text.Editable;
import android.text.TextWatcher;

// 输入密码页面中第一个红花密码输入框的监听器：输入一位后跳到第二个输入框
class FirstEditWatcher
  implements TextWatcher
{
  final RedFlowerActivity activity;

  FirstEditWatcher(RedFlowerActivity paramRedFlowerActivity)
  {
    this.activity = paramRedFlowerActivity;
  }

  public void afterTextChanged(Editable paramEditable)
  {
    if (paramEditable.length() == 1)
    	this.activity.secondEdit.requestFocus();
  }

  public void beforeTextChanged(CharSequence paramCharSequence, int paramStart, int paramCount, int paramAfter)
  {
  }

  public void onTextChanged(CharSequence paramCharSequence, int paramStart, int paramBefore, int paramCount)
  {
  }
}
