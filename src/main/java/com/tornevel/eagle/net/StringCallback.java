/*
 * Checks a JSON reply envelope and routes it. Successful bodies go down the onSuccess2 chain to
 * onData, error envelopes go to onError, and a body that is not valid JSON shows a fixed message
 * through the view. A CircleLoadingDialog from the DialogMessageCallback is shown in onStart and
 * closed in onFinish. The public msg field keeps the last message read or set.
 */
package com.tornevel.eagle.net;

import android.text.TextUtils;

import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.dialog.CircleLoadingDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class StringCallback implements ResponseCallback {

    public String msg;

    private DialogMessageCallback view;
    private CircleLoadingDialog dialog;

    public StringCallback(DialogMessageCallback view) {
        this.view = view;
        // Requires a non-null view, because the dialog is created here; onStart tries again only
        // if this returned null.
        dialog = view.createDialog();
    }

    @Override
    public void onStart() {
        if (dialog == null) {
            dialog = view.createDialog();
        }
        if (view != null) {
            dialog.show();
        }
    }

    @Override
    public void onSuccess(String s) {
        try {
            JSONObject obj = new JSONObject(s);
            boolean success = obj.optBoolean("success", true);
            String errorMessage = obj.optString("errorMessage");
            msg = obj.optString("msg", "服务器繁忙，请稍后再试！");
            // Success means "success" is absent or true and "errorMessage" is absent or empty. For
            // {"success":false}, msg holds the fallback text and onError receives it.
            if (success && TextUtils.isEmpty(errorMessage)) {
                onSuccess2(s);
            } else {
                onError(msg);
            }
        } catch (JSONException e) {
            msg = "服务器返回数据出错！";
            // Parse errors go straight to view.show, so overriding onError or onFailure does not
            // catch them.
            view.show(msg);
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String s) {
        view.show(s);
    }

    @Override
    public void onNoNetwork() {
    }

    @Override
    public void onFinish() {
        if (dialog != null && dialog.isShowing()) {
            dialog.cancel();
        }
    }

    /**
     * A successful body passes onSuccess2, handleSuccess and onData; override any one of them.
     * Error envelopes go to onError, and by default to onFailure, instead and never reach here.
     */
    public void onSuccess2(String s) {
        handleSuccess(s);
    }

    public void handleSuccess(String s) {
        onData(s);
    }

    public void onError(String msg) {
        onFailure(msg);
    }

    public void onData(String s) {

    }
}
