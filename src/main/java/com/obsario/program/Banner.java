/*
 * Banner settings filled by UiConfig; items starts as an empty list that parsing appends
 * BannerItem entries to.
 */
package com.obsario.program;

import java.util.ArrayList;
import java.util.List;

public class Banner
{

    public Banner()
    {
        items = new ArrayList();
    }

    public int background;
    public int interval;
    public List items;
    public float ratio;
    public int transition;
}
