package com.tornevel.eagle.activity.interact.newsinging;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

/**
 * Handles one played sound. msg.what is the sound index, and values 7 to 14 press answerButton1 to
 * answerButton8.
 */
class ActionResultHandler extends Handler
{
    final Rock owner;

    ActionResultHandler(Rock outer)
    {
        this.owner = outer;
    }

    @Override
    public void handleMessage(Message msg) {
        this.owner.soundIndex = msg.what;

        // Appends the index digits to the trimmed pendingText. For example, "7" followed by 12
        // gives "712", so indices 10 to 14 add two digits each.
        this.owner.pendingText = (new StringBuilder(String.valueOf(this.owner.pendingText.trim())).append(this.owner.soundIndex).toString());

        Log.e("daan", new StringBuilder(String.valueOf(this.owner.pendingText)).toString());
        // The title is reset for every message, including values with no matching button.
        this.owner.titleText.setText("节奏演示中");

        // performClick runs the button's own click listener as if it were tapped.
        switch (msg.what) {
        case 7:
            this.owner.answerButton1.performClick();

            Log.e("zhixing", "zhixing");

            // answering is recomputed after every press. It is true only while the whole trimmed
            // sequence equals targetText, so a longer or shorter sequence gives false.
            if (this.owner.pendingText.trim().toString().equals(this.owner.targetText.trim().toString())) {
                this.owner.answering = true;
            } else
                this.owner.answering = false;
            break;
        case 8:
            this.owner.answerButton2.performClick();
            Log.e("zhixing", "zhixing");

            if (this.owner.pendingText.trim().toString().equals(this.owner.targetText.trim().toString())) {
                this.owner.answering = true;
            } else
                this.owner.answering = false;
            break;
        case 9:
            this.owner.answerButton3.performClick();

            Log.e("zhixing", "zhixing");

            if (this.owner.pendingText.trim().toString().equals(this.owner.targetText.trim().toString())) {
                this.owner.answering = true;
            } else
                this.owner.answering = false;
            break;
        case 10:
            this.owner.answerButton4.performClick();
            Log.e("zhixing", "zhixing");

            if (this.owner.pendingText.trim().toString().equals(this.owner.targetText.trim().toString())) {
                this.owner.answering = true;
            } else
                this.owner.answering = false;
            break;
        case 11:
            this.owner.answerButton5.performClick();

            Log.e("zhixing", "zhixing");

            if (this.owner.pendingText.trim().toString().equals(this.owner.targetText.trim().toString())) {
                this.owner.answering = true;
            } else
                this.owner.answering = false;
            break;
        case 12:
            this.owner.answerButton6.performClick();

            Log.e("zhixing", "zhixing");

            if (this.owner.pendingText.trim().toString().equals(this.owner.targetText.trim().toString())) {
                this.owner.answering = true;
            } else
                this.owner.answering = false;
            break;
        case 13:
            this.owner.answerButton7.performClick();

            Log.e("zhixing", "zhixing");

            if (this.owner.pendingText.trim().toString().equals(this.owner.targetText.trim().toString())) {
                this.owner.answering = true;
            } else
                this.owner.answering = false;
            break;
        case 14:
            this.owner.answerButton8.performClick();

            Log.e("zhixing", "zhixing");

            if (this.owner.pendingText.trim().toString().equals(this.owner.targetText.trim().toString())) {
                this.owner.answering = true;
            } else
                this.owner.answering = false;
            break;
        // Other values still change pendingText and the title, but press nothing and leave
        // answering as it was.
        default:
            break;
        }

        // This check runs after every message. Once the owner's finished flag is set, all eight
        // buttons are re-enabled for the player's turn.
        if (this.owner.finished) {
            this.owner.titleText.setText("轮到你了");
            this.owner.answerButton8.setEnabled(true);
            this.owner.answerButton7.setEnabled(true);
            this.owner.answerButton6.setEnabled(true);
            this.owner.answerButton5.setEnabled(true);
            this.owner.answerButton4.setEnabled(true);
            this.owner.answerButton3.setEnabled(true);
            this.owner.answerButton2.setEnabled(true);
            this.owner.answerButton1.setEnabled(true);
        }
    }
}
