/*
 * A dialog themed with a style from ResourceIds that remembers the last view passed to
 * setContentView(View); other setContentView overloads do not update it.
 */
package com.obsario.program;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

public class ContentDialog extends Dialog {

  View contentView;

  public ContentDialog(Context ctx) {
    super(ctx, ResourceIds.style.get(ctx, ""));
  }

  @Override public void setContentView(View view) {
    this.contentView = view;
    super.setContentView(view);
  }
}
