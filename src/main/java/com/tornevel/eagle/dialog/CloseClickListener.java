/*
 * Click handler that dismisses the HelperDialog it holds.
 */
package com.tornevel.eagle.dialog;

import android.view.View;

class CloseClickListener implements View.OnClickListener{
final HelperDialog helperDialog;

CloseClickListener(HelperDialog helperDialog){
super();
this.helperDialog=helperDialog;
}
    @Override
    public void onClick(View v) {
        helperDialog.dismiss();
    }
}
