/*
 * Replaces the WebView's JavaScript alert, confirm and prompt dialogs with native dialogs built on
 * the hosting activity's context. Each handler hands the JsResult to small listener objects that
 * confirm or cancel it when a button is pressed or the dialog is cancelled, so the page's blocked
 * call is completed. Every handler returns true, telling the WebView the dialog is handled here.
 * If building or showing a dialog throws, the catch cancels the result so the page is not left
 * waiting.
 */
package com.obsario.program;

import android.app.AlertDialog;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obsario.module.tjl.activity.OpenTreasureChestActivity;

public class DialogWebChromeClient extends WebChromeClient {

    final OpenTreasureChestActivity activity;

    public DialogWebChromeClient(OpenTreasureChestActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onJsAlert(WebView webView, String url, String message,
                             JsResult jsResult) {
        try {
            // The page message goes in the title rather than the body; the positive button
            // confirms, and cancelling the dialog cancels the result.
            new DialogBuilder(activity.getContext())
                    .setMessage("")
                    .setTitle(message)
                    .setPositiveButton("",
                            new ConfirmResultListener(this, jsResult))
                    .setOnCancelListener(
                            new CancelResultListener(this, jsResult)).show();
        } catch (Exception e) {
            try {
                // Cancelling sits in its own try, so a second failure is only printed and the
                // handler still returns true.
                jsResult.cancel();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        return true;
    }

    @Override
    public boolean onJsConfirm(WebView webView, String url, String message,
                               JsResult jsResult) {
        try {
            new AlertDialog.Builder(activity.getContext())
                    .setTitle("")
                    .setMessage(message)
                    .setPositiveButton("", new JsConfirmClickListener(this, jsResult))
                    .setNegativeButton("",
                            new CancelClickListener2(this, jsResult))
                    .setOnCancelListener(
                            new CancelResultListenerImpl(this, jsResult)).show();
        } catch (Exception e) {
            try {
                jsResult.cancel();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        return true;
    }

    @Override
    public boolean onJsPrompt(WebView webView, String url, String message,
                              String defaultValue, JsPromptResult jsResult) {
        try {
            LinearLayout layout = new LinearLayout(
                    activity.getContext());
            layout.setBackgroundColor(-1);
            // Outer padding of 10 units scaled by the text density and truncated to int; at a
            // scaledDensity of 2.0 this gives 20 px on each side.
            int currentDPI = (int) (10.0F * activity.getContext().getResources()
                    .getDisplayMetrics().scaledDensity);
            layout.setPadding(currentDPI, currentDPI, currentDPI,
                    currentDPI);
            layout.setOrientation(1);
            TextView textView = new TextView(activity.getContext());
            textView.setText(message);
            // The same variable is reused for a 5-unit gap under the message text; at a
            // scaledDensity of 2.0 this gives 10 px.
            currentDPI = (int) (5.0F * activity.getContext().getResources()
                    .getDisplayMetrics().scaledDensity);
            textView.setPadding(0, 0, 0, currentDPI);
            layout.addView(textView);
            // The edit field starts with the page's default value and is passed to
            // PromptOkListener together with the result.
            EditText editText = new EditText(activity.getContext());
            editText.setText(defaultValue);
            layout.addView(editText);
            new DialogBuilder(activity.getContext())
                    .setMessage("").setCustomView(layout)
                    .setPositiveButton("", new PromptOkListener(this, jsResult,
                            editText)).setNegativeButton("",
                            new PromptCancelClickListener(this, jsResult))
                    .setOnCancelListener(new PromptCancelListener(this, jsResult)).show();
        } catch (Exception e) {
            // Unlike the other two handlers, this cancel is not wrapped, so an exception from it
            // propagates out of onJsPrompt.
            jsResult.cancel();
        }
        return true;
    }
}
