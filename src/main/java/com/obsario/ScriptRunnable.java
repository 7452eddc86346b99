/*
 * Passes an int value to the page's script through CallbackDispatcher; WebPageActivity.postToUi
 * runs it on the UI thread, and dispatch exceptions are discarded.
 */
package com.obsario;

class ScriptRunnable implements Runnable {
    final WebPageActivity page;
    final int value;

    ScriptRunnable(WebPageActivity page, int value) {
        this.page = page;
        this.value = value;
    }

    @Override
    public void run() {
        try {
            CallbackDispatcher.dispatch(page.webView, Strings.lookup("", ""), Strings.lookup("", ""), value);
        } catch(Exception e) { }
    }
}
