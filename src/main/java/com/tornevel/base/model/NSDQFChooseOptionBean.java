/*
 * Maps one answer option to the nsdqf_chooseoption table through xUtils annotations; questionId
 * links each option row to its question.
 */
package com.tornevel.base.model;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;

@Table(name = "nsdqf_chooseoption")
public class NSDQFChooseOptionBean implements Serializable {
	private static final long serialVersionUID = -488941306736049573L;
	public int id;
	@Column(column = "questionId")
	public String questionId;
	@Column(column = "questionOptionKey")
	public String questionOptionKey;
	@Column(column = "questionOption")
	public String questionOption;
	@Column(column = "questionOptionImage")
	public String questionOptionImage;
	/**
	 * Unlike FreeChooseOptionBean, state has no initial value here, so it is null until set.
	 */
	@Column(column = "state")
	public String state;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}
}
