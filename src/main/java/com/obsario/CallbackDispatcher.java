/*
 * Builds a javascript: URL that calls one page function and loads it into the WebView, which runs
 * the call in the page.
 */
package com.obsario;

import android.webkit.WebView;

import org.json.JSONObject;

/**
 * Calls a function of the page: target.method(args...), strings quoted, other values as they print.
 */
class CallbackDispatcher {
    static void dispatch(WebView webView, String target, String method, Object... args) {
        StringBuilder script = new StringBuilder("javascript:").append(target).append('.').append(method).append('(');
        for (int i = 0; i < args.length; i++) {
            if (i > 0) {
                script.append(',');
            }
            // dispatch(w, "app", "f", "x", 3) gives javascript:app.f("x",3); a null argument
            // prints as null, and target and method go in unquoted.
            script.append(args[i] instanceof String ? JSONObject.quote((String) args[i]) : String.valueOf(args[i]));
        }
        webView.loadUrl(script.append(')').toString());
    }
}
