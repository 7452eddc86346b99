/*
 * A NativeBridge that also keeps its WebPageActivity, so bridge code can reach that page beyond
 * the shared WebView.
 */
package com.obsario;

import android.app.Activity;
import android.webkit.WebView;

/**
 * The bridge of a {@link WebPageActivity}: the page calls {@link #execute} (through its prompt, see
 * DialogChromeClient) and the bridge answers.
 */
class WebBridge extends NativeBridge {
    final WebPageActivity page;

    WebBridge(Activity activity, WebPageActivity page, WebView webView, SyncController owner) {
        super(activity, webView, owner);
        this.page = page;
    }
}
