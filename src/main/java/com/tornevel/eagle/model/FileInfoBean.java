package com.tornevel.eagle.model;

/**
 * 表格附加项
 */
public class FileInfoBean {

  // 字段名称
  public String fieldName;
  // 字段类型
  public int    fieldType;
  // 值
  public String fieldValue;
}
