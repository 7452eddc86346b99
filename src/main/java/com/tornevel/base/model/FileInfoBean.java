package com.tornevel.base.model;

//type＝2，即文件类型的数据
public class FileInfoBean {
	/**
	 * Uses the same type codes as FieldBean.fieldType.
	 */
	public int  fieldType;//字段类型 -1：文本输入框; 1：图片上传
	public String  fieldName;//字段名 
	public String  fieldValue;//值
}
