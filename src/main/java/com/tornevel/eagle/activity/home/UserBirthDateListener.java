/*
 * Handles a birthday picked in EditUserInfoActivity: the date is formatted as yyyy-MM-dd, shown in
 * the birth item, sent through submit as the only parameter and written into the cached user info.
 */
package com.tornevel.eagle.activity.home;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.tornevel.eagle.common.PreferenceUtil;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;

class UserBirthDateListener implements DatePickerDialog.OnDateSetListener {

    final EditUserInfoActivity activity;
    private final Calendar calendar;
    UserBirthDateListener(EditUserInfoActivity activity, Calendar calendar) {
        this.activity = activity;
        this.calendar = calendar;
    }

    @SuppressWarnings("synthetic-access")
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // DatePicker months start at 0 like Calendar.MONTH, so monthOfYear goes in unchanged; the
        // caller's Calendar keeps the picked date.
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, monthOfYear);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String birth = format.format(calendar.getTime());
        activity.birthItem.setTextValue(birth);

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("birth", birth);
        activity.submit(params);
        // The bean and preference are updated right after submit is called, without waiting for
        // its result.
        activity.userBean.setBirth(birth);
        // Plain Gson leaves out null fields, unlike the serializeNulls instance used when
        // user_info is written from a server response.
        PreferenceUtil.putString("user_info", new Gson().toJson(activity.userBean));
    }
}
