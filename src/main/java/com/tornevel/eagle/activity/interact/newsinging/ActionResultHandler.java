/*
 * Replays or checks a sequence of note buttons on the owning Rock activity, one message at a time.
 * Each message's what code is stored in demoIndex and appended to the owner's fuck string before
 * the switch, so the string grows on every message, even for codes outside 7 to 14. Codes 7
 * through 14 click optionButton1 through optionButton8. After the click, inputEnabled is set to
 * whether the trimmed string now equals the trimmed expectedAnswer. Once playbackDone is true,
 * every later message also resets the status text and enables all eight buttons.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

class ActionResultHandler extends Handler
{
    final Rock owner;

    ActionResultHandler(Rock outer)
    {
        this.owner = outer;
    }

    @Override
    public void handleMessage(Message msg) {
        this.owner.demoIndex = msg.what;

        // Trimming before appending drops whitespace left on the string; for example fuck "78 "
        // with what 9 becomes "789".
        this.owner.fuck = (new StringBuilder(String.valueOf(this.owner.fuck.trim())).append(this.owner.demoIndex).toString());

        Log.e("daan", new StringBuilder(String.valueOf(this.owner.fuck)).toString());
        // The status text is set on every message, and may be replaced again after the switch when
        // playbackDone is set.
        this.owner.statusText.setText("节奏演示中");

        switch (msg.what) {
        case 7:
            this.owner.optionButton1.performClick();

            Log.e("zhixing", "zhixing");

            // The comparison runs after the click, so inputEnabled reflects the whole sequence so
            // far: with expectedAnswer "789", the messages 7, 8, 9 end with inputEnabled true,
            // while 7, 9 leave it false.
            if (this.owner.fuck.trim().toString().equals(this.owner.expectedAnswer.trim().toString())) {
                this.owner.inputEnabled = true;
            } else
                this.owner.inputEnabled = false;
            break;
        case 8:
            this.owner.optionButton2.performClick();
            Log.e("zhixing", "zhixing");

            if (this.owner.fuck.trim().toString().equals(this.owner.expectedAnswer.trim().toString())) {
                this.owner.inputEnabled = true;
            } else
                this.owner.inputEnabled = false;
            break;
        case 9:
            this.owner.optionButton3.performClick();

            Log.e("zhixing", "zhixing");

            if (this.owner.fuck.trim().toString().equals(this.owner.expectedAnswer.trim().toString())) {
                this.owner.inputEnabled = true;
            } else
                this.owner.inputEnabled = false;
            break;
        case 10:
            this.owner.optionButton4.performClick();
            Log.e("zhixing", "zhixing");

            if (this.owner.fuck.trim().toString().equals(this.owner.expectedAnswer.trim().toString())) {
                this.owner.inputEnabled = true;
            } else
                this.owner.inputEnabled = false;
            break;
        case 11:
            this.owner.optionButton5.performClick();

            Log.e("zhixing", "zhixing");

            if (this.owner.fuck.trim().toString().equals(this.owner.expectedAnswer.trim().toString())) {
                this.owner.inputEnabled = true;
            } else
                this.owner.inputEnabled = false;
            break;
        case 12:
            this.owner.optionButton6.performClick();

            Log.e("zhixing", "zhixing");

            if (this.owner.fuck.trim().toString().equals(this.owner.expectedAnswer.trim().toString())) {
                this.owner.inputEnabled = true;
            } else
                this.owner.inputEnabled = false;
            break;
        case 13:
            this.owner.optionButton7.performClick();

            Log.e("zhixing", "zhixing");

            if (this.owner.fuck.trim().toString().equals(this.owner.expectedAnswer.trim().toString())) {
                this.owner.inputEnabled = true;
            } else
                this.owner.inputEnabled = false;
            break;
        case 14:
            this.owner.optionButton8.performClick();

            Log.e("zhixing", "zhixing");

            if (this.owner.fuck.trim().toString().equals(this.owner.expectedAnswer.trim().toString())) {
                this.owner.inputEnabled = true;
            } else
                this.owner.inputEnabled = false;
            break;
        default:
            break;
        }

        // This check runs after the switch on each message, so the buttons are enabled even for a
        // code the switch ignores.
        if (this.owner.playbackDone) {
            this.owner.statusText.setText("轮到你了");
            this.owner.optionButton8.setEnabled(true);
            this.owner.optionButton7.setEnabled(true);
            this.owner.optionButton6.setEnabled(true);
            this.owner.optionButton5.setEnabled(true);
            this.owner.optionButton4.setEnabled(true);
            this.owner.optionButton3.setEnabled(true);
            this.owner.optionButton2.setEnabled(true);
            this.owner.optionButton1.setEnabled(true);
        }
    }
}
