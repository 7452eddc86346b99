/*
 * Collects the rest of a new user's profile (avatar, nickname, grade, gender and invitation code)
 * and posts it as one multipart request. Starting values come from the Intent extras "name" and
 * "imagehttp" and from the stored "friendInviterCode". Later choices arrive through
 * onActivityResult and through a nickname broadcast receiver, which is registered in onCreate and
 * released in onDestroy. For the avatar, a camera-or-gallery dialog leads to a 150x150 crop with
 * request code 2555, and the result is then scaled, shown and saved. Leaving through the close
 * item or the back key either submits login again (loginType "1") or completes it locally with
 * finishLogin.
 */
package com.tornevel.eagle.activity.login;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.NetBaseActivity;
import com.tornevel.eagle.activity.invitation.InvitationCodeActivity;
import com.tornevel.eagle.callback.SelectionCallback;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.net.HttpUtil;
import com.tornevel.eagle.util.AppUtils;
import com.tornevel.eagle.util.LogUtils;
import com.tornevel.eagle.view.CustomGenderSelectView;
import com.tornevel.eagle.view.CustomTwoTextOneImageView;
import com.tornevel.eagle.util.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;

public class RegisterSetinfoActivityNew extends NetBaseActivity implements SelectionCallback {

    @ViewInject(R.id.headFrame)
    RelativeLayout headFrame;
    @ViewInject(R.id.headIcon)
    ImageView headIcon;
    @ViewInject(R.id.setName)
    CustomTwoTextOneImageView nameItem;
    @ViewInject(R.id.setGrade)
    CustomTwoTextOneImageView gradeItem;
    @ViewInject(R.id.OKlinear)
    LinearLayout okLayout;
    @ViewInject(R.id.GoOut)
    TextView goOutView;
    @ViewInject(R.id.genderSelector)
    private CustomGenderSelectView genderSelectView;
    @ViewInject(R.id.invitation_layout)
    private CustomTwoTextOneImageView invitationItem;

    private AlertDialog alertDialog;

    /**
     * Holds the code that is sent to the server, not the selector index: empty until the user
     * picks one, then "2" for index 0 or "1" for index 1. It is sent unchanged as "sex".
     */
    String gender = "";
    final TagAliasCallback pushCallback = new AliasResultCallback(this);
    final Handler handler = new AliasHandler(this);
    private BroadcastReceiver changeNameReceiver = new NicknameChangeReceiver(this);
    /**
     * name is only the grade text shown to the user, while schoolLevel and grade are uploaded. All
     * three are filled only by a result carrying result code 28.
     */
    private String name = "";
    String schoolLevel = "";
    String grade = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        title = "完善个人信息";

        super.onCreate(savedInstanceState);
        // Paired with the unregisterReceiver call in onDestroy, so each created instance registers
        // exactly once and releases once.
        registerChangeNameReceiver();
        setContentView(R.layout.registersetinfonew);

        actionBar.setHomeButtonEnabled(false);
        actionBar.setLogo(R.color.top_bg_color);
        // Fills the @ViewInject fields and binds the @OnClick method. It must follow
        // setContentView and come before any field use below, or those fields would still be null.
        ViewUtils.inject(this);

        genderSelectView.setOnGenderSelectedListener(this);
        setClickListeners();
        loadUserInfo();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.outregisterinfo, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.closeitem:

                LogUtils.reportControl(this, "klj-27-ExtraPersonalInformation-0-icon-t-Close");
                // A loginType of "1" means the server login still has to be sent with the
                // credentials from the extras. Any other value marks the user as logged in
                // directly.
                if (getIntent().getStringExtra("loginType").equals("1")) {
                    submitLogin();
                } else {
                    finishLogin();
                }
                break;

            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * 保存登录状态，注册极光推送，发送登录广播后退出
     */
    final void finishLogin() {
        // 登录成功，保存登录状态
        PreferenceUtil.putBoolean("islogin", true);
        // The order matters: the login flag is saved first, then the push alias is set from the
        // stored uid, then the LOGIN broadcast goes out, and only then does the screen close.
        show("登陆成功");

        registerPush();

        Intent intent = new Intent();
        intent.setAction("com.tornevel.eagle.action.LOGIN");
        sendBroadcast(intent);

        finish();
    }

    /**
     * 使用传入的用户名和密码向服务器提交登录请求
     */
    final void submitLogin() {

        HashMap<String, String> paramsMap = new HashMap<String, String>();

        // The uid is read once and used twice, both as a request parameter and passed to
        // SmsLoginCallback.
        String uid = PreferenceUtil.getString2("uid");
        paramsMap.put("uid", uid);
        paramsMap.put("vsn", AppConfig.VERSION_NAME);
        paramsMap.put("ctype", "1");

        Intent intent = getIntent();
        paramsMap.put("username", intent.getExtras().getString("username").toString());
        // The password extra is hashed with AppUtils.md5 before sending, while the username goes
        // as given.
        paramsMap.put("password", AppUtils.md5(intent.getExtras().getString("password").toString()));
        paramsMap.put("deviceno", AppUtils.getDeviceId2(this));

        HttpUtil.postRequest(this, AppConfig.BASE_URL + "userLoginV23",
                new SmsLoginCallback(this, this, uid), paramsMap);
    }

    /**
     * 注册极光
     */
    final void registerPush() {
        // The push alias is the current uid and the tags are null. The outcome is reported to
        // pushCallback.
        JPushInterface.setAliasAndTags(getApplicationContext(),
                PreferenceUtil.getString2("uid"), null,
                pushCallback);// 注册极光
    }

    /**
     * 注册修改昵称的监听
     */
    public void registerChangeNameReceiver() {
        IntentFilter filter = new IntentFilter();
        // The action is this literal string, so senders must use exactly the same text for the
        // receiver to fire.
        filter.addAction("修改昵称");
        registerReceiver(changeNameReceiver, filter);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * 用户性别选择回调方法，选择性别之后设置性别
     *
     * @param gender 选择的性别，0代表女，1代表男
     */
    @Override
    public void onSelected(int gender) {
        // Index values other than 0 or 1 leave the previously chosen gender in place.
        switch (gender) {
            case 0:
                LogUtils.reportControl(RegisterSetinfoActivityNew.this, "klj-27-ExtraPersonalInformation-0-icon-t-Sex-girl");
                this.gender = "2";//选择女
                break;
            case 1:
                LogUtils.reportControl(RegisterSetinfoActivityNew.this, "klj-27-ExtraPersonalInformation-0-icon-t-Sex-boy");
                this.gender = "1";//选男
                break;
        }

    }

    /**
     * 设置控件的点击事件
     */
    private void setClickListeners() {
        headFrame.setOnClickListener(new AvatarClickListener(this));
        nameItem.setOnClickListener(new NicknameClickListener(this));
        gradeItem.setOnClickListener(new GradeSelectClickListener(this));
        okLayout.setOnClickListener(new SubmitInfoClickListener(this));
        goOutView.setOnClickListener(new SkipClickListener(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Returning true consumes the back key, so the default finish does not run. The branch
        // then repeats the close-menu logic.
        if (keyCode == KeyEvent.KEYCODE_BACK) {   //点击返回按钮
            if (getIntent().getStringExtra("loginType").equals("1")) {
                submitLogin();
            } else {
                finishLogin();
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * 加载用户信息，个人头像，昵称
     */
    private void loadUserInfo() {
        Intent intent = getIntent();

        /**
         * 用户名
         */
        String userName = intent.getExtras().getString("name");
        // labelText and valueText are plain fields, so updateView must be called for the item to
        // show the new text.
        nameItem.labelText = "取个名字吧";
        nameItem.valueText = userName.toString();
        nameItem.updateView();

        /**
         * 头像
         */
        String imageUrl = intent.getExtras().getString("imagehttp");
        // The fully qualified xUtils BitmapUtils keeps it apart from the app's own BitmapUtils,
        // which is imported above.
        com.lidroid.xutils.BitmapUtils xutils = new com.lidroid.xutils.BitmapUtils(this);
        xutils.display(headIcon, imageUrl);

        String inviterCode = PreferenceUtil.getString2("friendInviterCode");
        // A stored inviter code is shown with its arrow hidden. Because the text is no longer
        // empty, jumpInvitation will not open the code screen.
        if (!TextUtils.isEmpty(inviterCode)) {
            invitationItem.setTextValue(inviterCode);
            invitationItem.setArrowVisibility(false);
        }

    }

    /**
     * 提交用户数据到服务器
     */
    final void submitRegistration() {
        RequestParams params = new RequestParams();
        AppUtils.addCommonParams(this, params);
        params.addBodyParameter("uid", PreferenceUtil.getString2("uid"));
        params.addBodyParameter("vsn", AppConfig.VERSION_NAME);
        params.addBodyParameter("ctype", "1");

        // The avatar is always uploaded from TEMP_JPG_PATH, whether or not a new picture was
        // chosen on this screen.
        params.addBodyParameter("file", new File(AppConfig.TEMP_JPG_PATH));
        // The nickname is taken from the item's current text, which starts as the "name" extra and
        // changes only when that text is updated.
        params.addBodyParameter("nickname", nameItem.valueText.toString());
        params.addBodyParameter("grade", grade);
        params.addBodyParameter("schoolLevel", schoolLevel);
        params.addBodyParameter("deviceno", AppUtils.getDeviceId2(this));
        params.addBodyParameter("sex", gender);


        HttpUtils xutils = new HttpUtils();
        // The request is sent as a POST to BASE_URL + "modifyUserInfoForRegist". The response goes
        // to LoginResponseCallback, together with the superclass's mAlertDialog.
        xutils.send(HttpRequest.HttpMethod.POST, AppConfig.BASE_URL
                + "modifyUserInfoForRegist", params,
                new LoginResponseCallback(this, this, mAlertDialog));
    }

    /**
     * 弹出选择头像来源的对话框
     */
    public void changeIcon() {

        LogUtils.reportControl(RegisterSetinfoActivityNew.this, "klj-241-reg-0-list-t-avatar");
        // The item order matters to NewPhotoSourceListener: index 0 is "相机" (camera) and index 1
        // is "图库" (gallery).
        alertDialog = new AlertDialog.Builder(RegisterSetinfoActivityNew.this)
                .setTitle("获取图片")
                .setItems(
                        new String[]{"相机",
                                "图库"},
                        new NewPhotoSourceListener(this)).create();

        alertDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // This is checked for every request code. Extras that are missing become empty strings
        // through the getString defaults.
        if (resultCode == 28) {
            name = data.getExtras().getString("name", "");
            schoolLevel = data.getExtras().getString("schoolLevel", "");
            grade = data.getExtras().getString("grade", "");
            gradeItem.valueText = name;
            gradeItem.updateView();
        }

        // -1 is Activity.RESULT_OK, so cancelled picks and crops fall through with no change.
        if (resultCode == -1) {

            if (requestCode == 11250) {
                // This branch crops the image file found at TEMP_JPG_PATH to 150x150. The crop
                // result comes back with request code 2555.
                BitmapUtils.startCrop(this, Uri.fromFile(new File(AppConfig.TEMP_JPG_PATH)), 150, 150, 2555);

            } else if (requestCode == 33250) {

                String dataStr = data.getDataString();
                Uri uri = null;
                if (!TextUtils.isEmpty(dataStr) && dataStr.contains("file://")) {
                    String directPath = dataStr.replaceFirst("file://", "");
                    File selectedFile = new File(directPath);
                    uri = Uri.fromFile(selectedFile);
                    BitmapUtils.startCrop(this, uri, 150, 150, 2555);
                } else {
                    //不是 file:// 路径时直接裁剪返回的 Uri
                    BitmapUtils.startCrop(this, data.getData(), 150, 150, 2555);
                }

            } else if (requestCode == 2555) {
                // The crop result is decoded first from the returned Uri's path. If that fails,
                // the code falls back to a Bitmap in the "data" extra.
                Bitmap photo = null;
                Uri uri = data.getData();
                if (uri != null) {
                    photo = BitmapFactory.decodeFile(uri.getPath());
                }
                if (photo == null) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null && bundle.get("data") instanceof Bitmap) {
                        photo = (Bitmap) bundle.get("data");
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        photo.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                    }
                }

                // If neither source gave a bitmap, it returns quietly and the current avatar stays
                // as it is.
                if (photo == null) {
                    return;
                }
                // The same scaled bitmap is both shown and passed to saveBitmap, so the preview
                // matches what is saved.
                Bitmap scaledBitmap = BitmapUtils.scaleTo150Width(photo);

                headIcon.setImageBitmap(scaledBitmap);
                try {
                    BitmapUtils.saveBitmap(scaledBitmap,
                            RegisterSetinfoActivityNew.this);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (requestCode == 131) {

                // Once a non-empty code comes back, the item is also made unclickable, so the
                // invitation screen cannot be reopened from it.
                String code = data.getStringExtra("code");
                if(!TextUtils.isEmpty(code)){
                    invitationItem.setTextValue(code);
                    invitationItem.setArrowVisibility(false);
                    invitationItem.setClickable(false);
                }

            }

        }


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(changeNameReceiver);
    }

    /**
     * 数据库重命名方法，重命名数据库为 uid，达到更换用户时数据库的自动更换
     *
     */
    final void renameDatabase() {
        // This moves eagle.db to "<uid>.db" in the same folder, falling back to "0.db" when no uid
        // is stored. Afterwards an empty file is created under the old name.
        File oldFile = getDatabasePath("eagle.db");
        File newFile = new File(oldFile.getParent(), PreferenceUtil.getStringWithDefault(
                "uid", "0") + ".db");

        oldFile.renameTo(newFile);

        try {
            oldFile.createNewFile();
        } catch (IOException e) {
            LogUtils.logError("文件操作失败", "重命名数据库失败");
            e.printStackTrace();
        }
    }

    @OnClick(R.id.invitation_layout)
    public void jumpInvitation(View view){
        LogUtils.reportControl(RegisterSetinfoActivityNew.this, "klj-30-ExtraPersonalInformation-0-area-t-InviteCode");
        // The invitation screen opens only while the item's text is empty. Request code 131
        // matches the branch in onActivityResult.
        if(TextUtils.isEmpty(invitationItem.getTextValue())){
            Intent intent = new Intent(this, InvitationCodeActivity.class);
            intent.putExtra("isRegister",true);
            startActivityForResult(intent, 131);
        }
    }

}
