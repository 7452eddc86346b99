/*
 * Image and link URL pair for one banner entry, filled by UiConfig.
 */
package com.obsario.program;

public class BannerItem
{

    public BannerItem()
    {
    }

    public String imageUrl;
    public String linkUrl;
}
