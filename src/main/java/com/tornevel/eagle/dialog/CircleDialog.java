/*
 * Centered, wrap-sized waiting dialog that starts its frame animation in the constructor. It
 * cannot be closed by touching outside it, or by the back key while it is shown.
 */
package com.tornevel.eagle.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;

import com.tornevel.eagle.R;

/**
 * 自定义转圈对话框 只作等待请求结果用，需要提示等待用户可以使用 loadingdialog
 *
 */
public class CircleDialog extends Dialog {

	public CircleDialog(Context context, int themeId) {
		super(context, themeId);
		View contentView = LayoutInflater.from(context).inflate(
				R.layout.dialog_circle, null);
		ImageView circleImageView = ((ImageView) contentView
				.findViewById(R.id.circle_image));
		circleImageView.setImageResource(R.drawable.eagle_circle);
		// The cast assumes eagle_circle is an animation drawable; any other drawable type makes it
		// throw ClassCastException.
		AnimationDrawable animation = (AnimationDrawable) circleImageView
				.getDrawable();
		animation.start();
		getWindow().setGravity(Gravity.CENTER);
		getWindow().setLayout(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);

		getWindow().setContentView(contentView);
		setCanceledOnTouchOutside(false);
	}

	@Override
	public void onBackPressed() {
		// While the dialog is showing, the back key does nothing, so it has to be closed in code
		// with dismiss().
		if (!isShowing()) {
			super.onBackPressed();
		}
	}

}
