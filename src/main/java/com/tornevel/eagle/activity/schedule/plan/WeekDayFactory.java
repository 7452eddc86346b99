/*
 * Builds the seven weekday items for a picker and appends them to a caller's list in a fixed
 * order: values "2" through "7", then "1". They are paired in that order with drawables riqi_1 to
 * riqi_7 and their hover versions. One method adds all seven unchecked; the other checks each one
 * from a comma-separated selection.
 */
package com.tornevel.eagle.activity.schedule.plan;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.schedule.bean.WeekDayItem;

import java.util.List;

public class WeekDayFactory {
    public static void addDefaultWeekDays(List<WeekDayItem> itemList) {
        itemList.add(new WeekDayItem("", "2", false, R.drawable.riqi_1, R.drawable.riqi_hover_1));
        itemList.add(new WeekDayItem("", "3", false, R.drawable.riqi_2, R.drawable.riqi_hover_2));
        itemList.add(new WeekDayItem("", "4", false, R.drawable.riqi_3, R.drawable.riqi_hover_3));
        itemList.add(new WeekDayItem("", "5", false, R.drawable.riqi_4, R.drawable.riqi_hover_4));
        itemList.add(new WeekDayItem("", "6", false, R.drawable.riqi_5, R.drawable.riqi_hover_5));
        itemList.add(new WeekDayItem("", "7", false, R.drawable.riqi_6, R.drawable.riqi_hover_6));
        itemList.add(new WeekDayItem("", "1", false, R.drawable.riqi_7, R.drawable.riqi_hover_7));
    }

    /**
     * The selection and each value are both wrapped in commas, so only whole entries match. For
     * "2,12", the text ",2,12," contains ",2," but not ",1,", so only the "2" item is checked.
     * Items are checked only when isUserDefined equals "1"; otherwise all seven come out
     * unchecked.
     */
    public static void addWeekDaysWithSelection(List<WeekDayItem> weekDayItems, String selectedDays, String isUserDefined) {
        weekDayItems.add(new WeekDayItem("", "2", (("," + selectedDays + ",").indexOf(",2,") >= 0)
                && isUserDefined.equals("1"), R.drawable.riqi_1, R.drawable.riqi_hover_1));
        weekDayItems.add(new WeekDayItem("", "3", (("," + selectedDays + ",").indexOf(",3,") >= 0)
                && isUserDefined.equals("1"), R.drawable.riqi_2, R.drawable.riqi_hover_2));
        weekDayItems.add(new WeekDayItem("", "4", (("," + selectedDays + ",").indexOf(",4,") >= 0)
                && isUserDefined.equals("1"), R.drawable.riqi_3, R.drawable.riqi_hover_3));
        weekDayItems.add(new WeekDayItem("", "5", (("," + selectedDays + ",").indexOf(",5,") >= 0)
                && isUserDefined.equals("1"), R.drawable.riqi_4, R.drawable.riqi_hover_4));
        weekDayItems.add(new WeekDayItem("", "6", (("," + selectedDays + ",").indexOf(",6,") >= 0)
                && isUserDefined.equals("1"), R.drawable.riqi_5, R.drawable.riqi_hover_5));
        weekDayItems.add(new WeekDayItem("", "7", (("," + selectedDays + ",").indexOf(",7,") >= 0)
                && isUserDefined.equals("1"), R.drawable.riqi_6, R.drawable.riqi_hover_6));
        weekDayItems.add(new WeekDayItem("", "1", (("," + selectedDays + ",").indexOf(",1,") >= 0)
                && isUserDefined.equals("1"), R.drawable.riqi_7, R.drawable.riqi_hover_7));
    }
}
