/*
 * Main-thread message handler for the InfoZan screen with three codes. Code 0 expects listBean to
 * be set before the message arrives and rebuilds the rows and items lists behind the adapter. Code
 * 1 plays one sound clip and then reloads the list through loadZanList. Code 2 plays another clip
 * without reloading. Everything it reads or writes (listBean, rows, items, pointsView,
 * mediaPlayer, adapter) lives on the InfoZan instance it was built with.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.tornevel.eagle.R;

import java.io.IOException;

class InfoZanMediaHandler extends Handler {

	final InfoZan infoZan;

    InfoZanMediaHandler(InfoZan infoZan) {
        this.infoZan = infoZan;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 0:
            // A null listBean closes the screen rather than touching the lists.
            if (infoZan.listBean == null) {
            	infoZan.finish();
            	return;
            }
            // An empty singer list shows a toast and leaves rows untouched, but the adapter is
            // still notified below.
            if (infoZan.listBean.singerList.size() == 0) {
                Toast.makeText(infoZan, "没有新的数据", Toast.LENGTH_LONG).show();
            } else {
            	// The points text is only refreshed when the list has singers, so an empty
            	// response leaves the old count showing.
            	infoZan.pointsView.setText(infoZan.listBean.cheerNum);
                // Both lists are cleared before refilling, so repeated loads replace the rows
                // instead of appending duplicates.
                infoZan.rows.clear();
                infoZan.items.clear();
                infoZan.rows.addAll(infoZan.listBean.singerList);
                // items takes the first half of the list, rounded up. Four singers give 2
                // entries and five give 3.
                if (infoZan.listBean.singerList.size() % 2 == 0) {
                    for (int i = 0; i < infoZan.listBean.singerList.size() / 2; i++) {
                        infoZan.items.add(infoZan.rows.get(i));
                    }
                } else {
                    for (int i = 0; i < infoZan.listBean.singerList.size() / 2 + 1; i++) {
                        infoZan.items.add(infoZan.rows.get(i));
                    }
                }
            }
            infoZan.adapter.notifyDataSetChanged();
            break;
        case 1:
            // A clip starts only when there is no player or the current one is not playing, so
            // repeated events during playback do not overlap sounds. A new MediaPlayer replaces
            // the field each time.
            if (infoZan.mediaPlayer == null || !infoZan.mediaPlayer.isPlaying()) {
            	infoZan.mediaPlayer = MediaPlayer.create(infoZan, R.raw.you);
                if (infoZan.mediaPlayer != null) {
                	infoZan.mediaPlayer.stop();
                }
                try {
                	infoZan.mediaPlayer.prepare();
                	infoZan.mediaPlayer.start();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // The list is reloaded after code 1 whether or not a clip was started.
            infoZan.loadZanList();
            break;
        case 2:
            if (infoZan.mediaPlayer == null || !infoZan.mediaPlayer.isPlaying()) {
            	infoZan.mediaPlayer = MediaPlayer.create(infoZan, R.raw.meiyou);
                if (infoZan.mediaPlayer != null) {
                	infoZan.mediaPlayer.stop();
                }
                try {
                	infoZan.mediaPlayer.prepare();
                	infoZan.mediaPlayer.start();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            break;
        default:
            break;
        }
    }
}
