/*
 * Click handler that calls doneTask on the HelperDialog it holds.
 */
package com.tornevel.eagle.dialog;

import android.view.View;

class DoneClickListener implements View.OnClickListener{
final HelperDialog helperDialog;

DoneClickListener(HelperDialog helperDialog){
super();
this.helperDialog=helperDialog;
}
    @Override
    public void onClick(View v) {
        helperDialog.doneTask();
    }
}
