/*
 * Click handler that only dismisses the given content dialog; the task reference is stored but not
 * used by this click.
 */
package com.obsario.program;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final ChestOpenTask chestOpenTask;
    final ContentDialog contentDialog;

    DismissClickListener(ChestOpenTask chestOpenTask, ContentDialog contentDialog) {
        this.chestOpenTask = chestOpenTask;
        this.contentDialog = contentDialog;
    }

    @Override
    public void onClick(View view) {
        contentDialog.dismiss();
    }
}
