package com.tornevel.eagle.model;

/**
 * Base of the quiz beans stored with the xUtils database.
 */
public class BaseDbBean {
}
