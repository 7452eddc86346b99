/*
 * Face-detection reply adding the matched pair's picture, value, name and description, plus share
 * title, text and url, to the base reply.
 */
package com.tornevel.base.model;

/**@info: 人脸识别后台的返回
 * @FileName: FaceDetectResponse.java
 */
public class FaceDetectResponse extends BaseSeverResponseBean {

	public String cutePairPicUrl;
	public String cutePairValue;
	public String cutePairPicName;
	public String cutePairDescirption;
	public String cutePairShareTitle;
	public String cutePairShareDesc;
	public String cutePairShareUrl;
}
