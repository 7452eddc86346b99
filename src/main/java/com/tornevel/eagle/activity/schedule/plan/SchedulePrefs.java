package com.tornevel.eagle.activity.schedule.plan;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.tornevel.eagle.common.SharedPrefsUtil;
import com.tornevel.eagle.util.DateUtils2;

public class SchedulePrefs {

    public static void markTodayScheduleChanged() {
        SharedPrefsUtil.putBoolean("TodayScheduleInfoChanged", true);
    }

    public static boolean consumeTodayScheduleChanged() {
        boolean result = SharedPrefsUtil.getBoolean("TodayScheduleInfoChanged");
        if (result == true) {
            SharedPrefsUtil.putBoolean("TodayScheduleInfoChanged", false);
        }
        return result;
    }

    public static boolean isScheduleListStale() {
        String now = DateUtils2.formatDate(System.currentTimeMillis(), "");
        return !SharedPrefsUtil.getString("LastGetAllScheduleDate").equals(now);
    }

    public static void markScheduleListFetched() {
        SharedPrefsUtil.putString("LastGetAllScheduleDate", DateUtils2.formatDate(System.currentTimeMillis(), ""));
    }

    public static boolean shouldFetchCommonPlans() {
        String now = DateUtils2.formatDate(System.currentTimeMillis(), "");
        if (!SharedPrefsUtil.getString("LastGetCommonPlanDate").equals(now)) {
            SharedPrefsUtil.putString("LastGetCommonPlanDate", now);
            return true;
        }
        return false;
    }

    public static String getDefaultCommonScheduleType() {
        return SharedPrefsUtil.getString("GetDefaultSelectedCommonScheduleType");
    }

    public static void setDefaultCommonScheduleType(String commonScheduleType) {
        SharedPrefsUtil.putString("GetDefaultSelectedCommonScheduleType", commonScheduleType);
    }

    public static boolean isTodayScheduleListShown() {
        return SharedPrefsUtil.getBoolean("TodayScheduleListShown");
    }

    public static void setTodayScheduleListShown(boolean todayScheduleListShown) {
        SharedPrefsUtil.putBoolean("TodayScheduleListShown", todayScheduleListShown);
    }

    public static void setRefreshTime(String refreshTime) {
        SharedPrefsUtil.putString("RefreshTime", refreshTime);
    }

    public static String getRefreshTime() {
        return SharedPrefsUtil.getString("RefreshTime");
    }

    public static String getRealPathFromUri(Activity activity, Uri contentUri) {
        String result = null;
        if (contentUri != null) {
            String[] proj = {MediaStore.Images.Media.DATA};
            Cursor cursor = activity.managedQuery(contentUri, proj, null, null, null);//通过ManagedQuery来获取多媒体信息，会返回一个Cursor
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            result = cursor.getString(column_index);
        }
        return result;
    }

    public static boolean isAlarmEverydayAnswer() {
        return SharedPrefsUtil.getBoolean("AlarmEverydayAnswer");
    }

    public static void setAlarmEverydayAnswer(boolean isEverydayAnswer) {
        SharedPrefsUtil.putBoolean("AlarmEverydayAnswer", isEverydayAnswer);
    }

}
