/*
 * Broadcast receiver that, when a broadcast's action matches the expected action string, passes
 * one string extra from that broadcast to the InfoZan it was built with by calling praiseKids.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * InfoZan的广播接收器
 * 
 *
 */
class ActionReceiver extends BroadcastReceiver {

    ActionReceiver(InfoZan infozan) {
        zan = infozan;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(""))
            zan.praiseKids(intent.getStringExtra(""));
    }

    final InfoZan zan;
}
