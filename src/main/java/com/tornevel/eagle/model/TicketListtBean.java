/*
 * Holds a list of TicketBean prize vouchers under tickets.
 */
package com.tornevel.eagle.model;

import java.util.ArrayList;

/**
 * 奖品兑换券集合
 * 
 * 
 */
public class TicketListtBean {

	public ArrayList<TicketBean> tickets;
}
