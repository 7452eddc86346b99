// Part of the backend stand-in (see BackendServer): the catalogue the server publishes to every user (the interact
// events), with the user's own sign-ups.
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static server.Store.fail;
import static server.Store.map;
import static server.Store.ok;

class Content implements Store.Part {

	final List<Map<String, Object>> events = new ArrayList<Map<String, Object>>();
	/** Event ids each user signed up for. */
	final Map<String, Set<String>> joined = new LinkedHashMap<String, Set<String>>();

	Content() {
		long day = 24L * 3600 * 1000, now = System.currentTimeMillis();
		events.add(map("activityId", "1", "activityAreaType", "1", "activityType", "1", "activityTitle", "Drawing contest",
				"activityPic", "", "activityPicSmall", "", "activityAddress", "", "activityStartdate", now - day,
				"activityEndtime", now + 7 * day, "activityDetail", "Upload your best drawing", "status", "1"));
		events.add(map("activityId", "2", "activityAreaType", "2", "activityType", "3", "activityTitle", "Park picnic",
				"activityPic", "", "activityPicSmall", "", "activityAddress", "City park", "activityStartdate", now + day,
				"activityEndtime", now + 2 * day, "activityDetail", "Bring a snack", "status", "1"));
	}

	public Object answer(BackendServer.Request r, Store.User u) {
		switch (r.path) {
		case "getAllActivity":
		case "myActivities": {
			Set<String> mine = u == null ? new LinkedHashSet<String>() : joined(u.uid);
			List<Map<String, Object>> net = new ArrayList<Map<String, Object>>(), spot = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> e : events) {
				if (r.path.equals("getAllActivity") || mine.contains(e.get("activityId"))) {
					Map<String, Object> row = new LinkedHashMap<String, Object>(e);
					row.put("hasDone", mine.contains(e.get("activityId")));
					("1".equals(e.get("activityAreaType")) ? net : spot).add(row);
				}
			}
			return ok("netActivitys", net, "spotActivitys", spot, "page", r.get("page"));
		}
		case "participateUploadPicType3":
			if (u == null) {
				return fail("no such user");
			}
			joined(u.uid).add(r.get("activityId"));
			return ok();
		default:
			return null;
		}
	}

	private Set<String> joined(String uid) {
		if (!joined.containsKey(uid)) {
			joined.put(uid, new LinkedHashSet<String>());
		}
		return joined.get(uid);
	}
}
