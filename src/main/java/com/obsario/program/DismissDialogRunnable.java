/*
 * Dismisses the given dialog when run; the builder reference is stored, but run uses only the
 * dialog.
 */
package com.obsario.program;

class DismissDialogRunnable implements Runnable {

  final DialogBuilder builder;
  final ContentDialog dialog;

  DismissDialogRunnable(DialogBuilder builder, ContentDialog dialog) {
    this.builder = builder;
    this.dialog = dialog;
  }

  @Override public void run() {
    dialog.dismiss();
  }
}
