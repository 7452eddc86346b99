/*
 * Handles a tap on a video row. If the tapped row is the first and its id matches the stored
 * marker, the marker is cleared. The view is then reported through the adapter's requestWatchVod,
 * and VideoPlayActivity is started for a result with the video's vodUrl. Any exception along the
 * way is caught and shown as a long toast that includes the vodUrl.
 */
package com.tornevel.eagle.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.tornevel.eagle.activity.interact.VideoPlayActivity;
import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.model.VideoBean;

class VideoClickListener implements View.OnClickListener {
    final VideoAdapter adapter;

    private final int position;
    private final VideoBean video;

    VideoClickListener(VideoAdapter adapter, int position, VideoBean video) {
        this.adapter = adapter;
        this.position = position;
        this.video = video;
    }

    @Override
    public void onClick(View arg0) {
        try {
            //点击第一条后在本地上修改为不是最新
            if (this.position == 0) {
                String isNew = Prefs
                        .getString2("new_video");
                if (!TextUtils.isEmpty(isNew)) {
                    String[] cache = isNew.split("_");
                    if (cache != null && cache.length == 2) {
                        // Only the id is compared, not the flag, so a marker that is already
                        // "false" is written again unchanged. Example: a stored "42_true" with
                        // tapped id "42" becomes "42_false", after which VideoAdapter draws that
                        // row with the normal background.
                        if (TextUtils.equals(this.video.id, cache[0])) {
                            StringBuilder builder = new StringBuilder();
                            builder.append(this.video.id).append("_")
                                    .append("false");
                            Prefs.putString("new_video", builder.toString());
                        }
                    }
                }
            }

            // The watch report is sent before the player is started, so it goes out even if
            // starting the activity then throws and the toast is shown.
            this.adapter.requestWatchVod(this.video.id);

            Intent intent = new Intent(this.adapter.activity,
                    VideoPlayActivity.class);
            intent.putExtra("vodUrl", this.video.vodUrl);

            // The result is delivered to the hosting activity's onActivityResult with request code
            // 4327.
            this.adapter.activity.startActivityForResult(intent, 4327);
        } catch (Exception e) {
            Toast.makeText(this.adapter.activity, "网址格式不正确:" + this.video.vodUrl, Toast.LENGTH_LONG).show();
        }
    }
}
