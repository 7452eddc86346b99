/*
 * Switches one of the eight option buttons on the owning Rock to its highlighted background,
 * chosen by the message's what code: 7 maps to optionButton1 and so on up to 14 for optionButton8.
 * Before the switch it writes true under the "shiyongle" preference key on every message,
 * including codes outside that range. HelpButtonListener reads that same key before allowing a
 * help card.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.os.Handler;
import android.os.Message;

import com.tornevel.eagle.R;
import com.tornevel.eagle.common.PreferenceUtil;

class ButtonHighlightHandler extends Handler {
    final Rock owner;

    ButtonHighlightHandler(Rock outer) {
        this.owner = outer;
    }

    @Override
    public void handleMessage(Message msg) {
        PreferenceUtil.putBoolean("shiyongle", true);
        switch (msg.what) {
        case 7:
            this.owner.optionButton1.setBackgroundResource(R.drawable.new2jizihover11);
            break;
        case 8:
            this.owner.optionButton2.setBackgroundResource(R.drawable.new2jizihover22);
            break;
        case 9:
            this.owner.optionButton3.setBackgroundResource(R.drawable.new2jizihover33);
            break;
        case 10:
            this.owner.optionButton4.setBackgroundResource(R.drawable.new2jizihover44);
            break;
        case 11:
            this.owner.optionButton5.setBackgroundResource(R.drawable.new2jizihover55);
            break;
        case 12:
            this.owner.optionButton6.setBackgroundResource(R.drawable.new2jizihover66);
            break;
        case 13:
            this.owner.optionButton7.setBackgroundResource(R.drawable.new2jizihover77);
            break;
        case 14:
            this.owner.optionButton8.setBackgroundResource(R.drawable.new2jizihover88);
        }
    }
}
