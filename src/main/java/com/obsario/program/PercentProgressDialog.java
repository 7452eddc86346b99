/*
 * A progress dialog whose views exist only after onCreate inflates them, so every setter stores
 * its value in a field and touches views only when they exist. initViews then applies the stored
 * message and layout visibility. A ProgressUpdateHandler redraws the display when scheduleUpdate
 * enqueues message 0, and at most one such message is queued at a time. Progress reaches the
 * secondary bar only between onStart and onStop.
 */
package com.obsario.program;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import java.text.NumberFormat;

public class PercentProgressDialog extends Dialog {

  /**
   * This field is null until onCreate, which is why the setters guard on it.
   */
  ProgressViewHolder views;

  private Handler handler;

  FractionFormatter state = new FractionFormatter();

  private int max;
  private int progress;
  private boolean started;
  private CharSequence message;
  private boolean hidden;
  private NumberFormat percentFormat;

  public PercentProgressDialog(Context context) {
    super(context, ResourceIds.style.get(context, ""));
    percentFormat = NumberFormat.getPercentInstance();
    percentFormat.setMaximumFractionDigits(0);
  }

  private void initViews() {
    Context ctx = getContext();
    LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    View view = inflater.inflate(ResourceIds.layout.get(ctx, ""), null);
    views = new ProgressViewHolder(view);
    handler = new ProgressUpdateHandler(this);
    views.messageText.setText(message);
    if (!hidden) {
      showLayout();
    }
    setContentView(views.root);
  }

  private void scheduleUpdate() {
    // The hasMessages check merges bursts, so ten setProgress calls before the handler runs still
    // queue a single refresh.
    if (handler != null && !handler.hasMessages(0)) {
      handler.sendEmptyMessage(0);
    }
  }

  public int getMax() {
    return max;
  }

  public void setProgress(int progress) {
    this.progress = progress;
    // Before onStart or after onStop, progress is only kept in the field and is not pushed to the
    // bar.
    if (started) {
      views.secondaryProgressBar.setProgress(progress);
      scheduleUpdate();
    }
  }

  public void setMessage(CharSequence message) {
    this.message = message;
    if (views != null) {
      // The text goes through the view's message queue, so it is applied on the UI thread.
      views.messageText.post(new SetMessageRunnable(this, message));
    }
  }

  public void setProgressVisible(boolean visible) {
    if (visible) {
      hideLayout();
    } else {
      showLayout();
    }
  }

  /**
   * The flag is recorded before the views are touched, so a dialog that is not yet created still
   * honours it in initViews.
   */
  public void showLayout() {
    hidden = false;
    if (views != null && !ViewUtils2.isVisible(views.container)) {
      views.container.setVisibility(View.VISIBLE);
    }
  }

  public void setMax(int max) {
    this.max = max;
    if (views != null) {
      // Unlike setProgress, setMax reaches the bar whenever the views exist, regardless of the
      // started flag.
      views.secondaryProgressBar.setMax(max);
      scheduleUpdate();
    }
  }

  public void hideLayout() {
    hidden = true;
    if (views != null && !ViewUtils2.isInvisible(views.container)) {
      views.container.setVisibility(View.INVISIBLE);
    }
  }

  public void setMessageRes(int resId) {
    setMessage(getContext().getText(resId));
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initViews();
  }

  @Override public void onStart() {
    super.onStart();
    started = true;
  }

  /**
   * Clearing the flag makes later setProgress calls update only the field.
   */
  @Override protected void onStop() {
    super.onStop();
    started = false;
  }
}
