package com.tornevel.eagle.activity.interact.newsinging;

import android.view.View;

class ChallengeFailListener2 implements View.OnClickListener {
    final Rock owner;

    ChallengeFailListener2(Rock outer) {
        this.owner = outer;
    }

    @Override
    public void onClick(View v) {
        // Clears running before the failure result is shown, with "next" as the result message.
        this.owner.running = false;
        this.owner.done(false, "挑战失败!", "next");
    }
}
