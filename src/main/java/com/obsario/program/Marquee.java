/*
 * Marquee direction plus a pre-created list that UiConfig fills with MarqueeItem entries.
 */
package com.obsario.program;

import java.util.ArrayList;
import java.util.List;

public class Marquee
{

    public Marquee()
    {
        marquees = new ArrayList();
    }

    public String direction;
    public List marquees;
}
