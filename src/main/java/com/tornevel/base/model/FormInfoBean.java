/*
 * Pairs the text entries and the file entries of one form.
 */
package com.tornevel.base.model;

import java.util.ArrayList;

public class FormInfoBean {
	public  ArrayList<TextInfoBean> textInfos;
	public  ArrayList<FileInfoBean>  fileInfos;
}
