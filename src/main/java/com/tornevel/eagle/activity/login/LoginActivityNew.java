/*
 * Combines form login with QQ and WeChat SDK setup on one screen. onCreate registers the WeChat
 * API, injects the form, wires the Validator, and creates the QQ objects, with appId and qqAuth
 * kept in static fields. The form path runs onClickLogin(View), then the Validator, then
 * onValidationSucceeded and postLogin, which posts to userLogin. The QQ path, onClickLogin(),
 * either starts an OEM login or, while a session is valid, logs out and refreshes the profile area
 * and the button label. onActivityResult hands results to Tencent so the SDK can deliver its
 * callbacks. migrateDatabase renames a per-uid database file to eagle.db.
 */
package com.tornevel.eagle.activity.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.NetBaseActivity;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.net.HttpUtil;
import com.tornevel.eagle.util.AppUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mobsandgeeks.saripaar.Rule;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Password;
import com.mobsandgeeks.saripaar.annotation.Regex;
import com.mobsandgeeks.saripaar.annotation.Required;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.File;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * 登陆
 */
public class LoginActivityNew extends NetBaseActivity implements
    Validator.ValidationListener {

  /* QQ登录 */
  public static String appId;
  private Tencent tencent;
  /**
   * Being static, qqAuth is shared by every instance of this screen, and each onCreate overwrites
   * it.
   */
  public static QQAuth qqAuth;
  private UserInfo userInfo;
  /* 用户名 */
  @ViewInject(R.id.name_edit)
  @Required(order = 1, message = "用户名不能够为空")
  EditText usernameEdit;
  /* 密码 */
  @ViewInject(R.id.password_edit)
  @Password(order = 3, message = "密码不能够为空")
  @Regex(order = 4, pattern = "^[0-9a-zA-Z]{6,12}$", message = "密码为6到12位的数字或字母")
  EditText passwordEdit;
  /* 显示隐藏密码 */
  @ViewInject(R.id.eye)
  TextView eyeView;
  private Validator validator;
  private EditText pendingEdit = null;
  private Button loginButton;
  TextView userInfoText;
  ImageView avatarImage;
  Handler handler = new LoginInfoHandler(this);
  /* 微信登录 **/
  private com.tencent.mm.sdk.openapi.IWXAPI wxApi;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    title = "登录";
    super.onCreate(savedInstanceState);
    // 微信SDK
    wxApi = com.tencent.mm.sdk.openapi.WXAPIFactory.createWXAPI(this,
        "YOUR_WX_APP_ID");
    // The same app id is given both when the API object is created and when it is registered.
    wxApi.registerApp("YOUR_WX_APP_ID");
    setContentView(R.layout.login);
    ViewUtils.inject(this);
    validator = new Validator(this);
    validator.setValidationListener(this);
    passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    eyeView.setOnClickListener(new PasswordVisibilityListener(this));
    Context applicationContext = getApplicationContext();
    // appId must be set before the two createInstance calls, which both read it. The statically
    // held QQAuth receives the application context, while Tencent receives this activity.
    LoginActivityNew.appId = "YOUR_QQ_APP_ID";
    LoginActivityNew.qqAuth = QQAuth.createInstance(LoginActivityNew.appId,
        applicationContext);
    tencent = Tencent.createInstance(LoginActivityNew.appId, this);
    // Called last, after injection, so the session-based label uses the QQ objects created just
    // above.
    bindLoginButton();
  }

  /**
   * 初始化登录按钮
   */
  private void bindLoginButton() {
    loginButton.setOnClickListener(new LoginButtonListener(this));
    refreshLoginButton();
  }

  /**
   * 设置按钮文字,退出还是登录
   */
  final void refreshLoginButton() {
    // A valid session gives a red logout label; no qqAuth or an expired session gives a blue login
    // label.
    if ((qqAuth != null) && qqAuth.isSessionValid()) {
      loginButton.setTextColor(Color.RED);
      loginButton.setText("退出帐号");
    } else {
      loginButton.setTextColor(Color.BLUE);
      loginButton.setText("登录");
    }
  }

  /**
   * 设置用户信息
   */
  final void refreshUserInfo() {
    if ((qqAuth != null) && qqAuth.isSessionValid()) {
      QqProfileListener listener = new QqProfileListener(this);
      // The profile request uses the current session token, and QqProfileListener receives the
      // asynchronous reply.
      userInfo = new UserInfo(this, qqAuth.getQQToken());
      userInfo.getUserInfo(listener);
    } else {
      // Without a session, the name text is emptied and both it and the avatar are hidden.
      userInfoText.setText("");
      userInfoText.setVisibility(View.GONE);
      avatarImage.setVisibility(View.GONE);
    }
  }

  /**
   * 点击登录QQ
   */
  final void onClickLogin() {
    // Unlike the refresh methods, this reads qqAuth without a null check, so it must only run
    // after onCreate has created it.
    if (!qqAuth.isSessionValid()) {
      LoginJsonCallback listener = new LoginJsonCallback(this,this);
      tencent.loginWithOEM(this, "all", listener, "10000144", "10000144", "xxxx");
    } else {
      // Logging out comes first, so the two refresh calls that follow see the ended session and
      // hide the profile and reset the label.
      qqAuth.logout(this);
      refreshUserInfo();
      refreshLoginButton();
    }
  }

  /**
   * QQ登录回调函数
   */

  @Override
  protected void onActivityResult(final int requestCode,
      final int resultCode, final Intent data) {
    // Every request code is forwarded to Tencent, which dispatches its own login results.
    tencent.onActivityResult(requestCode, resultCode, data);
  }

  public void jumpRegisterActivity(View view) {
    Bundle b = new Bundle();
    // The isForgetpass flag is the only difference between this and doForgetpass; both open
    // RegistervalidateActivityNew.
    b.putBoolean("isForgetpass", false);
    jumpActivity(RegistervalidateActivityNew.class, b);
  }

  /**
   * This overload only validates. postLogin runs from onValidationSucceeded.
   */
  public void onClickLogin(View view) {
    validator.validate();
  }

  public void doForgetpass(View view) {
    Bundle b = new Bundle();
    b.putBoolean("isForgetpass", true);
    jumpActivity(RegistervalidateActivityNew.class, b);
  }

  private void postLogin() {
    HashMap<String, String> params = new HashMap<String, String>();
    String uid = PreferenceUtil.getString2("uid");
    params.put("uid", uid);
    params.put("vsn", AppConfig.VERSION_NAME);
    params.put("ctype", "1");
    params.put("username", usernameEdit.getText().toString());
    params.put("password", AppUtils.md5(passwordEdit.getText().toString()));
    params.put("deviceno", AppUtils.getDeviceId2(this));
    // The uid sent in the request is also handed to LoginResponseCallback2.
    HttpUtil.postRequest(this, AppConfig.BASE_URL + "userLogin",
        new LoginResponseCallback2(this, this, uid), params);
  }


  @Override
  public void onValidationSucceeded() {
    postLogin();
  }

  @Override
  public void onValidationFailed(View failedView, Rule<?> failedRule) {
    String message = failedRule.getFailureMessage();
    if (failedView instanceof EditText) {
      failedView.requestFocus();
      ((EditText) failedView).setError(message);
    } else {
      Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
  }

  final void migrateDatabase() {
    // A uid of "123" gives "123.db" in the app's database directory; with no stored uid the
    // default makes it "0.db".
    String uid = PreferenceUtil.getStringWithDefault("uid", "0");
    File from = getDatabasePath(new StringBuilder(String.valueOf(uid)).append(".db").toString());
    if (from.exists()) {
      File to = new File(from.getParent(), "eagle.db");
      // Any existing eagle.db is deleted before the rename, so its data is replaced by the per-uid
      // file.
      to.delete();
      from.renameTo(to);
    }
  }

  class QqLoginListener implements IUiListener {

    @Override
    public void onCancel() {
      ToastUtils.showToast(LoginActivityNew.this, "onCancel: ");
      ToastUtils.dismissDialog();
    }

    @Override
    public void onComplete(final Object arg0) {
      ToastUtils.showResultDialog(LoginActivityNew.this, arg0.toString(),
          "\u767b\u5f55\u6210\u529f");
      // The cast assumes the SDK delivers a JSONObject; any other type throws ClassCastException.
      onLoginResult((JSONObject) arg0);

    }


    @Override
    public void onError(final UiError arg0) {
      ToastUtils.showToast(LoginActivityNew.this, "onError: "
          + arg0.errorDetail);
      ToastUtils.dismissDialog();
    }

    protected void onLoginResult(final JSONObject json) {

    }
  }
}
