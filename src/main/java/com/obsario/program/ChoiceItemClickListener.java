/*
 * Handles a tap on a list item inside a builder-made dialog. The dialog is dismissed first, and
 * then the builder's item listener, if one was set, receives the dialog and the tapped position.
 */
package com.obsario.program;

import android.view.View;
import android.widget.AdapterView;

class ChoiceItemClickListener implements AdapterView.OnItemClickListener {

  final DialogBuilder builder;
  final ContentDialog dialog;

  ChoiceItemClickListener(DialogBuilder builder, ContentDialog dialog) {
    this.builder = builder;
    this.dialog = dialog;
  }

  @Override public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
    dialog.dismiss();
    if (builder.itemClickListener != null) {
      builder.itemClickListener.onClick(dialog, index);
    }
  }
}
