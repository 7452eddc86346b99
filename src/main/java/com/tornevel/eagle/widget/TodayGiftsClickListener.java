/*
 * On a tap, logs the slot with the pager and, only when AppUtils reports a logged-in user, opens
 * the today-gifts screen.
 */
package com.tornevel.eagle.widget;

import android.content.Intent;
import android.view.View;

import com.tornevel.eagle.activity.todaygifts.TodayGiftsActivity;
import com.tornevel.eagle.model.AdvBean;
import com.tornevel.eagle.util.AppUtils;

class TodayGiftsClickListener implements View.OnClickListener {
        final View3Pagers pagers;
        private final int position;
        private final AdvBean bean;

        TodayGiftsClickListener(View3Pagers pagers, AdvBean bean, int position) {
            this.pagers = pagers;
            this.bean = bean;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            String id = bean.id;
            // Tracking happens before the login check, so a tap is counted even when no screen
            // opens.
            pagers.trackAdClick(position, id);
            // When not logged in, the tap ends here with nothing shown.
            if (AppUtils.isLoggedIn(pagers.context)) {
                Intent intent = new Intent(pagers.context, TodayGiftsActivity.class);
                pagers.context.startActivity(intent);
            }
        }
    }
