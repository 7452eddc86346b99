// Part of the backend stand-in (see BackendServer): the newer home page's ads and features, shake, today's gifts and auctions.
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static server.Store.fail;
import static server.Store.map;
import static server.Store.ok;

class Discover implements Store.Part {

	private final Store store;

	Discover(Store store) {
		this.store = store;
	}

	public Object answer(BackendServer.Request r, Store.User u) {
		switch (r.path) {
		case "getAdvertiseInfo":
			return ok("advertisements", new ArrayList<Object>(), "messageSysCount", 0, "messgeAtMeCount", 0);
		default:
			return null;
		}
	}
}
