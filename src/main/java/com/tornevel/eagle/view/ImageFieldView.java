/*
 * Form row that lets the user attach a photo to one field. It shows the field description as a
 * hint and fixes a JPEG output path for that field. A tap opens a dialog offering the camera or
 * the gallery. Before the dialog opens, the row hands its image view and hint text to the
 * activity's currentImage and hintText. Required fields register a RequiredImageRule with the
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

/**
 * table中需要上传图片的组件
 */
public class ImageFieldView extends RelativeLayout{
	@ViewInject(R.id.desTv) private TextView descText;
	@ViewInject(R.id.fromImg) private ImageView fromImage;
	
	private AlertDialog dialog;
	FormActivity activity;
	/**
	 * Camera output target, built from IMAGE_DIR plus fieldName plus ".jpg"; for fieldName "photo"
	 * it is IMAGE_DIR + "photo.jpg".
	 */
	String filePath;
	
	public ImageFieldView(FormActivity activity, LayoutInflater inflater, FieldBean fieldBean,Validator validator) {
		super(activity);
		this.activity=activity;
		View view = inflater.inflate(R.layout.from_image_select, this);
		// Injection must follow the inflate, because the annotated fields are looked up in the
		// inflated view; without it bindField would meet null fields.
		ViewUtils.inject(this, view);
		bindField(fieldBean,validator);
	}

	/**
	 * 绑定数据
	 */
	private void bindField(FieldBean fieldBean,Validator validator) {
		String hint=fieldBean.fieldDesc;
		if(fieldBean.isRequired){
			hint+="（必填）";
		}
		descText.setHint(hint);
		// The plain tag holds the FieldBean and the keyed tag holds the file path, so code holding
		// only the ImageView can reach both.
		fromImage.setTag(fieldBean);
		filePath=AppConfig.IMAGE_DIR+fieldBean.fieldName+".jpg";
		fromImage.setTag(R.id.from_image_select, filePath);
		if (fieldBean.isRequired) {
			// The rule is added only for required fields, so optional ones pass validation without
			// a picture.
			validator.put(fromImage, new RequiredImageRule(this,"请选择"+ fieldBean.fieldDesc,fieldBean));
		}
	}
	/**
	 * 选择图片
	 */
	@OnClick(R.id.fromImg)
	public void doCamera(View v) {
		// Set before the dialog opens, so both fields point at this row whichever source is then
		// chosen.
		activity.currentImage = fromImage;
		activity.hintText=descText;
		dialog = new AlertDialog.Builder(activity)
				.setTitle("请选择相片")
				.setItems(new String[] { "拍照", "相册" }, new ImageSourceListener(this))
				.create();
		dialog.show();
	}
}
