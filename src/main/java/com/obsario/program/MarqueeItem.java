/*
 * One marquee entry from UiConfig: text, link and parsed ARGB colours.
 */
package com.obsario.program;

public class MarqueeItem
{

    public MarqueeItem()
    {
    }

    public int background;
    public int color;
    public String href;
    public String text;
}
