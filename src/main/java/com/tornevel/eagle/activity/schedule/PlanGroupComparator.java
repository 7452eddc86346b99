/*
 * Orders SchedulePlanGroupBean objects by ascending id; because the raw Comparator casts both
 * arguments, passing any other type throws ClassCastException.
 */
package com.tornevel.eagle.activity.schedule;

import com.tornevel.eagle.model.SchedulePlanGroupBean;

import java.util.Comparator;

class PlanGroupComparator implements Comparator {
    final ScheduleSelectActivity activity;

    PlanGroupComparator(ScheduleSelectActivity scheduleSelectActivity) {
        this.activity = scheduleSelectActivity;
    }

    @Override
    public int compare(Object object1, Object object2) {// 实现接口中的方法
        SchedulePlanGroupBean p1 = (SchedulePlanGroupBean) object1; // 强制转换
        SchedulePlanGroupBean p2 = (SchedulePlanGroupBean) object2;
        return compareById(p1, p2);
    }

    /**
     * Compares rather than subtracting, so ids far apart can't overflow into the wrong sign; ids 3
     * and 5 give -1, equal ids give 0.
     */
    public int compareById(SchedulePlanGroupBean p1, SchedulePlanGroupBean p2) {
        if (p1.getId() > p2.getId()) {
            return 1;
        } else if (p1.getId() == p2.getId()) {
            return 0;
        } else {
            return -1;
        }
    }
}
