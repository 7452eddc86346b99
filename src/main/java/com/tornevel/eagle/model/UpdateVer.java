/*
 * Update prompt data, with the message, Android version, update type and lowest version all held
 * as strings.
 */
package com.tornevel.eagle.model;

/**
 * 升级提示Bean
 */
public class UpdateVer {

    public String msg;
    public String andrV;
    public String updateType;
    public String lowestVer;
}
