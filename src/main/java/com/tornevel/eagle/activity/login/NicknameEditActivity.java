/*
 * Edits the user's nickname on a screen with the action bar hidden, its own title text and a back
 * image. The field is pre-filled from the intent's "name" extra. doNext runs the Validator; on
 * success checkNicknameExist posts the nickname with uid, version and device id to
 * checkNickNameExist, and NicknameEditCallback handles the reply. On failure, the rule's message
 * appears on the field or in a toast.
 */
package com.tornevel.eagle.activity.login;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.NetBaseActivity;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.net.HttpUtil;
import com.tornevel.eagle.util.AppUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mobsandgeeks.saripaar.Rule;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Required;

import java.util.HashMap;

/**
 * 编辑用户名
 */

public class NicknameEditActivity extends NetBaseActivity implements
    Validator.ValidationListener {

  private TextView titleText;
  private ImageView backImage;
  @ViewInject(R.id.name_tv)
  @Required(order = 1, message = "用户名不能够为空")
  EditText nicknameEdit;
  private Validator validator;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // actionBar is used after super.onCreate, and the layout supplies its own title2 and backimage
    // views instead.
    actionBar.hide();
    setContentView(R.layout.editnickname);
    ViewUtils.inject(this);
    validator = new Validator(this);
    validator.setValidationListener(this);
    // When there is no "name" extra, getStringExtra returns null, and setText(null) leaves the
    // field empty, so the Required rule then blocks doNext.
    nicknameEdit.setText(getIntent().getStringExtra("name"));
    // These two views are looked up by hand after setContentView rather than injected, so they
    // must come after it.
    titleText = (TextView) findViewById(R.id.title2);
    backImage = (ImageView) findViewById(R.id.backimage);
    backImage.setOnClickListener(new NicknameCancelListener(this));
    titleText.setText("编辑昵称");
  }

  /**
   * This only validates. checkNicknameExist runs from onValidationSucceeded.
   */
  public void doNext(View view) {
    validator.validate();
  }

  private void checkNicknameExist() {
    HashMap<String, String> params = new HashMap<String, String>();
    params.put("uid", PreferenceUtil.getString2("uid"));
    params.put("vsn", AppConfig.VERSION_NAME);
    params.put("ctype", "1");
    // The nickname is sent exactly as typed, with no trimming.
    params.put("nickname", nicknameEdit.getText().toString());
    params.put("deviceno", AppUtils.getDeviceId2(this));
    HttpUtil.postRequest(this, AppConfig.BASE_URL + "checkNickNameExist", new NicknameEditCallback(
        this, this), params);
  }


  @Override
  public void onValidationSucceeded() {
    checkNicknameExist();
  }

  @Override
  public void onValidationFailed(View failedView, Rule<?> failedRule) {
    String message = failedRule.getFailureMessage();
    // An EditText gets focus and an inline error; any other failed view shows the message as a
    // short toast.
    if (failedView instanceof EditText) {
      failedView.requestFocus();
      ((EditText) failedView).setError(message);
    } else {
      Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
  }
}
