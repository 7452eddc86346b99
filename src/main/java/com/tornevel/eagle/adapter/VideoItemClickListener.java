/*
 * Handles a tap on a video item. It reports the tap with the video id, clears the stored "new"
 * mark when the first item's id matches, asks the adapter to record the watch, and opens
 * VideoPlayActivity with the video URL. Any exception after the report shows a long toast with the
 * URL.
 */
package com.tornevel.eagle.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.tornevel.eagle.activity.interact.VideoPlayActivity;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.model.VideoBean;
import com.tornevel.eagle.util.LogUtils;

class VideoItemClickListener implements View.OnClickListener {
    final VideoAdapter adapter;
    private final VideoBean video;
    private final int position;

    VideoItemClickListener(VideoAdapter adapter, VideoBean video1, int position) {
        this.adapter = adapter;
        video = video1;
        this.position = position;
    }

    @Override
    public void onClick(View arg0) {
        // The report runs outside the try, so an exception here is not caught by the toast
        // handler.
        LogUtils.reportControl(adapter.activity, "klj-241-CM-1-btn-t-video-" + video.id);
        try {
            // Opening the first item clears its "new" mark
            if (position == 0) {
                String newVideoData = PreferenceUtil.getString2("new_video");
                if (!TextUtils.isEmpty(newVideoData)) {
                    // The stored value has the form id_flag. "42_true" splits into "42" and
                    // "true", and if the id matches it is rewritten as "42_false". An id
                    // containing "_" gives more than two parts and is left as is.
                    String[] video_data = newVideoData.split("_");
                    if (video_data != null && video_data.length == 2) {
                        String videoId = video_data[0];
                        if (TextUtils.equals(video.id, videoId)) {
                            PreferenceUtil.putString("new_video",
                                    TextUtils.concat(video.id, "_", "false")
                                            .toString());
                        }
                    }
                }
            }

            // The watch request is sent before the player starts.
            adapter.requestWatchVod(video.id);
            Intent intent = new Intent(adapter.activity, VideoPlayActivity.class);
            intent.putExtra("vodUrl", video.vodUrl);
            // The result comes back to the activity's onActivityResult with request code 4327.
            adapter.activity.startActivityForResult(intent, 4327);
        } catch (Exception e) {// 容错
            Toast.makeText(adapter.activity, "网址格式不正确:" + video.vodUrl,
                    Toast.LENGTH_LONG).show();
        }
    }
}
