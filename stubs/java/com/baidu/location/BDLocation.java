// Stand-in for the Baidu location SDK's com.baidu.location.BDLocation (one location result). The
// stand-in client only ever reports a result without a fix: no city, the "no fix" type.
package com.baidu.location;

public class BDLocation {

	public static final int TypeCriteriaException = 62;

	private final int locType;
	private final String city;

	BDLocation(int locType, String city) {
		this.locType = locType;
		this.city = city;
	}

	public int getLocType() {
		return locType;
	}

	public String getCity() {
		return city;
	}
}
