/*
 * On click, copies to the clipboard, through the adapter, the text the given TextView shows at
 * that moment, then dismisses the adapter's popup.
 */
package com.tornevel.eagle.adapter;

import android.view.View;
import android.widget.TextView;

class AtNameClickListener implements View.OnClickListener {

    private final TextView textView;

    final AtMessageAdapter adapter;

    AtNameClickListener(AtMessageAdapter adapter, TextView name) {
        this.adapter = adapter;
        textView = name;
    }

    @Override
    public void onClick(View v) {
        adapter.copyToClipboard(textView.getText().toString());
        adapter.popup.dismiss();
    }
}
