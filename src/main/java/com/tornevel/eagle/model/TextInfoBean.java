/*
 * One editable field, given as a name, an integer type code and the current value.
 */
package com.tornevel.eagle.model;

/**
 * 获取编辑资料界面分类Bean
 * 
 * 
 */
public class TextInfoBean {

    public String fieldName;
    public int fieldType;
    public String fieldValue;
}
