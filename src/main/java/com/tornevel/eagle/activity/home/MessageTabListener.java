/*
 * Click handler for MessageActivity's tabs: clicking sysTv selects with true, any other view with
 * false.
 */
package com.tornevel.eagle.activity.home;

import android.view.View;

import com.tornevel.eagle.R;

class MessageTabListener implements View.OnClickListener {

    final MessageActivity activity;
    MessageTabListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectTab(v.getId() == R.id.sysTv);
    }
}
