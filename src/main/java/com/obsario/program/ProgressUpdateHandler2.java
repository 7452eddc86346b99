/*
 * Refreshes a ProgressDialogBuilder's count and percent labels from its progress bar whenever any
 * message arrives, ignoring the message's content. The count uses the builder's helper when one is
 * set, and the percent uses its percentFormat in bold. Either label is blanked when its formatter
 * is null.
 */
package com.obsario.program;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.text.style.StyleSpan;

class ProgressUpdateHandler2 extends Handler {

  final ProgressDialogBuilder dialog;

  ProgressUpdateHandler2(ProgressDialogBuilder dialog) {
    this.dialog = dialog;
  }

  @Override public void handleMessage(Message msg) {
    super.handleMessage(msg);
    int progress = this.dialog.viewHolder.progressBar.getProgress();
    int max = this.dialog.viewHolder.progressBar.getMax();
    if (this.dialog.helper != null) {
      this.dialog.viewHolder.countView.setText(this.dialog.helper.format(progress, max));
    } else {
      this.dialog.viewHolder.countView.setText((CharSequence) "");
    }
    if (this.dialog.percentFormat != null) {
      // The division is done in floating point, so 3 of 8 gives 0.375; with a max of 0 the ratio
      // becomes NaN or infinity rather than throwing.
      String tmp = dialog.percentFormat.format((double) progress / max);
      CharSequence sp = TextMeasureUtils.applyStyles(tmp, new StyleSpan(Typeface.BOLD));
      dialog.viewHolder.percentView.setText(sp);
    } else {
      this.dialog.viewHolder.percentView.setText((CharSequence) "");
    }
  }
}
