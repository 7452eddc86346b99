/*
 * Looks up the progress layout's child views once, through ids resolved at runtime by ResourceIds,
 * and exposes them as final fields so dialogs can update them without repeated lookups. root holds
 * the inflated layout itself, which PercentProgressDialog passes to setContentView.
 */
package com.obsario.program;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class ProgressViewHolder {

  public final View root;

  public final ProgressBar progressBar;
  public final ProgressBar secondaryProgressBar;
  public final TextView percentText;
  public final TextView messageText;
  public final LinearLayout container;

  public ProgressViewHolder(View layout) {
    // The ids are resolved with the layout's own context, so no separate Context argument is
    // needed.
    Context ctx = layout.getContext();
    progressBar =
        (ProgressBar) layout.findViewById(ResourceIds.id.get(ctx, ""));
    secondaryProgressBar =
        (ProgressBar) layout.findViewById(ResourceIds.id.get(ctx, ""));
    percentText =
        (TextView) layout.findViewById(ResourceIds.id.get(ctx, ""));
    container =
        (LinearLayout) layout.findViewById(ResourceIds.id.get(ctx, ""));
    messageText =
        (TextView) layout.findViewById(ResourceIds.id.get(ctx, ""));
    this.root = layout;
  }
}
