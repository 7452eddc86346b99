/*
 * Decides from the server's answer whether a song may be played in VideoActivity. The body is read
 * as a JSON object. A true allowPlay opens the playPath given at construction, and any other
 * answer shows a VipDialog for songId.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.util.Log;

import com.tornevel.eagle.R;
import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.dialog.VipDialog;
import com.tornevel.eagle.net.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

class VideoPlayCheckCallback extends StringCallback {

    final VideoActivity activity;
    
    private final String playPath;
    
    private final String songId;

    VideoPlayCheckCallback(VideoActivity activity, DialogMessageCallback dialogCallback, String playPath,
            String songId) {
        super(dialogCallback);
        
        this.activity = activity;
        this.playPath = playPath;
        this.songId = songId;
    }

    @Override
    public void onSuccess2(String result) {
        Log.e("resultgege", result);

        try {
            JSONObject mJsonObject = new JSONObject(result);
            // optBoolean yields false when allowPlay is missing or cannot be read as a boolean, so
            // such answers also lead to the dialog.
            boolean success = mJsonObject.optBoolean("allowPlay");
            if (success) {
                activity.openUrl(playPath);
            } else {
                new VipDialog(activity, R.style.dialog, songId).show();
            }
        } catch (JSONException e) {
            // A body that is not a JSON object is only logged, and neither the player nor the
            // dialog appears.
            e.printStackTrace();
        }
    }
}
