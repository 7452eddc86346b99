/*
 * Handles a successful bind-phone response by parsing the JSON, telling the user the outcome,
 * saving the phone number, returning it to the calling activity as an OK result, and then
 * signalling that binding is done. The number that is saved and returned is the one given at
 * construction, not one read from the response.
 */
package com.tornevel.eagle.fragment.home;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.login.BindPhoneActivity;
import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.model.BindPhoneResultBean;
import com.tornevel.eagle.net.StringCallback;
import com.tornevel.eagle.util.DialogUtils;
import com.google.gson.Gson;

class BindPhoneCallback extends StringCallback {

    private final String phone;

    final BindPhoneNumberFragment fragment;

    BindPhoneCallback(BindPhoneNumberFragment fragment, DialogMessageCallback controller, String phone) {
        super(controller);
        this.fragment = fragment;
        this.phone = phone;
    }

    @Override
    public void onSuccess2(String json) {
        BindPhoneResultBean bean = new Gson().fromJson(json, BindPhoneResultBean.class);
        BindPhoneActivity activity = (BindPhoneActivity) fragment.getActivity();
        // A non-empty credit value in the response gets a star toast, otherwise a plain success
        // message. A null or unsuccessful bean shows nothing here, yet the steps below still run.
        if (bean != null && bean.success) {
            if (!TextUtils.isEmpty(bean.currentCredit)) {
                DialogUtils.showStarToast(activity, bean.currentCredit, activity.getToast());
            } else {
                activity.show(R.string.bindSuccess);
            }
        }
        PreferenceUtil.putString("phone", phone);
        Intent data = new Intent();
        data.putExtra("phone", phone);
        activity.setResult(Activity.RESULT_OK, data);
        // The activity becomes the fragment's listener just before onDone is called, so onDone
        // reaches the activity.
        fragment.listener = activity;
        fragment.listener.onDone();
    }
}
