/*
 * Base activity that shows one web page in a WebView and carries results between native code and
 * the page's scripts. onInit must run first: it inflates the layout, creates the handler, finds
 * the views, wires the bridge and clients, then loads the page. Results reach the page through
 * Handler messages, a back press lets the page react before a delayed close, and onDestroy stops
 * the bridge and tears down the WebView.
 */
package com.obsario;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.obsario.program.BaseActivity2;

public abstract class WebPageActivity extends BaseActivity2 implements Handler.Callback {
    private String url;
    WebView webView;
    View loadingView;
    View errorView;
    ProgressBar progressBar;
    NativeBridge jsBridge;
    Handler handler;
    /**
     * Set by PageWebViewClient after a load finishes without a shown error; onBackPressed reads
     * it.
     */
    boolean pageFinished;
    boolean loading;

    @TargetApi(11)
    private void configureWebSettings(WebSettings settings) {
        // setAllowContentAccess exists from API 11, hence the runtime check.
        if (Build.VERSION.SDK_INT>=11) settings.setAllowContentAccess(true);
    }

    public static void forwardToActivity(int code) {
        BaseActivity2 activity = BaseActivity2.current;
        // Values are dropped when the current activity is another type or is finishing.
        if (activity instanceof WebPageActivity&&!activity.isFinishing()) ((WebPageActivity) activity).postToUi(code);
    }

    private void initWebView() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName(Strings.lookup("", ""));
        configureWebSettings(settings);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAppCacheEnabled(true);
        String defaultUserAgent = webView.getSettings().getUserAgentString();
        // The default agent is lower-cased before matching; a match gets a suffix, otherwise (null
        // included) a new agent is built around Build.VERSION.CODENAME.
        settings.setUserAgentString(defaultUserAgent!=null&&defaultUserAgent.toLowerCase().contains(Strings.lookup("", ""))
                ? defaultUserAgent + Strings.lookup("", "")
                : Strings.lookup("", "") + Build.VERSION.CODENAME + Strings.lookup("", ""));
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.setWebViewClient(new PageWebViewClient(this));
        webView.setWebChromeClient(new DialogChromeClient(this));
    }

    @Override
    public void sendResult(int code, String data) {
        // arg1 carries the code and obj the data, both read back in handleMessage; relies on the
        // handler created in onInit.
        handler.obtainMessage(256, code, 0, data).sendToTarget();
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        setContentView(Config.Layout2.get(this, ""));
        handler = new Handler(this);
        webView = (WebView) findView(Config.Id2.get(this, ""));
        loadingView = findView(Config.Id2.get(this, ""));
        progressBar = (ProgressBar) findView(Config.Id2.get(this, ""));
        errorView = findView(Config.Id2.get(this, ""));
        jsBridge = new WebBridge(this, this, webView, createClient());
        jsBridge.setHandler(new Handler(jsBridge));
        initWebView();
        url = getIntent().getStringExtra(Strings.lookup("", ""));
        // Appending System.currentTimeMillis() makes each load's URL differ.
        String fullUrl = Strings.lookup("", "") + url + Strings.lookup("", "") + System.currentTimeMillis();
        webView.loadUrl(fullUrl);
    }

    @Override
    protected void onDataReady() {
    }

    @Override
    protected void dispatchEvent(long msgId, NativeEvent event) {
        jsBridge.postCallback(msgId, event);
    }

    void postToUi(int value) {
        runOnUiThread(new ScriptRunnable(this, value));
    }

    // 256: deliver a result to the page, 288: close the activity
    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what==256) {
            // Drops other queued results: two sendResult calls before the looper runs deliver only
            // the first.
            handler.removeMessages(256);
            CallbackDispatcher.dispatch(webView, Strings.lookup("", ""), Strings.lookup("", ""), msg.arg1, msg.obj);
        } else if (msg.what==288) {
            handler.removeMessages(288);
            finish();
        }
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }

    @Override
    public void onBackPressed() {
        if (pageFinished) {
            // Let the page react first, then close shortly afterwards
            CallbackDispatcher.dispatch(webView, Strings.lookup("", ""), Strings.lookup("", ""));
            // Each press queues a 288 message, but the first one handled removes the rest, so
            // finish runs once.
            handler.sendEmptyMessageDelayed(288, 500L);
        } else super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (jsBridge!=null) jsBridge.stopAll();
        try {
            ViewGroup parent = (ViewGroup) webView.getParent();
            // Detached from its parent before destroy; failures are printed and super.onDestroy
            // still runs.
            if (parent!=null) parent.removeView(webView);
            webView.destroy();
        } catch(Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
}
