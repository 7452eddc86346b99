/*
 * Date formatting and parsing built on SimpleDateFormat, Calendar and MessageFormat in the default
 * locale and time zone; string inputs use "yyyy-MM-dd". Every call builds its own formatter, so no
 * formatter state is shared between calls.
 */
package com.tornevel.eagle.util;

import android.text.TextUtils;
import android.text.format.DateFormat;

import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils2 {
    /**
     * 格式化时间,格式为 *月*日
     */
    public static String formatMonthDay(long millis) {
        Date date = new Date(millis);
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");
        return sdf.format(date);
    }

    /**
     * 格式化时间
     */
    public static String formatWithPattern(long millis, String pattern) {
        Date date = new Date(millis);
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(date);
    }

    /**
     * 将时间字符串解析为毫秒数
     */
    public static long parseToMillis(String time) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date t = sdf.parse(time);
        return t.getTime();
    }

    /**
     * 格式化指定时间
     */
    public static String formatDate(Date time, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(time);
    }

    /**
     * 格式化中文时间
     */
    public static String formatChineseDateTime(long millis) {

        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(millis);

        int month = now.get(Calendar.MONTH) + 1;
        int day = now.get(Calendar.DAY_OF_MONTH);
        int hour = now.get(Calendar.HOUR_OF_DAY);
        int minute = now.get(Calendar.MINUTE);

        return MessageFormat.format("{0}月{1}日 {2}:{3}", month, day, hour,
                minute > 9 ? minute : TextUtils.concat("0", String.valueOf(minute)));
    }

    /**
     * "E" gives the short weekday name in the default locale; an unparseable date returns "".
     */
    public static String getWeekday(String strDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat sdfWeek = new SimpleDateFormat("E");
        Date date = null;
        try {
            date = sdf.parse(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        return sdfWeek.format(date);
    }

    /**
     * Works in years and months, borrowing a month's days and then a year's months. For example,
     * birth "2000-05-20" on 2024-03-10: days 10-20 is negative, so it borrows February 2024 (29
     * days), giving 19 and month 2. Months 2-5 gives 9 after borrowing a year from 2024, and years
     * 2023-2000 gives 23, so the result is "23岁9月".
     */
    public static String getAgeText(String birth) {
        Integer[] yYmMdD = {0, 0, 0};
        try {
            String TheCurrentDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            String[] birthday_ = (birth).split("-");
            String[] SystemDate_ = (TheCurrentDate).split("-");
            int m_d = Integer.valueOf(SystemDate_[2]) - Integer.valueOf(birthday_[2]);
            if (m_d >= 0) {
                yYmMdD[2] = m_d;
            } else {
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.YEAR, Integer.valueOf(SystemDate_[0]));
                calendar.set(Calendar.MONTH, Integer.valueOf(SystemDate_[1]) - 1);
                calendar.add(Calendar.MONTH, -1);
                yYmMdD[2] = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
                        + Integer.valueOf(SystemDate_[2]) - Integer.valueOf(birthday_[2]);
                SystemDate_[0] = String.valueOf(calendar.get(Calendar.YEAR));
                SystemDate_[1] = String.valueOf(calendar.get(Calendar.MONTH) + 1);
            }
            int yYmM = Integer.valueOf(SystemDate_[1]) - Integer.valueOf(birthday_[1]);
            if (yYmM >= 0) {
                yYmMdD[1] = yYmM;
            } else {
                yYmMdD[1] = 12 + yYmM;
                SystemDate_[0] = String.valueOf(Integer.valueOf(SystemDate_[0]) - 1);
            }
            yYmMdD[0] = Integer.valueOf(SystemDate_[0]) - Integer.valueOf(birthday_[0]);
        } catch (Exception e) {
        }
        return yYmMdD[0] + "岁" + yYmMdD[1] + "月";
    }

    /**
     * 在传入的时间的基础上增加天数
     */
    public static String addDays(String date, int daysNum) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date2 = null;
        try {
            date2 = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date2);

        calendar.add(Calendar.DATE, daysNum);
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }

    /**
     * 判断给定时间是否为和当前时间是否在同一天
     */
    public static boolean isSameDay(long millis) {
        Date olddate = new Date(millis);
        Date currDate = new Date();
        return olddate != null
                && DateFormat.format("yyyy-MM-dd", currDate).toString()
                        .equals(DateFormat.format("yyyy-MM-dd", olddate).toString());
    }

    /**
     * Same result as formatWithPattern.
     */
    public static String formatDate(long millis, String pattern) {
        return formatWithPattern(millis, pattern);
    }

    /**
     * Goes through parseToMillis, so only "yyyy-MM-dd" is accepted.
     */
    public static Date parseDate(String time) throws ParseException {
        return new Date(parseToMillis(time));
    }

    /**
     * A duration as hours:minutes:seconds, e.g. 3725000 ms gives "01:02:05".
     */
    public static String formatDuration(long millis) {
        long seconds = millis / 1000;
        // Hours do not wrap at 24 (90000000 ms gives "25:00:00"), and leftover milliseconds are
        // dropped.
        return String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
