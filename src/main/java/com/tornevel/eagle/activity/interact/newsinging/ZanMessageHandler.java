/*
 * Main-thread handler for InfoZan's like flow. Message 0 shows the parsed list: it closes the
 * screen if the list is null and shows a toast if it is empty. Otherwise it updates the points
 * text and refills rows and items, then refreshes the adapter. Message 1 plays the R.raw.you sound
 * and reloads the list, and message 2 plays R.raw.meiyou.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.tornevel.eagle.R;
import com.tornevel.eagle.model.NewZanListItemBean;

import java.io.IOException;

class ZanMessageHandler extends Handler {

    ZanMessageHandler(InfoZan infozan) {
        zan = infozan;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
        case 0:
            // A null listBean finishes the screen and skips the adapter refresh.
            if (zan.listBean == null) {
                zan.finish();
                break;
            }
            if (zan.listBean.singerList.size() == 0)
                Toast.makeText(zan, "没有新的数据", Toast.LENGTH_LONG).show();
            else {
                zan.pointsView.setText(zan.listBean.cheerNum);
                zan.rows.clear();
                zan.items.clear();
                zan.rows.addAll(zan.listBean.singerList);
                // rows gets every entry, while items gets the first half of rows rounded up, so 6
                // entries give 3 items and 7 give 4.
                if (zan.listBean.singerList.size() % 2 == 0) {
                    for (int i = 0; i < zan.listBean.singerList.size() / 2; i++) {
                        zan.items.add(zan.rows.get(i));
                    }
                } else {
                    for (int i = 0; i < zan.listBean.singerList.size() / 2 + 1; i++) {
                        zan.items.add(zan.rows.get(i));
                    }
                }
            }
            // This also runs for an empty list, so the adapter redraws whatever items still holds.
            zan.adapter.notifyDataSetChanged();
            break;
        case 1:
            // The previous player is released before a new one is created, so at most one player
            // is held at a time.
            if (zan.mediaPlayer != null) {
                zan.mediaPlayer.release();
            }
            zan.mediaPlayer = MediaPlayer.create(zan, R.raw.you);
            // create returns a player that is already prepared, so the stop and prepare calls put
            // it back into the prepared state before start.
            if (zan.mediaPlayer != null) {
                zan.mediaPlayer.stop();
            }

            try {
                zan.mediaPlayer.prepare();
                zan.mediaPlayer.start();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The list is reloaded only after a successful like, not on message 2.
            zan.loadZanList();
            break;
        case 2:
            if (zan.mediaPlayer != null) {
                zan.mediaPlayer.release();
            }
            zan.mediaPlayer = MediaPlayer.create(zan, R.raw.meiyou);
            if (zan.mediaPlayer != null) {
                zan.mediaPlayer.stop();
            }
            try {
                zan.mediaPlayer.prepare();
                zan.mediaPlayer.start();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            break;
        }
    }

    final InfoZan zan;
}
