/*
 * Plain holder for one ad slot's type, URL and label, filled by UiConfig.
 */
package com.obsario.program;

public class AdSlot
{

    public AdSlot()
    {
    }

    public int type;
    public String url;
    public String label;
}
