package com.tornevel.eagle.model;

public class ShareDetailInfoBean {

    public String title;//分享标题
    /**
     * Held as a String, not a boolean; compare its text.
     */
    public String openh5url;//分享是否可以打开h5
    public String shareTitle;//分享内容标题
    public String shareDesc;//分享内容
    public String shareImgUrl;//分享图标地址
    public String shareUrl;//分享跳转地址
}
