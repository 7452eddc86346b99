// Part of the backend stand-in (see BackendServer): the TV companion module (com.obsario): its config, user and programme services.
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static server.Store.fail;
import static server.Store.map;
import static server.Store.ok;

class Tv implements Store.Part {

	private final Store store;

	Tv(Store store) {
		this.store = store;
	}

	public Object answer(BackendServer.Request r, Store.User u) {
		switch (r.path) {

		default:
			return null;
		}
	}
}
