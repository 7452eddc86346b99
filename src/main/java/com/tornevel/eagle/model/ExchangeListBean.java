/*
 * Paged list of Exchange records plus a success flag.
 */
package com.tornevel.eagle.model;

import java.util.ArrayList;

/**
 * 
 * @Description:交换列表
 */
public class ExchangeListBean extends PageBean {
	public ArrayList<Exchange> myExchangeList;
	public boolean success;
}
