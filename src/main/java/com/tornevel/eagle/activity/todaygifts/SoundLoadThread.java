/*
 * Loads the shake sound asset into the activity's SoundPool on a background thread and stores the
 * returned sound id under key 0 in soundIds. If opening the asset throws IOException, the stack
 * trace is printed and no id is stored.
 */
package com.tornevel.eagle.activity.todaygifts;

import java.io.IOException;

class SoundLoadThread extends Thread {

    final GiftsSensorActivity activity;

    SoundLoadThread(GiftsSensorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            activity.soundIds.put(0, activity.soundPool.load(activity.getAssets().openFd("sound/shake_sound_male.mp3"),
                    1));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
