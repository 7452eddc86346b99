/*
 * Button handler of the submit confirmation dialog: it finishes the submitting activity, reached
 * through the handler it was built with.
 */
package com.tornevel.englishlearning;

import android.content.DialogInterface;

class SubmitSuccessDialogListener implements DialogInterface.OnClickListener {
    final SubmitResponseHandler submitHandler;
    SubmitSuccessDialogListener(SubmitResponseHandler submitResponseHandler)
    {
        submitHandler = submitResponseHandler;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        submitHandler.activity.finish();
    }
}
