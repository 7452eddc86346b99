/*
 * Phone-binding reply that adds total and current credit, as strings, to the base reply fields.
 */
package com.tornevel.base.model;

/**
 * 当前积分
 */
public class BindPhoneResultBean extends BaseSeverResponseBean {
    public String totalCredit;
    public String currentCredit;
}
