/*
 * Tracks a WebPageActivity's page loads in its fields. The loading flag follows start, finish and
 * error. A finished page fades the loading overlay, while an error shows the error view, tagged so
 * a later finish skips the fade. Matching links open in another app.
 */
package com.obsario;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class PageWebViewClient extends WebViewClient {
    final WebPageActivity page;

    PageWebViewClient(WebPageActivity page) {
        this.page = page;
    }

    @Override
    public void onLoadResource(WebView view, String url) {}
    @Override
    public void onPageFinished(WebView view, String url) {
        page.loading = false;
        // Fade out the loading overlay unless the error view is being shown
        if (!Boolean.TRUE.equals(page.errorView.getTag())) {
            Animation anim = new AlphaAnimation(1f, 0f);
            anim.setDuration(600L);
            anim.setInterpolator(new DecelerateInterpolator());
            anim.setAnimationListener(new ViewRemover(this));
            page.loadingView.postDelayed(new StartAnimationRunnable(this, anim), 300L);
            // Set only on the fade path, so after an error WebPageActivity.onBackPressed keeps the
            // default back behaviour.
            page.pageFinished = true;
        }
    }
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) { page.loading = true; }
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        page.progressBar.setVisibility(View.GONE);
        page.errorView.setVisibility(View.VISIBLE);
        page.errorView.setTag(true);
        page.errorView.postDelayed(new RetryTask(this), 10*1000L);
        page.loading = false;
        // A description that InputValidator rejects is replaced by a looked-up fallback message.
        if (InputValidator.isValid(description)) InputValidator.showError(page.getContext(), description);
        else InputValidator.showError(page.getContext(), Strings.lookup("", ""));
    }
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        try {
            Uri uri = Uri.parse(url);
            // A link whose path ends with a looked-up suffix, or whose looked-up query parameter
            // equals a looked-up value, goes to an ACTION_VIEW intent and returns true so the
            // WebView skips it. Any other URL, or any exception such as getPath() returning null
            // for an opaque URI, returns false and is loaded in place.
            if (uri.getPath().endsWith(Strings.lookup("", "")) || Strings.lookup("", "").equals(uri.getQueryParameter(Strings.lookup("", "")))) {
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                page.startActivity(intent);
                return true;
            }
        } catch(Exception e) { }
        return false;
    }
}
