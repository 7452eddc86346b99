/*
 * When the popup closes, sends a broadcast with action com.tornevel.eagle.action.AT_UNSELECT and
 * no extras through the adapter's context, so any registered receiver can react.
 */
package com.tornevel.eagle.adapter;

import android.content.Intent;
import android.widget.PopupWindow;

class AtDismissListener implements PopupWindow.OnDismissListener {

    final AtMessageAdapter adapter;

    AtDismissListener(AtMessageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onDismiss() {
        Intent intent = new Intent();
        intent.setAction("com.tornevel.eagle.action.AT_UNSELECT");
        adapter.context.sendBroadcast(intent);
    }
}
