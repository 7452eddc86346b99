/*
 * Maps one singer entry to the newzanlistitem2bean table: id, name, age, pictures and praise
 * counts, all held as strings.
 */
package com.tornevel.eagle.model;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Table;

@Table(name="newzanlistitem2bean")
public class NewZanListItemBean{

	private static final long serialVersionUID = -488941306736049573L;
	@Column(column="id")
	public String id;
	@Column(column="chineseName")
	public String chineseName;
	@Column(column="age")
	public String age;
	@Column(column="pic")
	public String pic;
	@Column(column="picSmall")
	public String picSmall;
	/**
	 * praiseNum and totalPraiseNum are strings, so sorting or summing them as numbers requires
	 * parsing first.
	 */
	@Column(column="praiseNum")
	public String praiseNum;
	@Column(column="totalPraiseNum")
	public String totalPraiseNum;

}
