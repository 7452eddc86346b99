/*
 * Describes one text field by its integer type, its name and its value.
 */
package com.tornevel.base.model;

/*
 * 文本信息实体
 */
public class TextInfoBean {
	public int fieldType;
	public String fieldName;
	public String fieldValue;
}
