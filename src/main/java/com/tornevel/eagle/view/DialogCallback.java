/*
 * Adds access to a CircleDialog on top of the StringCallback message method.
 */
package com.tornevel.eagle.view;

import com.tornevel.eagle.dialog.CircleDialog;

public abstract interface DialogCallback extends StringCallback {

	public abstract CircleDialog getDialog();
}
