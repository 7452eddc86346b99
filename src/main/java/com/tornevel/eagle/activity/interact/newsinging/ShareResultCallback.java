/*
 * Applies the server's share and account response. Single values go into fields on the main
 * activity, card counts and share settings go into preferences, and message 1 to handlerSubmit
 * signals that they are ready. Missing keys fall back to "0", 0 or false.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.text.TextUtils;
import android.util.Log;

import com.tornevel.eagle.activity.NetBaseActivity;
import com.tornevel.eagle.net.ActivityCallback;
import com.tornevel.eagle.common.PreferenceUtil;

import org.json.JSONException;
import org.json.JSONObject;

class ShareResultCallback extends ActivityCallback {
    final NewSingingMainActivity activity;

    ShareResultCallback(NewSingingMainActivity activity,
            NetBaseActivity netBaseActivity) {
        super(netBaseActivity);
        this.activity = activity;
    }

    @Override
    public void onSuccess4(String result) {
        Log.e("result", result.toString());
        try {
            JSONObject obj = new JSONObject(result);
            activity.adTitle = obj.optString("leftTimes", "0");
            activity.adLink = obj.optString("rank", "0");
            activity.scoreText = obj.optString("totalCredit", "0");
            activity.levelIndex = obj.optInt("cheerCard", 0);
            activity.isPlaying = obj.optBoolean("isAskForhelpToday", false);
            // Both card counts are stored as strings, either as received or as "0".
            String askForHelpCardCount = obj.optString("askForHelpCardCount", "0");
            String creditCard = obj.optString("creditCard", "0");
            PreferenceUtil.putString("askForHelpCardCount", askForHelpCardCount);
            PreferenceUtil.putString("creditCard", creditCard);
            // desc, title, picUrl and url each fall back to a fixed non-empty default when the key
            // is missing or empty, so later reads always find a value.
            if (!TextUtils.isEmpty(obj.optString("desc"))) {
                PreferenceUtil.putString("desc", obj.optString("desc"));
            } else {
                PreferenceUtil.putString("desc", "新生代分享内容");
            }if (!TextUtils.isEmpty(obj.optString("title"))) {
                PreferenceUtil.putString("title", obj.optString("title"));
            } else {
                PreferenceUtil.putString("title", "新生代分享标题");
            }
            if (!TextUtils.isEmpty(obj.optString("picUrl"))) {
                PreferenceUtil.putString("picUrl",obj.optString("picUrl"));
            } else {
                PreferenceUtil.putString("picUrl","http://pic1.nipic.com/2008-09-08/200898163242920_2.jpg");
            }
            if (!TextUtils.isEmpty(obj.optString("url"))) {
                PreferenceUtil.putString("url", obj.optString("url"));
            } else {
                PreferenceUtil.putString("url", "http://m.baidu.com");
            }
            // This writes the same non-empty title a second time, so the result of the block above
            // does not change.
            if (!TextUtils.isEmpty(obj.optString("title"))) PreferenceUtil.putString("title", obj.optString("title", ""));
            activity.handlerSubmit.sendEmptyMessage(1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
