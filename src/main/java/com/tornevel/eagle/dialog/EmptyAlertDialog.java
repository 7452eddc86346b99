/*
 * AlertDialog subclass whose protected constructor passes a null context.
 */
package com.tornevel.eagle.dialog;

import android.app.AlertDialog;

public class EmptyAlertDialog extends AlertDialog {

    protected EmptyAlertDialog() {
        super(null);
    }

}
