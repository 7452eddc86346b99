/*
 * xUtils database entity stored in card_table and keyed by the int column no, with a base star
 * count and selected and punched flags.
 */
package com.tornevel.eagle.model;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

@Table(name = "card_table")
public class CardBean {
	@Column(column = "baseStars")
	public int baseStars;

	@Id(column = "no")
	public int no;
	@Column(column = "isSelected")
	public boolean isSelected;

	@Column(column = "isPunched")
	public boolean isPunched;
	
}
