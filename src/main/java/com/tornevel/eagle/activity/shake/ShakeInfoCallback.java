/*
 * Receives the shake request's outcome. On success it parses the JSON into a ShakeResponseBean and
 * passes it to ShakeActivity.showShakeText; on failure it shows a long toast and finishes the
 * activity.
 */
package com.tornevel.eagle.activity.shake;

import android.widget.Toast;

import com.tornevel.eagle.R;
import com.tornevel.eagle.model.ShakeResponseBean;
import com.tornevel.eagle.net.DefaultResponseCallback;
import com.google.gson.Gson;

class ShakeInfoCallback extends DefaultResponseCallback {

    final ShakeActivity activity;

    ShakeInfoCallback(ShakeActivity activity){
        this.activity= activity;
    }
    @Override
    public void handleSuccessData(String data) {
        ShakeResponseBean shakeBean = new Gson().fromJson(data, ShakeResponseBean.class);
        activity.showShakeText(shakeBean);
    }

    @Override
    public void onFailure(String message) {
        // Failure closes the screen instead of resetting it, so the activity's isRequesting flag
        // is never cleared on this path.
        Toast.makeText(activity, activity.getString(R.string.processFailure), Toast.LENGTH_LONG).show();
        activity.finish();
    }
}
