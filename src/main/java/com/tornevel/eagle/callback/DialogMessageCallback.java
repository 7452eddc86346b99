/*
 * Message callback that can also create the circle loading dialog it shows.
 */
package com.tornevel.eagle.callback;

import com.tornevel.eagle.dialog.CircleLoadingDialog;

public interface DialogMessageCallback extends MessageCallback {

    /**
     * Create dialog circle loading dialog.
     *
     * @return the circle loading dialog
     */
    CircleLoadingDialog createDialog();
}
