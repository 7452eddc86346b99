/*
 * Handles taps in the today schedule's more-menu. Positions 0 to 3 open add schedule, subscribe,
 * other date and an H5 help page; any other position does nothing. The menu is dismissed
 * afterward.
 */
package com.tornevel.eagle.activity.schedule;

import android.view.View;
import android.widget.AdapterView;

import com.tornevel.eagle.common.PreferenceUtil;

class TodayScheduleMenuItemListener implements AdapterView.OnItemClickListener {
    final TodayScheduleListActivity activity;

    TodayScheduleMenuItemListener(TodayScheduleListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position,
                            long id) {
        switch (position) {
            case 0:
                activity.openAddSchedule();
                break;
            case 1:
                activity.openSubscribe();
                break;
            case 2:
                activity.openOtherDate();
                break;
            case 3:
                // The help page address comes from the stored HelpUrl preference and is opened
                // with a fixed title.
                String url = PreferenceUtil.getString2("HelpUrl");
                activity.openH5(url, "使用帮助");
                break;
            default:
                break;
        }
        activity.moreMenu.dismiss();
    }
}
