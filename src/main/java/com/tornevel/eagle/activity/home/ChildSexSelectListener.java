/*
 * Writes the chosen sex into EditChildActivity's sex field when a list dialog item is clicked.
 */
package com.tornevel.eagle.activity.home;

import android.content.DialogInterface;

class ChildSexSelectListener implements DialogInterface.OnClickListener {

    final EditChildActivity activity;
    ChildSexSelectListener(EditChildActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Index 0 gives 男孩; every other index, including 1, gives 女孩.
        activity.sexEdit.setText(which + 1 == 1 ? "男孩" : "女孩");
    }
}
