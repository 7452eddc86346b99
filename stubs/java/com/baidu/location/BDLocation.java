// Stand-in for the Baidu location SDK's com.baidu.location.BDLocation (one location result). The
// stand-in client only ever reports a result without a fix: no city.
package com.baidu.location;

public class BDLocation {

	private final String city;

	BDLocation(String city) {
		this.city = city;
	}

	public String getCity() {
		return city;
	}
}
