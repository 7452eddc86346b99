/*
 * Click handler on the main singing screen that sets the activity's count to 4 and then calls
 * requestH5Url, setting count before the call.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.view.View;

class MainLevelFourListener implements View.OnClickListener {

    final NewSingingMainActivity activity;

    MainLevelFourListener(NewSingingMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.count = 4;
        activity.requestH5Url();
    }
}
