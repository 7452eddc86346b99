/*
 * Builds a form's field views as part of construction. For each FieldBean, in list order,
 * fieldType picks the view class: 1 SingleLineFieldView, 2 FieldEditView, 3 ImageFieldView, 4
 * VideoFieldView. Each view is created with the activity, a shared inflater and the saripaar
 * Validator, then appended to the container. Fields with any other type are skipped without
 * notice, so the container can hold fewer views than there are fields.
 */
package com.tornevel.eagle.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.tornevel.eagle.activity.event.FormActivity;
import com.tornevel.eagle.model.FieldBean;

import java.util.ArrayList;

/**
 * 
 * @description 表单字段渲染工具
 */
public class FieldViewBuilder {
	// FormActivity
	private FormActivity activity;
	// 表单校验器
	private com.mobsandgeeks.saripaar.Validator validator;
	// 布局加载器
	private LayoutInflater inflater;

	public FieldViewBuilder(FormActivity activity, ArrayList<FieldBean> fields, LinearLayout container,
			com.mobsandgeeks.saripaar.Validator validator) {
		this.activity = activity;
		this.validator = validator;
		// The inflater must be fetched before addFieldViews runs, because every field view
		// constructor receives it.
		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		addFieldViews(fields, container);
	}

	/**
	 * 添加字段页面
	 * 
	 * @param fields
	 * @param container
	 */
	private void addFieldViews(ArrayList<FieldBean> fields, ViewGroup container) {
		for (FieldBean field : fields) {
			switch (field.fieldType) {
			case 1:
				SingleLineFieldView singleText = new SingleLineFieldView(activity, inflater, field, validator);
				container.addView(singleText);
				break;
			case 2:
				FieldEditView multiText = new FieldEditView(activity, inflater, field, validator);
				container.addView(multiText);
				break;
			case 3:
				ImageFieldView image = new ImageFieldView(activity, inflater, field, validator);
				container.addView(image);
				break;
			case 4:
				VideoFieldView video = new VideoFieldView(activity, inflater, field, validator);
				container.addView(video);
				break;
			default:
				break;
			}
		}
	}
}
