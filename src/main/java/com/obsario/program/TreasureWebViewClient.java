/*
 * Web client for the treasure chest page that closes the progress dialog once loading finishes or
 * fails and shows the error description as a toast. Links to .apk paths, or links marked with the
 * _lstarget_ query value _new, are handed to the system through an ACTION_VIEW intent instead of
 * loading in the WebView.
 */
package com.obsario.program;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obsario.module.tjl.activity.OpenTreasureChestActivity;

public class TreasureWebViewClient extends WebViewClient {
    final OpenTreasureChestActivity activity;
    final ProgressDialogBuilder dialog;

    public TreasureWebViewClient(OpenTreasureChestActivity activity, ProgressDialogBuilder dialog) {
        super();
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onLoadResource(WebView view, String url) {
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        try {
            // Guarded because the dialog may already be gone by the time the page finishes.
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        try {
            // A blank or whitespace-only description falls back to a fixed toast string.
            if (StringUtils.hasText(description)) {
                ToastUtils.showShort(activity.getContext(), description);
            } else {
                ToastUtils.showShort(activity.getContext(), "");
            }

            dialog.dismiss();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        try {
            Uri uri = Uri.parse(url);
            // getPath can be null for opaque URIs, and startActivity throws when no app handles
            // the intent. Both land in the empty catch and return false, so the WebView loads the
            // URL itself.
            if (uri.getPath().endsWith(".apk") || "_new".equals(uri.getQueryParameter("_lstarget_"))) {
             Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                activity.startActivity(intent);
                // Returning true stops the WebView from loading a URL that was handed to another
                // app.
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }
}
