/*
 * Hides the progress bar and starts the fade on the loading overlay; PageWebViewClient posts it
 * 300 ms after a page finishes, so both happen at once.
 */
package com.obsario;

import android.view.View;
import android.view.animation.Animation;

class StartAnimationRunnable implements Runnable {
    final PageWebViewClient client;
    final Animation animation;

    StartAnimationRunnable(PageWebViewClient client, Animation animation) {
        this.client = client;
        this.animation = animation;
    }

    @Override
    public void run() {
        client.page.progressBar.setVisibility(View.GONE);
        client.page.loadingView.startAnimation(animation);
    }
}
