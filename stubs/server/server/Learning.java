// Part of the backend stand-in (see BackendServer): English learning and kindergarten tasks.
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static server.Store.fail;
import static server.Store.map;
import static server.Store.ok;

class Learning implements Store.Part {

	private final Store store;

	Learning(Store store) {
		this.store = store;
	}

	public Object answer(BackendServer.Request r, Store.User u) {
		switch (r.path) {

		default:
			return null;
		}
	}
}
