/*
 * Share content handed to ShareHelper, as public fields: title, content, pic, url and an optional
 * in-memory bitmap. Each constructor fills a different subset of these fields.
 */
package com.tornevel.eagle.model;

import android.graphics.Bitmap;

public class SnsBean {
    public String title;
    public String content;
    public String pic;
    public String url;
    public Bitmap bitmap;

    /**
     * Constructors leave unset fields null: these two set no bitmap, the third sets no url or
     * content, and only the last sets all five.
     */
    public SnsBean(String title, String pic, String url) {
        this.title = title;
        this.pic = pic;
        this.url = url;
    }

    /**
     * Argument order is title, content, pic, url. WebAppInterface.shareSNS passes its four strings
     * through this constructor in the order it receives them.
     */
    public SnsBean(String title, String content, String pic, String url) {
        this.title = title;
        this.content = content;
        this.pic = pic;
        this.url = url;

    }

    public SnsBean(String title, String pic, Bitmap bitmap) {
        this.title = title;
        this.pic = pic;
        this.bitmap = bitmap;
    }

    public SnsBean(String title, String content, String pic, String url, Bitmap bitmap) {
        this.title = title;
        this.content = content;
        this.pic = pic;
        this.url = url;
        this.bitmap = bitmap;
    }

    /**
     * Leaves every field null so the caller can assign them directly.
     */
    public SnsBean() {
    }
}
