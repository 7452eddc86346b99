package com.tornevel.eagle.util;

import android.app.Activity;
import android.app.AlertDialog.Builder;
import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.tornevel.eagle.R;

/**
 * Dialog相关处理类
 * 
 */
public class DialogUtils {

	/**
	 * @Description: 显示带“确定”和“取消”的对话框
	 * @param message
	 *            消息内容
	 * @param positiveText
	 *            确定按钮文字
	 * @param negativeText
	 *            取消按钮文字
	 * @param context
	 *            上下文
	 * @param positiveCallback
	 *            确定按钮回调函数
	 * @param negativeCallback
	 *            取消按钮回调函数
	 * @return void
	 */
	public static void showTwoButtonDialog(CharSequence message, CharSequence positiveText, CharSequence negativeText,
			Activity context, final Callback positiveCallback, final Callback negativeCallback) {
		// The dialog is not cancelable, so only the two buttons close it. Either callback may be
		// null.
		Builder alertDialog = new Builder(context);
		alertDialog.setMessage(message).setCancelable(false)
				.setPositiveButton(positiveText, new CallbackClickListener(positiveCallback))
				.setNegativeButton(negativeText, new NegativeClickListener(negativeCallback));
		alertDialog.show();
	}

	/**
	 * @Description: 显示仅有“确定”按钮的对话框
	 * @param message
	 *            消息内容
	 * @param context
	 *            上下文
	 * @return void
	 */
	public static void showMessageDialog(String message, Activity context) {
		Builder alertDialog = new Builder(context);
		// This button only dismisses. There is no callback.
		alertDialog.setMessage(message).setCancelable(false).setPositiveButton("确定", new DismissClickListener2());
		alertDialog.show();
	}

	/**
	 * @Description: 显示仅有“确定”按钮的对话框
	 * @param message
	 *            消息内容
	 * @param positiveText
	 *            确定按钮文字
	 * @param context
	 *            上下文
	 * @param callback
	 *            回调函数
	 * @return void
	 */
	public static void showPositiveDialog(CharSequence message, CharSequence positiveText, Activity context,
			final Callback callback) {
		Builder alertDialog = new Builder(context);
		// The later setCancelable(true) wins, so Back can close the dialog without running the
		// callback.
		alertDialog.setMessage(message).setCancelable(false)
				.setPositiveButton(positiveText, new PositiveClickListener(callback)).setCancelable(true);
		alertDialog.show();
	}

	/**
	 * @Description: 显示带标题的对话框
	 * @param title
	 *            标题
	 * @param message
	 *            消息内容
	 * @param context
	 *            上下文
	 * @return void
	 */
	public static void showTitledMessageDialog(String title, String message, Activity context) {
		Builder alertDialog = new Builder(context);
		// Not cancelable. The single button only dismisses.
		alertDialog.setTitle(title).setMessage(message).setCancelable(false)
				.setPositiveButton("确定", new CloseClickListener());
		alertDialog.show();
	}

	/**
	 * @Description: 显示仅有“确定”按钮的对话框
	 * @param message
	 *            消息内容
	 * @param context
	 *            上下文
	 * @param callback
	 *            回调函数
	 * @return void
	 */
	public static void showMessageDialogCallback(String message, Activity context, Callback callback) {
		Builder alertDialog = new Builder(context);
		// The callback must be non-null, because ActionClickListener calls it without a check.
		alertDialog.setMessage(message).setCancelable(false).setPositiveButton("确定", new ActionClickListener(callback));
		alertDialog.show();
	}

	/**
	 * @Description: 显示确认取消对话框
	 * @param message
	 *            消息内容
	 * @param context
	 *            上下文
	 * @param callback
	 *            回调函数
	 * @return void
	 */
	public static void showConfirmCancelDialog(String message, Activity context, final Callback callback) {
		// Cancelable by default, so Back closes the dialog without the callback. The callback must
		// be non-null.
		Builder dialog = new Builder(context);
		dialog.setMessage(message);
		dialog.setTitle("提示");
		dialog.setPositiveButton("确认", new ConfirmClickListener(callback));
		dialog.setNegativeButton("取消", new DismissClickListener());
		dialog.create().show();
	}

	/**
	 * @Description: 获取手机屏幕尺寸
	 * @param context
	 * @return DisplayMetrics
	 */
	public static DisplayMetrics getDisplayMetrics2(Context context) {
		DisplayMetrics dm = new DisplayMetrics();
		((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
		return dm;
	}

	/**
	 * @param context
	 * @param dp
	 *            : DP值
	 * @return dp转换为px后的值
	 */
	public static int dpToPx(Context context, float dp) {
		// Adding 0.5 rounds positive values to the nearest pixel. Example: density 1.5 and 11dp
		// give 16.5 + 0.5 = 17.
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dp * scale + 0.5f);
	}
	
	/**	
	 * @Description : 显示领取星星的Toast
	 */
	public static void showStarToast(Context context, String stars, Toast starToast) {
		// The caller's Toast is reconfigured on every call: centered, long duration, and a fresh
		// view. Example: stars "5" shows "+5".
		View toastRoot = LayoutInflater.from(context).inflate(R.layout.toast_got_stars, null);
		TextView txt = (TextView) toastRoot.findViewById(R.id.starNum);
		txt.setText("+" + stars);
		starToast.setGravity(Gravity.CENTER, 0, 0);
		starToast.setDuration(Toast.LENGTH_LONG);
		starToast.setView(toastRoot);
		starToast.show();
	}

	public static void showChoiceDialog(CharSequence message, CharSequence positiveText, CharSequence negativeText,
			Activity context, Callback positiveCallback, Callback negativeCallback) {
		showTwoButtonDialog(message, positiveText, negativeText, context, positiveCallback, negativeCallback);
	}

	public static void showActionDialog(CharSequence message, CharSequence positiveText, Activity context, Callback callback) {
		showPositiveDialog(message, positiveText, context, callback);
	}

	public static void showMessageDialogWithCallback(String message, Activity context, Callback callback) {
		showMessageDialogCallback(message, context, callback);
	}

	/**
	 * A titled dialog with one button, which runs the listener.
	 */
	public static void showDialog(String title, String message, String buttonText, Activity context,
			DialogInterface.OnClickListener listener) {
		new Builder(context).setTitle(title).setMessage(message).setPositiveButton(buttonText, listener).show();
	}

	/**
	 * 对话框按钮回调
	 */
	public interface Callback {
		/**
		 * Runs after the dialog has been dismissed.
		 */
		void onAction();
	}
}
