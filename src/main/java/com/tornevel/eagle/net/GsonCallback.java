/*
 * Turns a JSON reply into an entity of type T with Gson and hands it to onSuccess(T). A
 * CircleLoadingDialog from the given DialogMessageCallback shows during the request. Error
 * envelopes go to onFailure, which shows the message through the view, and unparsable bodies show
 * a fixed message. The public msg field keeps the last message read or set.
 */
package com.tornevel.eagle.net;

import android.text.TextUtils;

import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.dialog.CircleLoadingDialog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.ParameterizedType;

import org.json.JSONException;
import org.json.JSONObject;

public class GsonCallback<T> implements ResponseCallback {

    public String msg;

    private DialogMessageCallback view;
    private CircleLoadingDialog dialog;

    public GsonCallback(DialogMessageCallback view) {
        this.view = view;
        // view must not be null, since the dialog is made right here; onStart rebuilds the dialog
        // only if createDialog returned null.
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
            // msg is set even for successful replies, to the fallback text when "msg" is absent.
            msg = obj.optString("msg", "服务器繁忙，请稍后再试！");
            // Must be used as a subclass that names T, such as new GsonCallback<Foo>(view) {}. A
            // plain instance has Object as its superclass, so the ParameterizedType cast throws
            // ClassCastException, which is not caught here. A T like List<Foo> fails the Class
            // cast. Gson maps the whole envelope, so T's fields match its top-level keys.
            if (success && TextUtils.isEmpty(errorMessage)) {
                // The entity class is the type argument the subclass gives to GsonCallback.
                Class entityType = (Class) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
                Gson gson = new GsonBuilder().serializeNulls().create();
                T entity = (T) gson.fromJson(s, entityType);
                onSuccess(entity);
            } else {
                onFailure(msg);
            }
        } catch (JSONException e) {
            msg = "服务器返回数据出错！";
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

    public void onSuccess(T entity) {

    }
}
