/*
 * Names the app's feature kinds, each holding a fixed int code from 1 to 9.
 */
package com.tornevel.eagle.type;

public enum FeatureType {

	PUNCHCARD(1), GIFT(2), OPTWALL(3), HPPYINFO(4), RICHSCAN(5), ITEMBOX(6), H5(
			7), LOGINH5(8),AUCTION(9);


	private int value;

	FeatureType(int v) {
		this.value = v;
	}
}
