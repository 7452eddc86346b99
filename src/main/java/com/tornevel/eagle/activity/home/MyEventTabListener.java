/*
 * Click handler for MyEventActivity's tabs: clicking onlineTv passes true to updateTabIndicators,
 * any other view passes false.
 */
package com.tornevel.eagle.activity.home;

import android.view.View;

import com.tornevel.eagle.R;

class MyEventTabListener implements View.OnClickListener {

    final MyEventActivity activity;
    MyEventTabListener(MyEventActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.updateTabIndicators(v.getId() == R.id.onlineTv);
    }
}
