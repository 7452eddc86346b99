// Stand-in for the Baidu location SDK's com.baidu.location.LocationClientOption (request options,
// ignored: no location is ever fixed here).
package com.baidu.location;

/**
 * Every setter here ignores its argument, unlike the real options, which shape what the client
 * requests.
 */
public class LocationClientOption {

	public void setOpenGps(boolean openGps) {
	}

	public void setAddrType(String addrType) {
	}

	public void setCoorType(String coorType) {
	}

	public void setScanSpan(int scanSpan) {
	}

	public void disableCache(boolean disableCache) {
	}

	public void setPoiNumber(int poiNumber) {
	}

	public void setPoiDistance(float poiDistance) {
	}

	public void setPoiExtraInfo(boolean poiExtraInfo) {
	}
}
