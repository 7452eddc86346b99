/*
 * Posted by GiftsSensorHandler 2 seconds after a shake; it sets canPlaySound back to true so the
 * next shake can play the sound.
 */
package com.tornevel.eagle.activity.todaygifts;

class ResetSoundRunnable implements Runnable {

    final GiftsSensorHandler handler;

    ResetSoundRunnable(GiftsSensorHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        if (!handler.activity.canPlaySound) {
            handler.activity.canPlaySound = true;
        }
    }
}
