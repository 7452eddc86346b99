/*
 * Server response with the cute-pair result: description, picture name and URL, value, and share
 * title, text and URL.
 */
package com.tornevel.eagle.model;

public class FaceDetectResponse extends BaseSeverResponseBean {
	public String cutePairDescirption;
	public String cutePairPicName;
	public String cutePairPicUrl;
	public String cutePairShareDesc;
	public String cutePairShareTitle;
	public String cutePairShareUrl;
	public String cutePairValue;

}
