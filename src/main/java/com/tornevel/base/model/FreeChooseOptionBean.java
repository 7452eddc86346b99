/*
 * Maps one answer option of a free-test question to the free_chooseoption table through xUtils
 * annotations; the questionId column ties each option row to its question.
 */
package com.tornevel.base.model;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;

@Table(name = "free_chooseoption")
public class FreeChooseOptionBean implements Serializable {
	private static final long serialVersionUID = 3216601691493229978L;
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
	 * state starts as an empty string rather than null.
	 */
	@Column(column = "state")
	public String state = "";

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}
}
