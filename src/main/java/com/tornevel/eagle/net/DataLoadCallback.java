/*
 * Subclasses override onDataLoaded. Rejected bodies still take HttpCallback's onError path, which
 * only logs.
 */
package com.tornevel.eagle.net;

/**
 * HttpCallback that hands a body passing the envelope check to onDataLoaded.
 */
public class DataLoadCallback extends HttpCallback {

	@Override
	public void onSuccess(String response) {
		onDataLoaded(response);
	}

	public void onDataLoaded(String response) {
	}
}
