/*
 * Static accessors over PreferenceUtil for the schedule screens: a one-shot changed flag, stamps
 * from DateUtils2 that limit the list and common-plan fetches, a default common schedule type, a
 * shown flag, a refresh time and an everyday-answer alarm flag. Each getter shares its key string
 * with its setter, so both sides must change together. It also turns a content Uri into a file
 * path through MediaStore.
 */
package com.tornevel.eagle.activity.schedule.plan;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.util.DateUtils2;

public class SchedulePrefs {

    public static void markTodayScheduleChanged() {
        PreferenceUtil.putBoolean("TodayScheduleInfoChanged", true);
    }

    /**
     * Read-and-reset: returns true once after markTodayScheduleChanged and clears the flag, so
     * later calls return false until it is marked again.
     */
    public static boolean consumeTodayScheduleChanged() {
        boolean result = PreferenceUtil.getBoolean2("TodayScheduleInfoChanged");
        if (result == true) {
            PreferenceUtil.putBoolean("TodayScheduleInfoChanged", false);
        }
        return result;
    }

    /**
     * The current time must be formatted with the same pattern markScheduleListFetched uses, or
     * the two stamps can never be equal.
     */
    public static boolean isScheduleListStale() {
        String now = DateUtils2.formatWithPattern(System.currentTimeMillis(), "");
        return !PreferenceUtil.getString2("LastGetAllScheduleDate").equals(now);
    }

    public static void markScheduleListFetched() {
        PreferenceUtil.putString("LastGetAllScheduleDate", DateUtils2.formatWithPattern(System.currentTimeMillis(), ""));
    }

    /**
     * Check-and-set in one call: the new stamp is written before returning true, so a second call
     * with the same formatted value returns false even if the caller's fetch did not succeed.
     */
    public static boolean shouldFetchCommonPlans() {
        String now = DateUtils2.formatWithPattern(System.currentTimeMillis(), "");
        if (!PreferenceUtil.getString2("LastGetCommonPlanDate").equals(now)) {
            PreferenceUtil.putString("LastGetCommonPlanDate", now);
            return true;
        }
        return false;
    }

    public static String getDefaultCommonScheduleType() {
        return PreferenceUtil.getString2("GetDefaultSelectedCommonScheduleType");
    }

    public static void setDefaultCommonScheduleType(String commonScheduleType) {
        PreferenceUtil.putString("GetDefaultSelectedCommonScheduleType", commonScheduleType);
    }

    public static boolean isTodayScheduleListShown() {
        return PreferenceUtil.getBoolean2("TodayScheduleListShown");
    }

    public static void setTodayScheduleListShown(boolean todayScheduleListShown) {
        PreferenceUtil.putBoolean("TodayScheduleListShown", todayScheduleListShown);
    }

    public static void setRefreshTime(String refreshTime) {
        PreferenceUtil.putString("RefreshTime", refreshTime);
    }

    public static String getRefreshTime() {
        return PreferenceUtil.getString2("RefreshTime");
    }

    /**
     * Returns the first row's DATA value; returns null for a null Uri, no cursor, no rows or a
     * missing DATA column.
     */
    public static String getRealPathFromUri(Activity activity, Uri contentUri) {
        String result = null;
        if (contentUri != null) {
            String[] proj = {MediaStore.Images.Media.DATA};
            Cursor cursor = activity.managedQuery(contentUri, proj, null, null, null);//通过ManagedQuery来获取多媒体信息，会返回一个Cursor
            if (cursor != null && cursor.moveToFirst()) {
                int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (column_index >= 0) {
                    result = cursor.getString(column_index);
                }
            }
        }
        return result;
    }

    public static boolean isAlarmEverydayAnswer() {
        return PreferenceUtil.getBoolean2("AlarmEverydayAnswer");
    }

    public static void setAlarmEverydayAnswer(boolean isEverydayAnswer) {
        PreferenceUtil.putBoolean("AlarmEverydayAnswer", isEverydayAnswer);
    }

}
