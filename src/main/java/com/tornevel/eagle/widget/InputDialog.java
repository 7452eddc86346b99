/*
 * Wraps a custom Dialog that holds a title, an editable text field and OK and Cancel buttons. The
 * constructor inflates the layout and prefills the field. It also wires package-level listeners:
 * Cancel only dismisses, and OK passes the field's text to the callback. A callback should be set
 * before the user can press OK with text in the field.
 */
package com.tornevel.eagle.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.common.PreferenceUtil;

public class InputDialog {
	private Dialog dialog;
	private TextView titleView;
	private Button okButton;
	private Button cancelButton;
	/**
	 * Package-visible because InputDialogOkListener reads the text from this field.
	 */
	EditText editText;
	/**
	 * Package-visible because InputDialogOkListener calls it directly, with no null check.
	 */
	InputCallback callback;
	private Context context;
	
	public InputDialog(Context context){
		this.context = context;
		dialog = new Dialog(this.context, R.style.CustomDialogWithEditText);
		dialog.setContentView(R.layout.custom_dialog_with_edittext);
		titleView = (TextView)dialog.findViewById(R.id.title);
		editText = (EditText) dialog.findViewById(R.id.editText);
		// The prefill is real text, formatted with the stored nickname and shown in gray. Pressing
		// OK without editing therefore sends this text to the callback.
		String str = String.format(
				context.getString(R.string.addFriendHint),
				PreferenceUtil.getString2("nickName"));
		editText.setText(str);
		editText.setTextColor(context.getResources().getColor(R.color.gray));
		okButton = (Button)dialog.findViewById(R.id.buttonOk);
		cancelButton = (Button)dialog.findViewById(R.id.buttonCancel);
		
		okButton.setOnClickListener(new InputDialogOkListener(this));
		cancelButton.setOnClickListener(new InputDialogCancelListener(this));
	}
	public void setCallback(InputCallback callback){
		this.callback = callback;
	}
	public void setTitle(String title){
		titleView.setText(title);
	}
	public interface InputCallback{
		void onInput(String content);
	}
	
	public void show(){
		dialog.show();
	}
	public void dismiss(){
		dialog.dismiss();
	}
}
