/*
 * Static holder of resource lookups and ten ConfigKey constants, each built from a decoded string
 * when the class is first loaded.
 */
package com.obsario;

import com.obsario.program.ResourceIds;
import com.obsario.program.ResourceLookup;

import java.util.HashMap;
import java.util.Map;

public class Config {

	static Map registry = new HashMap();

	/**
	 * Id2 and Layout2 alias ResourceIds.id and ResourceIds.layout for code in this package.
	 */
	public static ResourceLookup Id2 = ResourceIds.id, Layout2 = ResourceIds.layout;

	/**
	 * All keys are created during static initialization, so Strings.decode runs once per key the
	 * first time Config is touched.
	 */
	public static ConfigKey channelOne = new ConfigKey(
			Strings.decode("", ""));
	public static ConfigKey channelTwo = new ConfigKey(
			Strings.decode("", ""));
	public static ConfigKey channelThree = new ConfigKey(
			Strings.decode("", ""));
	public static ConfigKey channelFour = new ConfigKey(
			Strings.decode("", ""));
	public static ConfigKey channelFive = new ConfigKey(
			Strings.decode("", ""));

	public static ConfigKey channelSix = new ConfigKey(
			Strings.decode("", ""));
	public static ConfigKey channelSeven = new ConfigKey(
			Strings.decode("", ""));
	public static ConfigKey channelEight = new ConfigKey(
			Strings.decode("", ""));
	public static ConfigKey channelNine = new ConfigKey(
			Strings.decode("", ""));
	public static ConfigKey channelTen = new ConfigKey(
			Strings.decode("", ""));
}
