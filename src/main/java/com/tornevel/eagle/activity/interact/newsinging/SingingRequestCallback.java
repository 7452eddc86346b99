/*
 * Callback for the main singing screen's request. onMessage logs the raw result and passes it,
 * together with this callback, to a new SongUploadThread. Thread.start runs that follow-up work on
 * a separate thread, not the caller's.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.util.Log;

import com.tornevel.eagle.activity.NetBaseActivity;

class SingingRequestCallback extends com.tornevel.eagle.net.BaseJsonCallback {

    final NewSingingMainActivity activity;

    SingingRequestCallback(NewSingingMainActivity activity, NetBaseActivity mBaseActivity) {
        super(mBaseActivity);
        this.activity = activity;
    }

    @Override
    public void onMessage(String result) {
        Log.e("result", result.toString() + "");
        new SongUploadThread(this, result).start();

    }

}
