/*
 * Shows one web page with a title and back, forward and refresh or stop controls. URL and delay
 * come from the saved bundle on recreation and from the intent otherwise, and onSaveInstanceState
 * keeps them across recreation. The loading flag, set from outside through setLoading, decides
 * whether refresh stops or reloads and which icon it shows, while updateNavigationButtons matches
 * the back and forward buttons to the WebView history. A delay above ten seconds posts
 * FinishActivityRunnable once the window is attached.
 */
package com.obsario.module.tjl.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obsario.program.BaseActivity2;
import com.obsario.program.FinishActivityRunnable;
import com.obsario.program.ResourceIds;
import com.obsario.program.ViewUtils2;
import com.obsario.program.WebViewActivityChromeClient;
import com.obsario.program.WebViewActivityClient;
import com.obsario.module.tjl.view.ImageActionButton;

public class WebViewActivity extends BaseActivity2 implements View.OnClickListener {

    private WebView webView;
    /**
     * Written only through setLoading; it picks both the refresh icon and what the refresh button
     * does.
     */
    private boolean loading;
    private TextView titleView;
    private String url;
    private String title;
    private ImageActionButton forwardButton;
    private ImageActionButton refreshButton;
    private ImageActionButton backButton;
    private ProgressBar progressBar;
    /**
     * Zero when the intent lacks the extra, and any value of 10000 or less schedules nothing.
     */
    private long delayMillis;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(ResourceIds.layout.resolve(this, ""));
        webView = (WebView) findView(ResourceIds.id.resolve(this, ""));
        titleView = (TextView) findView(ResourceIds.id.resolve(
                this, ""));
        backButton = (ImageActionButton) findView(ResourceIds.id
                .resolve(this, ""));
        forwardButton = (ImageActionButton) findView(ResourceIds.id
                .resolve(this, ""));
        refreshButton = (ImageActionButton) findView(ResourceIds.id
                .resolve(this, ""));

        // The clients are attached before loadUrl so they see the first load.
        configureWebView();

        progressBar = (ProgressBar) findView(ResourceIds.id
                .resolve(this, ""));

        // Saved state takes precedence, so a recreated activity reuses its stored URL and delay;
        // the title is always read from the intent because it is not saved.
        if (savedInstanceState != null) {
            url = savedInstanceState.getString("");
            delayMillis = savedInstanceState.getLong("");
        } else {
            Intent intent = getIntent();
            url = intent.getStringExtra("");
            delayMillis = intent.getLongExtra("", 0);
        }
        title = getIntent().getStringExtra("");
        titleView.setText(title);
        webView.loadUrl(url);

        // The close id and the three navigation buttons all route to onClick.
        ViewUtils2.bindClicks(this, this, new int[]{ResourceIds.id
                .resolve(this, "")});
        ViewUtils2.bindViewClicks(this, new View[] { backButton, forwardButton, refreshButton });
        // Called once here so the buttons reflect the WebView history before any page event
        // arrives.
        updateNavigationButtons();
    }

    private void configureWebView() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("");
        enableContentAccess(settings);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAppCacheEnabled(true);
        webView.setWebViewClient(new WebViewActivityClient(this));
        webView.setWebChromeClient(new WebViewActivityChromeClient(this));
    }

    @TargetApi(11)
    private void enableContentAccess(WebSettings settings) {
        if (Build.VERSION.SDK_INT >= 11) {
            settings.setAllowContentAccess(true);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Runs after onStart and reads the same keys onCreate already used, so the fields end up
        // equal to the saved bundle.
        super.onRestoreInstanceState(savedInstanceState);
        url = savedInstanceState.getString("");
        delayMillis = savedInstanceState.getLong("");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("", url);
        outState.putLong("", delayMillis);
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == ResourceIds.id.resolve(this, "")) {
            finish();
        } else if (viewId == ResourceIds.id.resolve(this, "")) {
            webView.goBack();
            updateNavigationButtons();
        } else if (viewId == ResourceIds.id.resolve(this, "")) {
            webView.goForward();
            updateNavigationButtons();
        } else if (viewId == ResourceIds.id.resolve(this, "")) {
            // While a page loads the refresh button acts as stop; each branch is followed by a
            // button update.
            if (loading) {
                webView.stopLoading();
            } else {
                webView.reload();
            }
            updateNavigationButtons();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // only delays above ten seconds schedule the runnable
        if (delayMillis > 10000) {
            // An extra of 15000 posts FinishActivityRunnable 15 s after attach; the Handler uses
            // the UI thread's looper because this callback runs there.
            new Handler().postDelayed(new FinishActivityRunnable(this), delayMillis);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back steps through web history while it can; at the first page the default
                // handling runs instead.
                if (webView.canGoBack()) {
                    webView.goBack();
                    return true;
                }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void updateNavigationButtons() {
        backButton.setEnabled(webView.canGoBack());
        forwardButton.setEnabled(webView.canGoForward());
        // The refresh button's icon follows the loading flag, so it changes whenever outside code
        // calls setLoading and then updateNavigationButtonsOf.
        if (loading) {
            refreshButton.setImageResource(ResourceIds.drawable.resolve(
                    this, ""));
        } else {
            refreshButton.setImageResource(ResourceIds.drawable.resolve(
                    this, ""));
        }
    }

    /**
     * The static methods below let outside code reach the progress bar, title and loading flag and
     * refresh the buttons.
     */
    public static ProgressBar getProgressBar(WebViewActivity context) {
        return context.progressBar;
    }

    public static void updateNavigationButtonsOf(WebViewActivity context) {
        context.updateNavigationButtons();
    }

    public static TextView getTitleView(WebViewActivity context) {
        return context.titleView;
    }

    public static boolean setLoading(WebViewActivity context, boolean loading) {
        return context.loading = loading;
    }
}
