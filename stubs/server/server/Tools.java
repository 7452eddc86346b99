// Part of the backend stand-in (see BackendServer): the tools tab: QR scan, helper tasks, show tickets and orders, featured videos, punch cards.
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static server.Store.fail;
import static server.Store.map;
import static server.Store.ok;

class Tools implements Store.Part {

	private final Store store;

	Tools(Store store) {
		this.store = store;
	}

	public Object answer(BackendServer.Request r, Store.User u) {
		switch (r.path) {

		default:
			return null;
		}
	}
}
