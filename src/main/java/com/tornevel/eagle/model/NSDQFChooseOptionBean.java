/*
 * Maps one answer option of a quiz question to the nsdqf_chooseoption table through xUtils
 * annotations. It is linked to its question only by the questionId string, with no foreign-key
 * annotation.
 */
package com.tornevel.eagle.model;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;

@Table(name="nsdqf_chooseoption")
public class NSDQFChooseOptionBean implements Serializable{

	/**
	 * Serialization version constant; changing it makes earlier serialized forms unreadable.
	 */
	private static final long serialVersionUID = -488941306736049573L;
	public int id;
	@Column(column="questionId")
	public String questionId;
	@Column(column="questionOptionKey")
	public String questionOptionKey;
	@Column(column="questionOption")
	public String questionOption;
	@Column(column="questionOptionImage")
	public String questionOptionImage;
	@Column(column="state")
	public String state;
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
}
