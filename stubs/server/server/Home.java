// Part of the backend stand-in (see BackendServer): my home: profiles, messages, wishes, friends, the star shop.
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static server.Store.fail;
import static server.Store.map;
import static server.Store.ok;

class Home implements Store.Part {

	private final Store store;

	Home(Store store) {
		this.store = store;
	}

	public Object answer(BackendServer.Request r, Store.User u) {
		switch (r.path) {

		default:
			return null;
		}
	}
}
