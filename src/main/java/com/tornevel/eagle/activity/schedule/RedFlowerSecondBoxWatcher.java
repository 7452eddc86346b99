package com.tornevel.eagle.activity.schedule;

import android.text.Editable;
import android.text.TextWatcher;

// 输入密码页面中输入第二个红花密码上面的输入框的判断事件监听器
class RedFlowerSecondBoxWatcher
  implements TextWatcher
{
  final RedFlowerActivity activity;

  RedFlowerSecondBoxWatcher(RedFlowerActivity paramRedFlowerActivity)
  {
    this.activity = paramRedFlowerActivity;
  }

  public void afterTextChanged(Editable paramEditable)
  {
    // When this box is cleared, focus stays on secondEdit. One character moves focus to
    // fourthEdit, and longer text changes nothing.
    if (paramEditable.length() == 0)
    {
    	this.activity.secondEdit.requestFocus();
      return;
    }
    if (paramEditable.length() == 1)
    	this.activity.fourthEdit.requestFocus();
  }

  public void beforeTextChanged(CharSequence paramCharSequence, int paramStart, int paramCount, int paramAfter)
  {
  }

  public void onTextChanged(CharSequence paramCharSequence, int paramStart, int paramBefore, int paramCount)
  {
  }
}
