/*
 * Adds no fields. It gives EnglishLevelsBean a distinct type for Gson to parse the grades response
 * into.
 */
package com.tornevel.eagle.model;

/**
 * The grades and their books, as answered by gradeAndbook.
 */
public class LevelListGrade extends EnglishLevelsBean {
	private static final long serialVersionUID = 1L;
}
