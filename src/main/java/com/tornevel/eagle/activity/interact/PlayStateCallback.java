/*
 * Reads "isOpen" from the reply into StoneActivity and shows the play image when it is true, the
 * stop image otherwise.
 */
package com.tornevel.eagle.activity.interact;

import com.tornevel.eagle.R;
import com.tornevel.eagle.net.DefaultResponseCallback;
import com.tornevel.eagle.util.JsonUtils;

class PlayStateCallback extends DefaultResponseCallback {

    final StoneActivity activity;

    PlayStateCallback(StoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        // Boolean.valueOf yields true only for "true" in any case; a missing or other value gives
        // false.
        activity.isOpen = Boolean.valueOf(JsonUtils.optJsonString(result, "isOpen"));
        if (activity.isOpen) {
            activity.playButton.setImageResource(R.drawable.stone_btn_play);
        } else {
            activity.playButton.setImageResource(R.drawable.stone_btn_stop);
        }
    }
}
