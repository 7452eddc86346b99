/*
 * Retry click on the main singing screen that sets the activity's count to -5 and then calls
 * requestH5Url, setting count first.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.view.View;

class MainRetryListener implements View.OnClickListener {

    final NewSingingMainActivity activity;

    MainRetryListener(NewSingingMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.count = -5;
        activity.requestH5Url();
    }
}
