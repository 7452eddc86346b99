/*
 * Hook for adjusting a PercentProgressDialog; ProgressTask invokes it just before showing its
 * dialog.
 */
package com.obsario.program;

public interface DialogConfigurer {
    void configure(PercentProgressDialog dialog);
}
