package com.obsario.program;

/**
 * Sets a captured message on the dialog's message view. PercentProgressDialog posts it only after
 * its views exist.
 */
class SetMessageRunnable implements Runnable {

  final PercentProgressDialog dialog;
  final CharSequence message;

  SetMessageRunnable(PercentProgressDialog dialog, CharSequence message) {
    this.dialog = dialog;
    this.message = message;
  }

  @Override public void run() {
    dialog.views.messageText.setText(message);
  }
}
