/*
 * Describes one book with its id, name, picture and two description strings, as Serializable.
 */
package com.tornevel.base.model;

import java.io.Serializable;

public class LevelListBean implements  Serializable {
	private static final long serialVersionUID = 1L;
	public String bookId;
	public String bookName;
	public String bookPic;
	public String bookDateDesc;
	public String bookVDesc;
}
