/*
 * Form row for attaching a video to one field. It shows the field description as a hint and fixes
 * a .3gp output path for that field. A tap opens a dialog offering to record a video or pick an
 * existing one. Before the dialog opens, the row hands its image view and hint text to the
 * activity's currentImage and hintText. Required fields register a RequiredVideoRule with the
 * form's validator.
 */
package com.tornevel.eagle.view;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.event.FormActivity;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.model.FieldBean;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.mobsandgeeks.saripaar.Validator;

public class VideoFieldView extends RelativeLayout{
	@ViewInject(R.id.desTv) private TextView descText;
	/**
	 * Package-visible because VideoSourceListener hands it to the activity again.
	 */
	@ViewInject(R.id.fromImg) ImageView fromImage;
	
	private AlertDialog dialog;
	FormActivity activity;
	String filePath;

	public VideoFieldView(FormActivity activity, LayoutInflater inflater,
			FieldBean fieldData,Validator validator) {
		super(activity);
		this.activity=activity;
		View view = inflater.inflate(R.layout.from_video_select, this);
		// Injection must follow the inflate, because the annotated fields are looked up in the
		// inflated view.
		ViewUtils.inject(this, view);
		bindField(fieldData,validator);
	}
	
	/**
	 * 绑定单个对象的数据
	 */
	private void bindField(FieldBean fieldData,Validator validator) {
		String hint=fieldData.fieldDesc;
		if(fieldData.isRequired){
			hint+="（必填）";
		}
		descText.setHint(hint);
		fromImage.setTag(fieldData);
		// For fieldName "clip" this is IMAGE_DIR + "clip.3gp"; videos share the image directory.
		filePath=AppConfig.IMAGE_DIR+fieldData.fieldName+".3gp";
		// The path is tagged under the same from_image_select key that ImageFieldView uses, so
		// code reading that tag handles both row types alike.
		fromImage.setTag(R.id.from_image_select, filePath);
		if(fieldData.isRequired){
			// The rule is added only for required fields, so optional ones pass validation without
			// a video.
			validator.put(fromImage, new RequiredVideoRule(this,"请选择"+ fieldData.fieldDesc, fieldData));
		}
	}
	
	/**
	 * 选择视频
	 */
	@OnClick(R.id.fromImg)
	public void doCamera(View v) {
		// Set before the dialog opens, so both fields point at this row whichever source is then
		// chosen.
		activity.currentImage = fromImage;
		activity.hintText=descText;
		dialog = new AlertDialog.Builder(activity)
				.setTitle("请选择视频")
				.setItems(new String[] { "录像", "视频" },
						new VideoSourceListener(this)).create();
		dialog.show();
	}
	
}
