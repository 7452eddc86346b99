package com.tornevel.eagle.activity.schedule;

import android.text.Editable;
import android.text.TextWatcher;

// 输入密码页面中输入第一个红花密码上面的输入框的判断时间监听器
class RedFlowerFirstBoxWatcher
  implements TextWatcher
{
  final RedFlowerActivity activity;

  RedFlowerFirstBoxWatcher(RedFlowerActivity paramRedFlowerActivity)
  {
    this.activity = paramRedFlowerActivity;
  }

  public void afterTextChanged(Editable paramEditable)
  {
    // When this box is cleared, focus stays on firstEdit. One character moves focus to thirdEdit,
    // and longer text changes nothing.
    if (paramEditable.length() == 0)
    {
    	this.activity.firstEdit.requestFocus();
      return;
    }
    if (paramEditable.length() == 1)
    	this.activity.thirdEdit.requestFocus();
  }

  public void beforeTextChanged(CharSequence paramCharSequence, int paramStart, int paramCount, int paramAfter)
  {
  }

  public void onTextChanged(CharSequence paramCharSequence, int paramStart, int paramBefore, int paramCount)
  {
  }
}
