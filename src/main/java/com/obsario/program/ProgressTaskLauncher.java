/*
 * Shows a progress dialog and runs an attached AsyncLoadTask behind it. show builds the dialog
 * once from the stored title, message and flags, lets an optional configurator adjust it, and
 * displays it. It then starts the task with the context passed to show. The dialog's cancel
 * listener is given this launcher, and cancel stops an unfinished task and then runs the optional
 * onCancel hook. setTask and setIndeterminate take effect only if called before show.
 */
package com.obsario.program;

import android.content.Context;

public class ProgressTaskLauncher {

  private AsyncLoadTask task;
  private Object title;
  private Object message;
  private boolean showProgress;
  private boolean cancelable;
  private DialogConfigurator configurator;
  private Context context;

  private ProgressDialogBuilder dialog;
  private boolean indeterminate;
  private Runnable onCancel;

  public ProgressTaskLauncher(int message, boolean showProgress) {
    // The message is a string resource id, there is no title, and the dialog is cancelable.
    this(null, message, showProgress, true);
  }

  protected ProgressTaskLauncher(Object title, Object message, boolean showProgress,
      boolean cancelable) {
    this.title = title;
    this.message = message;
    this.showProgress = showProgress;
    this.cancelable = cancelable;
  }

  public ProgressTaskLauncher show(Context context, Object... params) {
    // The lock together with the null check makes the dialog and task start at most once per
    // launcher, even when calls to show race.
    synchronized (this) {
      if (dialog != null) {
        return this;
      }
      this.context = context;
      ProgressDialogBuilder dialog = new ProgressDialogBuilder(context);
      this.dialog = dialog;
      // Integer values are treated as resource ids; anything else is cast to CharSequence, and a
      // null title takes that path.
      if (title instanceof Integer) {
        dialog.setTitle((Integer) title);
      } else {
        dialog.setTitle((CharSequence) title);
      }
      if (message instanceof Integer) {
        dialog.setMessage(context.getString((Integer) message));
      } else {
        dialog.setMessage((CharSequence) message);
      }
      dialog.setProgressMode(showProgress);
      dialog.setAlternateView(indeterminate);
      dialog.setCancelable(cancelable);
      dialog.setOnCancelListener(new DialogCancelListener(this));
      if (configurator != null) {
        configurator.configure(dialog);
      }
      // This is set after the configurator runs, so outside-touch cancelling stays off whatever
      // the configurator does.
      dialog.setCanceledOnTouchOutside(false);
      dialog.show();
      // The task starts only after the dialog is showing.
      execute(params);
      return this;
    }
  }
 public ProgressTaskLauncher setIndeterminate(boolean indeterminate) {
    this.indeterminate = indeterminate;
    return this;
  }
  public void dismiss() {
    try {
      // Calling this before show leaves the dialog null, and the catch also absorbs the resulting
      // exception.
      dialog.dismiss();
    } catch (Exception e) {
      // Nothing to do if the dialog has been dismissed
    }
  }

  public void setTask(AsyncLoadTask task) {
    this.task = task;
  }

  void execute(Object... params) {
    if (task != null) {
      task.setContext(context);
      task.execute(params);
    }
  }

  public void cancel() {
    // The isFinished check avoids cancelling a task that has already completed, while the onCancel
    // hook runs in either case.
    if (task != null && !task.isFinished()) {
      task.cancel(true);
    }
    if (onCancel != null) {
      onCancel.run();
    }
  }
}
