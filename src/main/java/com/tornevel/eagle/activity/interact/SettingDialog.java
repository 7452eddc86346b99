/*
 * Bottom-anchored settings menu with three actions and a cancel button: delete the current
 * account, switch to a fixed server url, or enter an ip and port. Deleting and switching both end
 * in restoreOrRegister. When no previous uid is stored, that step registers a new user over the
 * network. Otherwise it archives the local database under the current uid, resets preferences for
 * the previous uid, starts the main screen and finishes the host activity. The context passed in
 * must be a NetBaseActivity, because the constructor casts it.
 */
package com.tornevel.eagle.activity.interact;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.MainActivity;
import com.tornevel.eagle.activity.NetBaseActivity;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.EagleApplication;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.net.HttpUtil;
import com.tornevel.eagle.util.AppUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

public class SettingDialog extends Dialog {
    private Button set1Button;
    private Button set2Button;
    private Button set3Button;
    private Button cancelButton;
    /**
     * Host activity, used as request context and response callback, and finished after switching
     * back to the old uid.
     */
    NetBaseActivity activity;

    public SettingDialog(Context context, int theme) {
        super(context, theme);
        // A context that is not a NetBaseActivity throws ClassCastException here.
        activity = (NetBaseActivity) context;

        // Inflated with no parent and set as window content below, so the window layout set here
        // decides its size.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_set, null);
        set1Button = (Button) view.findViewById(R.id.set1_btn);
        set1Button.setOnClickListener(new DeleteAccountClickListener(this));
        set2Button = (Button) view.findViewById(R.id.set2_btn);
        set2Button.setOnClickListener(new SetBaseUrlClickListener(this));
        set3Button = (Button) view.findViewById(R.id.set3_btn);
        set3Button.setOnClickListener(new SetIpPortClickListener(this));
        cancelButton = (Button) view.findViewById(R.id.cancel_btn);
        cancelButton.setOnClickListener(new DismissClickListener(this));

        // Pins the window to the bottom at full width and wrapped height.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        getWindow().setContentView(view);
    }

    /**
     * Reads seven first-run and bubble values through PreferenceUtil, clears the default shared
     * preferences, writes the uid as both uid and olduid, and writes the seven values back.
     * Reading them before the clear makes the saved values the ones restored.
     */
    final void applyUid(String uid) {
        //拷贝数据
        int first = PreferenceUtil.getInt2("first");
        int singkidsQuizId = PreferenceUtil.getInt2("singkidsQuizId");
        boolean singkidsQuizBuble = PreferenceUtil.getBoolean2("singkidsQuizBuble");
        long netActivitysBubleTime = PreferenceUtil.getLong2("netActivitysBubleTime");
        long spotActivitysBubleTime = PreferenceUtil.getLong2("spotActivitysBubleTime");
        boolean netActivitysBuble = PreferenceUtil.getBoolean2("netActivitysBuble");
        boolean spotActivitysBuble = PreferenceUtil.getBoolean2("spotActivitysBuble");


        // commit writes synchronously, so the clear finishes before the puts below run.
        PreferenceManager.getDefaultSharedPreferences(EagleApplication.getContext()).edit().clear().commit();
        //恢复uid
        PreferenceUtil.putString("uid", uid);
        PreferenceUtil.putString("olduid", uid);

        //恢复数据
        PreferenceUtil.putInt("first", first);
        PreferenceUtil.putInt("singkidsQuizId", singkidsQuizId);
        PreferenceUtil.putBoolean("singkidsQuizBuble", singkidsQuizBuble);
        PreferenceUtil.putBoolean("netActivitysBuble", netActivitysBuble);
        PreferenceUtil.putLong("netActivitysBubleTime", netActivitysBubleTime);
        PreferenceUtil.putBoolean("spotActivitysBuble", spotActivitysBuble);
        PreferenceUtil.putLong("spotActivitysBubleTime", spotActivitysBubleTime);
    }

    /**
     * Chooses between registering a new user and switching back to the stored olduid. In the
     * switch branch the database is archived before applyUid, because the archive name comes from
     * the current uid, which applyUid overwrites with the old one.
     */
    final void restoreOrRegister() {
        String uid = PreferenceUtil.getString2("olduid");
        // A null, empty or "0" olduid counts as no previous user: olduid "0" triggers
        // registration, while olduid "57" takes the else branch.
        if (TextUtils.isEmpty(uid) || "".equals(uid) || "0".equals(uid)) {
            //没有旧uid 注册新用户
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("vsn", AppConfig.VERSION_NAME);
            params.put("ctype", "1");
            params.put("channel", AppUtils.getChannel(activity));
            params.put("deviceno", AppUtils.getDeviceId2(activity));
            String url = AppConfig.BASE_URL + "userRegister";
            // Registration replies go to NewUidCallback with this dialog, so the steps after
            // registering are decided there.
            HttpUtil.postRequest(activity, url, new NewUidCallback(this, activity), params);
        } else {
            //重命名数据库 并新建
            archiveDatabase();
            //恢复uid
            applyUid(uid);
            //启动主界面
            jumpMainActivity();
            //结束当前Activity
            activity.finish();
        }
    }

    /**
     * Starts MainActivity with FLAG_ACTIVITY_CLEAR_TOP, so if it is already in the task the
     * activities above it are closed. The caller finishes the host separately.
     */
    final void jumpMainActivity() {
        Intent intent = new Intent();
        intent.setClass(getContext(), MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        getContext().startActivity(intent);
    }

    /**
     * Renames eagle.db to the current uid plus .db in the same folder, using "0" when no uid is
     * stored; uid 57 gives 57.db. It then creates an empty eagle.db in its place.
     */
    final void archiveDatabase() {
        File database = getContext().getDatabasePath("eagle.db");
        // The rename result is ignored. If the rename fails, the file still exists and the
        // createNewFile call below leaves it unchanged.
        database.renameTo(new File(database.getParent(), PreferenceUtil.getStringWithDefault("uid", "0") + ".db"));
        try {
            database.createNewFile();
        } catch (IOException e) {
            // An IOException from creating the empty file is only printed.
            e.printStackTrace();
        }
    }
}
