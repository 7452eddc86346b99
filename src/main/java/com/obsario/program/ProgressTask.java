/*
 * Shows a PercentProgressDialog and starts an AsyncLoadTask together. show() creates the dialog
 * only on its first call: it sets the message and flags, registers a LoadingCancelListener holding
 * this object, applies an optional DialogConfigurer, shows the dialog, then executes the task with
 * the given params. Later calls return this and do nothing. cancel() stops an unfinished task and
 * runs an optional cancelAction.
 */
package com.obsario.program;

import android.content.Context;

public class ProgressTask {
    private Runnable cancelAction;
    private Context context;
    private DialogConfigurer dialogConfigurer;
    private PercentProgressDialog dialog;
    private boolean cancelable;
    private boolean indeterminate;
    private Object message;
    private AsyncLoadTask task;

    public ProgressTask(int messageId, boolean indeterminate, boolean cancelable) {
        // The int is boxed into message so show() can tell a string resource id from literal text.
        this(indeterminate, (Object) messageId, cancelable);
    }

    private ProgressTask(boolean indeterminate, Object message, boolean cancelable) {
        this.message = message;
        this.indeterminate = indeterminate;
        this.cancelable = cancelable;
    }

    public ProgressTask show(Context context, Object... params) {
        // Synchronized so concurrent calls create at most one dialog; the null check makes show()
        // one-shot.
        synchronized (this) {
            if (dialog == null) {
                this.context = context;
                PercentProgressDialog dialog = new PercentProgressDialog(context);
                this.dialog = dialog;
                // An Integer message is read as a string resource id; any other value must be a
                // CharSequence, or the cast throws.
                if (this.message instanceof Integer) {
                    dialog.setMessage(context.getString(((Integer) ProgressTask.this.message).intValue()));
                } else {
                    dialog.setMessage((CharSequence) ProgressTask.this.message);
                }
                dialog.setProgressVisible(ProgressTask.this.indeterminate);
                dialog.setCancelable(ProgressTask.this.cancelable);
                dialog.setOnCancelListener(new LoadingCancelListener(this));
                if (ProgressTask.this.dialogConfigurer != null) {
                    ProgressTask.this.dialogConfigurer.configure(dialog);
                }
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                // The task starts only after the dialog is shown, and only if setTask was called
                // before show().
                executeTask(params);
            }
            return this;
        }
    }

    public void dismiss() {
        // Exceptions are swallowed, including the NullPointerException thrown when show() was
        // never called.
        try {
            dialog.dismiss();
        } catch (Exception e) {
        }
    }

    public void setTask(AsyncLoadTask task) {
        this.task = task;
    }

    public void setCancelAction(Runnable cancelAction) {
        this.cancelAction = cancelAction;
    }

    void executeTask(Object... params) {
        if (task != null) {
            task.setContext(context);
            task.execute(params);
        }
    }

    public PercentProgressDialog getDialog() {
        return dialog;
    }

    /**
     * The task is cancelled with interruption only if it exists and is not finished; cancelAction
     * runs in either case.
     */
    public void cancel() {
        AsyncLoadTask asyncTask = task;
        if (asyncTask != null && !asyncTask.isFinished()) {
            asyncTask.cancel(true);
        }
        if (cancelAction != null) {
            cancelAction.run();
        }
    }
}
