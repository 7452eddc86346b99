/*
 * On long press, sets a fixed background color on the held message view and calls the adapter's
 * showMore with the pressed view.
 */
package com.tornevel.eagle.adapter;

import android.view.View;

class AtLongClickListener implements View.OnLongClickListener {

    final AtMessageAdapter.AtView view;

    AtLongClickListener(AtMessageAdapter.AtView view) {
        this.view = view;
    }

    @Override
    public boolean onLongClick(View v) {
        view.msgView.setBackgroundColor(0x20333333);
        view.adapter.showMore(v);
        // Returning true consumes the press, so no click follows it.
        return true;
    }
}
