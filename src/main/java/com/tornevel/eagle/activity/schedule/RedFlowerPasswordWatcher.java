/*
 * Checks the four-box code in RedFlowerActivity against the password given to the constructor each
 * time the watched text becomes non-empty.
 */
package com.tornevel.eagle.activity.schedule;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

// 根据判断时间输入的第四个数字时的监听器
class RedFlowerPasswordWatcher
  implements TextWatcher
{
  final RedFlowerActivity activity;
  private final String password;

  RedFlowerPasswordWatcher(RedFlowerActivity activity, String password)
  {
    this.activity = activity;
    this.password = password;
  }

  public void afterTextChanged(Editable s)
  {
    // Empty text, as after a delete, only moves focus to thirdEdit and skips the check.
    if (s.length() == 0)
    {
    	this.activity.thirdEdit.requestFocus();
      return;
    }
    // Joins the four boxes in order: "1", "2", "3" and "4" give "1234".
    String str = TextUtils.concat(this.activity.firstEdit.getText(), this.activity.secondEdit.getText(), this.activity.thirdEdit.getText(), this.activity.fourthEdit.getText()).toString();
    if (this.password.equals(str))
    {
      Intent intent = new Intent();
      intent.putExtra("red_pw_flag", true);
      // -1 is Activity.RESULT_OK, and the caller receives red_pw_flag set to true.
      this.activity.setResult(-1, intent);
      this.activity.finish();
      return;
    }
    // On a mismatch the error text is shown and all four boxes are cleared. firstEdit is focused
    // last so that focus moves made by any watchers reacting to these clears do not stick.
    this.activity.verifyTv.setVisibility(View.VISIBLE);
    this.activity.firstEdit.setText("");
    this.activity.secondEdit.setText("");
    this.activity.thirdEdit.setText("");
    this.activity.fourthEdit.setText("");
    this.activity.firstEdit.requestFocus();
  }

  public void beforeTextChanged(CharSequence s, int start, int count, int after)
  {
  }

  public void onTextChanged(CharSequence s, int start, int before, int count)
  {
  }
}
