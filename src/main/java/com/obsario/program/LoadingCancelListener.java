/*
 * Forwards any cancel of the loading dialog, such as a back press, to the ProgressTask, so its
 * cancel logic runs.
 */
package com.obsario.program;

import android.content.DialogInterface;

class LoadingCancelListener implements DialogInterface.OnCancelListener {
  final ProgressTask loadingDialog;

  LoadingCancelListener(ProgressTask loadingDialog) {
    this.loadingDialog = loadingDialog;
  }

  public final void onCancel(DialogInterface dialog) {
  this.loadingDialog.cancel();
  }
}
