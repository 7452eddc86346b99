// Part of the backend stand-in (see BackendServer): the TV programmes with their quizzes, answers and rankings.
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static server.Store.fail;
import static server.Store.map;
import static server.Store.ok;

class Programs implements Store.Part {

	private final Store store;
	final List<Map<String, Object>> programs = new ArrayList<Map<String, Object>>();

	Programs(Store store) {
		this.store = store;
		programs.add(map("programId", "1", "programTitle", "Stone quiz", "programDesc", "Answer and climb the levels",
				"programType", "0", "programPic", "", "htmlLink", ""));
		programs.add(map("programId", "2", "programTitle", "Everyday questions", "programDesc", "New questions every day",
				"programType", "1", "programPic", "", "htmlLink", ""));
	}

	public Object answer(BackendServer.Request r, Store.User u) {
		switch (r.path) {
		case "getPrograms":
			return ok("currentTime", String.valueOf(System.currentTimeMillis()), "programs", programs);
		default:
			return null;
		}
	}
}
