/*
 * Reloads the page's WebView when run, unless the page is already finishing.
 */
package com.obsario;

import android.view.View;

/**
 * Loads the page again some time after a load error.
 */
class RetryTask implements Runnable {
    final PageWebViewClient client;

    RetryTask(PageWebViewClient client) {
        this.client = client;
    }

    @Override
    public void run() {
        WebPageActivity page = client.page;
        if (page.isFinishing()) {
            return;
        }
        // Hides the error view and shows progress before the reload, so the spinner covers the new
        // load.
        page.errorView.setTag(false);
        page.errorView.setVisibility(View.GONE);
        page.progressBar.setVisibility(View.VISIBLE);
        page.webView.reload();
    }
}
