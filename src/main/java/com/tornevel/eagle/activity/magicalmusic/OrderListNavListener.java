/*
 * Dialog button handler that goPay passes to PaymentTask: it opens the order list screen and
 * finishes OrderActivity, so going back does not return to the order form.
 */
package com.tornevel.eagle.activity.magicalmusic;

import android.content.DialogInterface;
import android.content.Intent;

import com.tornevel.eagle.activity.home.OrderListActivity;

class OrderListNavListener implements android.content.DialogInterface.OnClickListener {
    final OrderActivity activity;

    OrderListNavListener(OrderActivity orderactivity) {
        super();
        activity = orderactivity;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        activity.startActivity(new Intent(activity, OrderListActivity.class));
        activity.finish();
    }
}
