/*
 * Settings screen that shows the stored phone number and a flower-password row, and opens the
 * share panel, update check, feedback, about, recommend, change-password and logout flows.
 * refreshUserInfo caches the stored password in redFlowerPassword in onCreate and again in
 * onRestart. jumpSettingRedFlower uses that cached value, so the row label and the screen it opens
 * stay in step after the user returns from setting or cancelling the password. initShare builds
 * shareService once in onCreate, and openSNS and onActivityResult depend on it. registerUser,
 * goToMain and the static bridge to resetLocalData are package-visible so that code holding this
 * activity can call them.
 */
package com.tornevel.eagle.activity.home;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.FeedbackActivity;
import com.tornevel.eagle.activity.MainActivity;
import com.tornevel.eagle.activity.NetBaseActivity;
import com.tornevel.eagle.net.HttpHelper;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.EagleApplication;
import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.model.ChildrenBean;
import com.tornevel.eagle.model.FreeChooseOptionBean;
import com.tornevel.eagle.model.FreeQuestionBean;
import com.tornevel.eagle.model.FreeQuestionListBean;
import com.tornevel.eagle.model.LevelsBean;
import com.tornevel.eagle.model.LevelsListBean;
import com.tornevel.eagle.model.NSDQFChooseOptionBean;
import com.tornevel.eagle.model.NewSingingDailyQuizFirstBean;
import com.tornevel.eagle.model.QuestionBean;
import com.tornevel.eagle.model.QuestionsBean;
import com.tornevel.eagle.model.SchedulePlanBeanForDB;
import com.tornevel.eagle.model.ScheduleTodayPlanBeanForDB;
import com.tornevel.eagle.model.VideoBean;
import com.tornevel.eagle.util.DeviceUtils;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.UMSsoHandler;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.sso.TencentWBSsoHandler;
import com.umeng.update.UmengUpdateAgent;

import java.util.HashMap;

/**
 * 设置页面
 */
public class SettingActivity extends NetBaseActivity {
    /**
     * Copy of the stored password from the last refresh; null or empty means no password is set.
     */
    private String redFlowerPassword;
    private UMSocialService shareService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        title = "设置";
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myhomeset);

        // Runs after setContentView because it looks up views in that layout; initShare must run
        // before openSNS or onActivityResult use shareService.
        refreshUserInfo();
        initShare();
    }

    /**
     * 刷新用户信息
     */
    private void refreshUserInfo() {
        ((TextView) findViewSafe(R.id.userPhoneTv)).setText(Prefs.getString2("phone"));
        TextView settingRedFlowerTv = (TextView) findViewSafe(R.id.settingRedFlowerTv);
        // TextUtils.isEmpty counts both null and "" as no password, so a missing key shows the set
        // label.
        redFlowerPassword = Prefs.getString2("redFlowerPW");
        if (TextUtils.isEmpty(redFlowerPassword)) {
            settingRedFlowerTv.setText("设置”奖励小红花“密码");
        } else {
            settingRedFlowerTv.setText("取消”奖励小红花“密码");
        }
    }

    @Override
    protected void onRestart() {
        // Coming back from RedFlowerSetting or RedFlowerCancel restarts this activity, so the
        // label and the cached password pick up the change.
        refreshUserInfo();
        super.onRestart();
    }

    /**
     * 跳转去修改密码[点击]
     */
    public void jumpChangePassword(View view) {
        jumpTo(ChangePasswordActivity.class);
    }

    /**
     * 打开分享面板[点击]
     */
    public void openSNS(View view) {
        shareService.openShare(this, false);
    }

    /**
     * 显示关于页面[点击]
     */
    public void jumpAbout(View view) {
        jumpTo(AboutActivity.class);
    }

    /**
     * 跳转去推荐页面[点击]
     */
    public void jumpRecommend(View view) {
        jumpTo(RecommendActivity.class);
    }

    /**
     * 设置/取消小红花密码[点击]
     */
    public void jumpSettingRedFlower(View view) {
        // Decides from the cached value, not a fresh read, so it relies on the last
        // refreshUserInfo call.
        if (TextUtils.isEmpty(redFlowerPassword)) {
            jumpTo(RedFlowerSetting.class);
        } else {
            jumpTo(RedFlowerCancel.class);
        }
    }

    /**
     * 跳转去意见反馈页面[点击]
     */
    public void jumpFeedback(View view) {
        jumpTo(FeedbackActivity.class);
    }

    /**
     * 检查更新[点击]
     */
    public void checkUpdate(View view) {
        // The dialog is built once by getDialog and reused on later taps.
        if (loadingDialog == null) {
            getDialog();
        }
        loadingDialog.show();

        // Automatic popup is switched off before update() so that the result reaches only the
        // UpdateListener set next.
        UmengUpdateAgent.setUpdateAutoPopup(false);
        UmengUpdateAgent.setUpdateListener(new UpdateListener(this));

        UmengUpdateAgent.update(this);
    }

    /** 社交分享相关配置 */
    private void initShare() {
        //初始化sdk
        final String descStr = "快乐家 -- 国内首款面向卡通电视媒体、小朋友、家长三方互动的移动客户端。";
        // Share text is the description plus a line holding the download link.
        final String description = new StringBuilder(descStr).append("\n下载链接:").append("http://www.download.example/m/app").toString();
        shareService = UMServiceFactory.getUMSocialService("com.umeng.share", RequestType.SOCIAL);
        //配置需要分享的相关平台
        shareService.getConfig().setSsoHandler(new SinaSsoHandler());
        // Each handler registered here can later be found by request code in onActivityResult.
        shareService.getConfig().setSsoHandler(new TencentWBSsoHandler());
        QZoneSsoHandler qZoneSsoHandler = new QZoneSsoHandler(this);
        shareService.getConfig().setSsoHandler(qZoneSsoHandler);
        shareService.getConfig().supportQQPlatform(this, false, "http://www.download.example/m/app");

        final String circleTitle = descStr;
        String appID = "YOUR_WECHAT_APP_ID";
        // 设置好友分享内容
        shareService.getConfig().supportWXPlatform(this, appID, "http://www.download.example/m/app")
                .setCircleTitle(circleTitle);
        // 设置朋友圈分享内容
        shareService.getConfig().supportWXCirclePlatform(this, appID, "http://www.download.example/m/app")
                .setCircleTitle(circleTitle);
        //先后顺序
        shareService.getConfig().setPlatformOrder(SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ,SHARE_MEDIA.SINA,SHARE_MEDIA.TENCENT);
        //去除不显示的
        shareService.getConfig().removePlatform(SHARE_MEDIA.RENREN,SHARE_MEDIA.EMAIL, SHARE_MEDIA.QZONE, SHARE_MEDIA.SMS,
                SHARE_MEDIA.DOUBAN);
        // Content is set last, after every platform has been configured.
        shareService.setShareContent(description);
    }

    /**
     * UM分享SSO授权结果回调处理
     * 
     * @param requestCode int 请求码
     * @param resultCode int 处理结果码
     * @param data Intent 返回数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // After the base handling, the SSO handler registered for this request code finishes the
        // authorization; a code with no handler is ignored here.
        super.onActivityResult(requestCode, resultCode, data);

        UMSsoHandler ssoHandler = shareService.getConfig().getSsoHandler(requestCode);
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    /**
     * 退出登录[点击]
     */
    public void exitLogin(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("退出登录");
        builder.setMessage("是否退出登录？");
        // Only the positive button acts; a null listener on the negative button just closes the
        // dialog.
        builder.setPositiveButton("确定", new LogoutClickListener(this));
        builder.setNegativeButton("取消", null);
        builder.create();
        builder.show();
    }

    /**
     * 注册用户
     */
    final void registerUser() {
        // Registration sends the version, ctype "1" and the channel and IMEI from DeviceUtils to
        // serverUrl + "userRegister".
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("vsn", AppConfig.versionName);
        params.put("ctype", "1");
        params.put("channel", DeviceUtils.getChannel(this));
        params.put("deviceno", DeviceUtils.getImei(this));
        String request = AppConfig.serverUrl + "userRegister";

        HttpHelper.post(this, request, new RegisterCallback(this, this), params);
    }

    /**
     * 跳转到主页
     */
    final void goToMain() {
        // With FLAG_ACTIVITY_CLEAR_TOP, if MainActivity is already in the task, the activities
        // above it, this one included, are finished and that instance comes to the front.
        Intent intent = new Intent();
        intent.setClass(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * 更改本地化存储的用户数据
     * 清空SharedPreference和数据库数据，并存储新uid
     */
    private void resetLocalData(String resLastLoginUid) {
        // "first" is read before the clear so it survives; every other key in the default
        // preferences is lost.
        int first = Prefs.getInt2("first");
        // commit() writes synchronously, so the clear has finished before the new values below are
        // stored.
        PreferenceManager.getDefaultSharedPreferences(EagleApplication.getInstance()).edit().clear().commit();
        // The new uid is stored under both uid and olduid.
        Prefs.putString("uid", resLastLoginUid);
        Prefs.putString("olduid", resLastLoginUid);
        Prefs.putInt("first", first);

        try {
            // If any deleteAll throws, the remaining deletes are skipped and only a toast is
            // shown, while the preferences have already been cleared.
            DbUtils db = DbUtils.create(this, "eagle.db");
            db.deleteAll(ChildrenBean.class);
            db.deleteAll(FreeChooseOptionBean.class);
            db.deleteAll(FreeQuestionBean.class);
            db.deleteAll(FreeQuestionListBean.class);
            db.deleteAll(LevelsBean.class);
            db.deleteAll(SchedulePlanBeanForDB.class);
            db.deleteAll(ScheduleTodayPlanBeanForDB.class);
            db.deleteAll(LevelsListBean.class);
            db.deleteAll(NewSingingDailyQuizFirstBean.class);
            db.deleteAll(NSDQFChooseOptionBean.class);
            db.deleteAll(QuestionBean.class);
            db.deleteAll(QuestionsBean.class);
            db.deleteAll(VideoBean.class);
        } catch (DbException e) {
            showToast("数据清理失败，请重试！");
            e.printStackTrace();
        }
    }

    /**
     * Static package-visible route to the private resetLocalData for code that holds the activity.
     */
    static void access$1200(SettingActivity activity, String uid) {
        activity.resetLocalData(uid);
    }
}
