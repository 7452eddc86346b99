/*
 * Single-field holder wrapping one NewingAdvBean under adv.
 */
package com.tornevel.eagle.model;

public class AdvForSingkidsBean {
	public NewingAdvBean adv;
}
