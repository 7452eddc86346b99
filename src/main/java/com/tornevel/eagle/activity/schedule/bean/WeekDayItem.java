/*
 * Describes one weekday choice: the constructor fixes the label, the value and two drawable
 * resource ids, and afterwards only the checked state can change.
 */
package com.tornevel.eagle.activity.schedule.bean;

public class WeekDayItem {
    private String label;
    private String value;
    private boolean checked;
    /**
     * Resource ids of the normal and hover images; WeekDayFactory fills them from R.drawable.
     */
    private int iconRes;
    private int iconHoverRes;


    public int getIconRes() {
        return iconRes;
    }

    public int getIconHoverRes() {
        return iconHoverRes;
    }

    public WeekDayItem(String label, String value, boolean checked, int iconRes, int iconHoverRes) {
        super();
        this.label = label;
        this.value = value;
        this.checked = checked;
        this.iconRes = iconRes;
        this.iconHoverRes = iconHoverRes;
    }

    public String getValue() {
        return value;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
