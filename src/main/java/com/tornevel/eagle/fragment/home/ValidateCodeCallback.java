/*
 * Handles the response to a verification-code request. When the result is missing or unsuccessful,
 * or the request fails, it shows a message and resets the fragment's request button. A successful
 * result is only logged.
 */
package com.tornevel.eagle.fragment.home;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.login.BindPhoneActivity;
import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.model.ValidateCodeBean;
import com.tornevel.eagle.net.StringCallback;
import com.tornevel.eagle.util.LogUtils;
import com.google.gson.Gson;

class ValidateCodeCallback extends StringCallback {

    final BindPhoneNumberFragment fragment;

    ValidateCodeCallback(BindPhoneNumberFragment fragment, DialogMessageCallback controller) {
        super(controller);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess2(String json) {
        ValidateCodeBean bean = new Gson().fromJson(json, ValidateCodeBean.class);
        // Gson returns null for an empty body, so that case is treated the same as a failed
        // result.
        if (bean == null || !bean.success) {
            ((BindPhoneActivity) fragment.getActivity()).show(R.string.getCodeFailure);
            fragment.resetRequestButton();
        } else {
            LogUtils.logError(BindPhoneNumberFragment.TAG, "result = " + json);
        }
    }

    /**
     * The failure message is shown exactly as received, with no local string in its place.
     */
    @Override
    public void onFailure(String msg) {
        ((BindPhoneActivity) fragment.getActivity()).show(msg);
        fragment.resetRequestButton();
    }
}
