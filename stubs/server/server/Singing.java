// Part of the backend stand-in (see BackendServer): the sing-along levels, songs, kid singers and their rankings.
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static server.Store.fail;
import static server.Store.map;
import static server.Store.ok;

class Singing implements Store.Part {

	private final Store store;

	Singing(Store store) {
		this.store = store;
	}

	public Object answer(BackendServer.Request r, Store.User u) {
		switch (r.path) {

		default:
			return null;
		}
	}
}
