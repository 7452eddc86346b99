/*
 * Table-annotated holder for a single list of strings named item.
 */
package com.tornevel.eagle.model;

import com.lidroid.xutils.db.annotation.Table;

import java.util.ArrayList;

@Table(name="newmuscilistitembean")
public class NewMusciListItemBean{
public ArrayList<String> item;

}
