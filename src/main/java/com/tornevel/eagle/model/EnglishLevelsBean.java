/*
 * Serializable wrapper whose only field is the list of grade entries.
 */
package com.tornevel.eagle.model;

import java.io.Serializable;
import java.util.List;

public class EnglishLevelsBean implements Serializable {
	private static final long serialVersionUID = 1L;

	public List<EnglishLevelBean> gradesAndBooks;
}
