/*
 * Parses the clickAdvert reply. A reply counts as success when its success flag is absent or true
 * and errorMessage is empty; any nonzero gainCredit then shows as a long, centred toast. Otherwise
 * the msg text, or a default busy message, appears in an alert whose button uses
 * AdvertFinishClickListener. Malformed JSON is only printed.
 */
package com.tornevel.eagle.activity.interact;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.net.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

class AdvertResultCallback extends StringCallback {
    final AdvertClickTask  advertTask;

    AdvertResultCallback(AdvertClickTask advertTask, DialogMessageCallback callback) {
        super(callback);
        this.advertTask = advertTask;
    }

    @Override
    public void onSuccess2(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            // optInt gives 0 when gainCredit is missing or not a number, so no toast shows then.
            int i = jsonObject.optInt("gainCredit");
            if (i != 0) {
                Toast toast = Toast.makeText(this.advertTask.activity2.getApplicationContext(), "欣赏广告\n星星+" + i, Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(String result) {
        try {
            JSONObject  jsonObject = new JSONObject(result);
            // success defaults to true, so a reply like {"gainCredit":3} with no flag and no
            // errorMessage takes the success path and shows +3.
            boolean bool1 = jsonObject.optBoolean("success", true);
            String str1 = jsonObject.optString("errorMessage");
            if (bool1 && TextUtils.isEmpty(str1)) {
                onSuccess2(result);
            } else {
                String str2 = jsonObject.optString("msg", "服务器繁忙，请稍后再试！");
                new AlertDialog.Builder(this.advertTask.activity2).setTitle("提示").setMessage(str2.toString()).setPositiveButton("确定", new AdvertFinishClickListener(this)).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
