/*
 * Plain dialog showing a title and a black 14sp message from the loading_view layout. It cannot be
 * closed by touching outside it, and the back key is ignored while it is shown.
 */
package com.tornevel.eagle.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.tornevel.eagle.R;

/**
 * 自定义加载动画窗口
 */
public class LoadingDialog extends Dialog {

	/**
	 * 提示文字显示
	 */
	private TextView textView;

	public LoadingDialog(Context context, String title, String msg) {
		super(context);
		setContentView(R.layout.loading_view);
		setTitle(title);
		setCanceledOnTouchOutside(false);
		// findViewById only finds the view after the setContentView call above, so that call has
		// to stay first.
		textView = (TextView) findViewById(R.id.textView);
		textView.setTextSize(14);
		textView.setTextColor(Color.BLACK);
		textView.setText(msg);
	}

	@Override
	public void onBackPressed() {
		if (!isShowing()) {
			super.onBackPressed();
		}
	}
}
