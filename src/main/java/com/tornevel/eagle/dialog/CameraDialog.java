/*
 * Bottom-anchored, full-width dialog offering camera, photo or cancel. Each button gets its own
 * listener that holds this dialog, and the camera listener reaches the host activity through the
 * package-visible activity field.
 */
package com.tornevel.eagle.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;

import com.tornevel.eagle.R;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.util.FileUtils;

/**
 * 选择照相或者相片弹出窗
 */
public class CameraDialog extends Dialog {
	Activity activity;
	private Button cameraButton;
	private Button photoButton;
	private Button cancelButton;

	public CameraDialog(Context context, int theme) {
		super(context, theme);
		// The context has to be an Activity, or this cast throws ClassCastException; the camera
		// listener uses it to call startActivityForResult.
		activity = (Activity) context;
		View contentView = LayoutInflater.from(context).inflate(
				R.layout.dialog_camera, null);
		// Runs before any button can be pressed, so the temp image location is set up before a
		// capture writes to it.
		FileUtils.preparePath(AppConfig.tempImagePath);
		cameraButton = (Button) contentView.findViewById(R.id.camera_btn);
		cameraButton.setOnClickListener(new CameraClickListener(this));
		photoButton = (Button) contentView.findViewById(R.id.photo_btn);
		photoButton.setOnClickListener(new PhotoClickListener(this));
		cancelButton = (Button) contentView.findViewById(R.id.cancel_btn);
		cancelButton.setOnClickListener(new CancelClickListener(this));
		getWindow().setGravity(Gravity.BOTTOM);
		getWindow().setLayout(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		getWindow().setContentView(contentView);
	}
}
