/*
 * Wraps the list of movie tickets returned for the ticket list.
 */
package com.tornevel.base.model;

import java.util.ArrayList;

/**
 * 获取电影票列表Bean
 * 
 */
public class TicketListtBean {
	public ArrayList<TicketBean> tickets;
}
