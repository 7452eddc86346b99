/*
 * Describes one singer row in a praise list, stored in the newzanlistitem2bean table with every
 * value as a text column, including its own and total praise counts.
 */
package com.tornevel.base.model;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Table;

/**
 * 
赞列表通用基类

 
 */
@Table(name = "newzanlistitem2bean")
public class NewZanListItemBean {

	@Column(column = "id")
	public String id;
	@Column(column = "chineseName")
	public String chineseName;
	@Column(column = "pic")
	public String pic;
	@Column(column = "age")
	public String age;
	@Column(column = "picSmall")
	public String picSmall;
	@Column(column = "praiseNum")
	public String praiseNum;
	@Column(column = "totalPraiseNum")
	public String totalPraiseNum;

	private static final long serialVersionUID = -488941306736049573L;
}
