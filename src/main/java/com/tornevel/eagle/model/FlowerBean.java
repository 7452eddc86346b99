/*
 * Carries a flower count as a single int, 0 when absent.
 */
package com.tornevel.eagle.model;

/**
 * 鲜花Model
 */
public class FlowerBean {
  
  public int flowerNum;    
}
