/*
 * Click handler on the main singing screen that sets the activity's count to 3 and then calls
 * requestH5Url, setting count first.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.view.View;

class MainModeListener implements View.OnClickListener {

    final NewSingingMainActivity activity;

    MainModeListener(NewSingingMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.count = 3;
        activity.requestH5Url();
    }
}
