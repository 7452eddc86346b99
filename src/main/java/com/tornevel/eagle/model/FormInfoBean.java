/*
 * Groups a form's FileInfoBean entries and TextInfoBean entries into two lists.
 */
package com.tornevel.eagle.model;

import java.util.ArrayList;

public class FormInfoBean {

	public ArrayList<FileInfoBean> fileInfos;
	public ArrayList<TextInfoBean> textInfos;
}
