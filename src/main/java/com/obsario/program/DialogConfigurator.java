/*
 * A hook that lets callers adjust a ProgressDialogBuilder after ProgressTaskLauncher applies its
 * settings and before the dialog is shown.
 */
package com.obsario.program;

public interface DialogConfigurator {
  void configure(ProgressDialogBuilder builder);

}
