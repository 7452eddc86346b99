/*
 * Static helpers for the schedule screens. Some of them read and write preference flags: a
 * first-launch flag, a "today's schedule changed" flag that is consumed on read, and two
 * once-a-day refresh gates based on "yyyyMMdd" stamps. The rest work on plain strings: an age in
 * whole years from a "yyyy-MM-dd" birthday, and splitting and joining strings on a separator.
 */
package com.tornevel.eagle.activity.schedule.util;

import android.text.TextUtils;

import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.util.DateUtils2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ScheduleUtils {

	public static void setFirstLaunch(boolean isFirstLaunch) {
		Prefs.putBoolean("FirstLaunchSchedule", isFirstLaunch);
	}

	public static boolean isFirstLaunch() {
		return Prefs.getBoolean2("FirstLaunchSchedule");
	}

	// 控制今日日程列表是否更新
	public static void markTodayScheduleChanged() {
		Prefs.putBoolean("TodayScheduleInfoChanged", true);
	}

	/**
	 * Returns true at most once per markTodayScheduleChanged, because a true value is reset to
	 * false before returning.
	 */
	public static boolean consumeTodayScheduleChanged() {
		boolean changed = false;
		// 得到需要判断的值
		changed = Prefs.getBoolean2("TodayScheduleInfoChanged");
		if (changed) {
			Prefs.putBoolean("TodayScheduleInfoChanged", false);
		}
		return changed;
	}

	/**
	 * Returns true on the first call of each calendar day and stores today's stamp, so every later
	 * call that day returns false. The caller must then fetch at once, because the day is already
	 * marked as done.
	 */
	public static boolean shouldRefreshAllSchedules() {
		boolean need = false;
		// 格式化当前时间
		String currentDate = DateUtils2.formatWithPattern(System.currentTimeMillis(),
				"yyyyMMdd");
		// 判断是否需要获取数据
		String lastDate = Prefs.getString2("LastGetAllScheduleDate");
		if (!lastDate.equals(currentDate)) {
			Prefs.putString("LastGetAllScheduleDate", currentDate);
			need = true;
		}
		return need;
	}
	/**
	 * Same once-a-day gate as shouldRefreshAllSchedules, but with its own stored stamp, so the two
	 * refreshes are tracked independently.
	 */
	public static boolean shouldRefreshCommonPlans() {
		boolean need = false;
		// 格式化当前时间
		String currentDate = DateUtils2.formatWithPattern(System.currentTimeMillis(),
				"yyyyMMdd");
		// 判断是否需要获取数据
		String lastDate = Prefs
				.getString2("LastGetCommonPlanDate");
		if (!lastDate.equals(currentDate)) {
			Prefs.putString("LastGetCommonPlanDate", currentDate);
			need = true;
		}
		return need;
	}

	/**
	 * Subtracts field by field, borrowing a month's days or a year's twelve months when a field
	 * goes negative; only the year count is returned. For example, with birth day 20, today's day
	 * 10 and a previous month of 30 days, the day count is 30+10-20=20, and one month is borrowed.
	 * A birthday that doesn't parse makes the method return "0".
	 */
	public static String getYearsBetween(String mBirthday) {
		Integer[] result = new Integer[] { 0, 0, 0 };
		try {
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
			String mNow = dateFormat.format(new Date());
			String[] birthday = mBirthday.split("-");
			String[] now = mNow.split("-");
			result[2] = (Integer.valueOf(now[2]) - Integer
					.valueOf(birthday[2]));
			if (result[2] >= 0) {
				result[2] = (Integer.valueOf(now[2]) - Integer
						.valueOf(birthday[2]));
			} else {
				Calendar calendar = Calendar.getInstance();
				calendar.set(Calendar.YEAR, Integer
						.valueOf(now[0]));
				calendar.set(Calendar.MONTH, Integer
						.valueOf(now[1]) - 1);
				// Steps back one month to find how many days the borrowed month has, and the year
				// and month it falls in.
				calendar.add(Calendar.MONTH, -1);

				int maxdays = calendar.getActualMaximum(Calendar.DATE);
				result[2] = maxdays
						+ Integer.valueOf(now[2]) - Integer .valueOf(birthday[2]);

				now[0] = String.valueOf(calendar.get(Calendar.YEAR));
				now[1] = String.valueOf(calendar.get(Calendar.MONTH) + 1);
			}
			result[1] = (Integer.valueOf(now[1]) - Integer .valueOf(birthday[1]));
			if (result[1] >= 0) {
				result[1] = (Integer.valueOf(now[1]) - Integer
						.valueOf(birthday[1]));
			} else {
				// The month is still earlier in the year than the birth month, so a year is
				// borrowed and the month count becomes 12 + now − birth.
				now[0] = String.valueOf(Integer.valueOf(now[0]) - 1);
				result[1] = 12 + Integer.valueOf(now[1])
						- Integer.valueOf(birthday[1]);
			}
			result[0] = (Integer.valueOf(now[0]) - Integer .valueOf(birthday[0]));
		} catch (Exception e) {
		}
		return String.valueOf(result[0]);
	}

	// 按分隔符拆分字符串，参数为空时返回null
	public static List<String> splitString(String targetStr, String split) {
		if (TextUtils.isEmpty(targetStr) || TextUtils.isEmpty(split)) {
			return null;
		}
		// String.split takes a regular expression, so a separator such as "|" or "." must be
		// escaped by the caller. Trailing empty pieces are dropped.
		String[] tempStr = targetStr.split(split);
		if (tempStr != null) {
			List<String> temp = new ArrayList<String>();
			for (String item : tempStr) {
				temp.add(item);
			}
			return temp;
		} else {
			return null;
		}
	}

	/**
	 * An empty list returns "", but a null list or an empty separator returns null. The separator
	 * is placed only between items.
	 */
	public static String joinStrings(List<String> list, String split) {
		if (list == null || TextUtils.isEmpty(split)) {
			return null;
		}
		StringBuffer sb = new StringBuffer("");
		for (String item : list) {
			if (sb.toString().equals("")) {
				sb.append(item);
			} else {
				sb.append(split + item);
			}
		}
		return sb.toString();
	}
}
