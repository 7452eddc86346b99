/*
 * Sets the bridge's WebView background to a stored color when run, so the change can be queued for
 * later execution.
 */
package com.obsario;

class BackgroundColorRunnable implements Runnable {
    final NativeBridge host;
    final int color;

    BackgroundColorRunnable(NativeBridge host, int color) {
        this.host = host;
        this.color = color;
    }

    @Override
    public void run() {
        host.webView.setBackgroundColor(color);
    }
}
