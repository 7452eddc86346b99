// Part of the backend stand-in (see BackendServer): the TV companion module (com.obsario): its config, user and programme services.
// The module's paths are not under /jykt/ (BackendServer serves them from its root). The module appends a timestamp
// to each URL with a blank separator, so a path or its last query value may end in extra digits.
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.Store.map;

public class Tv implements Store.Part {

	private static final String CONFIG = "lsconfig/configure/getconfigure/jin-ying-ka-tong-2014-10-21";
	private final Store store;
	/** The programmes with their questions, by programme id. */
	public final Map<String, Map<String, Object>> programs = new LinkedHashMap<String, Map<String, Object>>();
	/** The prizes a chest may hold, given in turn. */
	final List<Map<String, Object>> rewards = new ArrayList<Map<String, Object>>();
	/** Per user (the module's uid): the prizes won from the chests opened. */
	public final Map<String, List<Map<String, Object>>> won = new LinkedHashMap<String, List<Map<String, Object>>>();
	private int nextReward;

	Tv(Store store) {
		this.store = store;
		Calendar today = Calendar.getInstance();
		today.set(Calendar.HOUR_OF_DAY, 19);
		today.set(Calendar.MINUTE, 30);
		today.set(Calendar.SECOND, 0);
		String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(today.getTime());
		List<Map<String, Object>> q1 = new ArrayList<Map<String, Object>>();
		q1.add(question("101", "1", 0, "00:01:00", "Which animal sang first?", "Cat", "Dog", "A"));
		q1.add(question("102", "1", 1, "00:03:30", "How many stars were on the stage?", "Three", "Five", "B"));
		q1.add(question("103", "1", 0, "00:06:00", "What colour was the singer's hat?", "Red", "Blue", "A"));
		programs.put("1", program("1", 2, "Sing with us", "The family sing-along show", time, 1800, q1));
		List<Map<String, Object>> q2 = new ArrayList<Map<String, Object>>();
		q2.add(question("201", "2", 1, "00:02:00", "Which planet is the largest?", "Mars", "Jupiter", "B"));
		programs.put("2", program("2", 1, "Little scientists", "Questions about the world", time, 1200, q2));
		rewards.add(map("stRewardName", "Story book", "englishMark", "book", "stThumbnailPicUrl", ""));
		rewards.add(map("stRewardName", "Sticker set", "englishMark", "sticker", "stThumbnailPicUrl", ""));
		rewards.add(map("stRewardName", "Crayons", "englishMark", "crayon", "stThumbnailPicUrl", ""));
	}

	private static Map<String, Object> question(String id, String programId, int type, String time, String content,
			String a, String b, String answer) {
		return map("stQuestionId", id, "programId", programId, "type", type, "time", time, "stQuestionContent", content,
				"stQuestionOptionA", a, "stQuestionOptionB", b, "stQuestionOptionC", "", "stQuestionOptionD", "",
				"stQuestionAnswer", answer, "stWords", "", "nmProgramType", 1, "nmQuestionProgramIdentity", 1);
	}

	private static Map<String, Object> program(String id, int version, String name, String desc, String time,
			int duration, List<Map<String, Object>> questions) {
		return map("stProgramId", id, "nmProgramVersion", version, "nmProgramType", "1", "stProgramName", name,
				"stProgramDiscription", desc, "stProgramIdentity", 1, "nmProgramMaxIdentity", 1,
				"dtProgramBroadcastTime", time, "nmProgramScoreTop", 100, "nmProgramScoreFloor", 0,
				"nmDailyScoresTotal", 300, "nmProgramDuration", duration, "nmPeriods", 1, "exchange", 0,
				"stScoreType", "0", "images", new ArrayList<String>(), "questions", questions);
	}

	public Object answer(BackendServer.Request r, Store.User u) {
		if (r.path.equals(CONFIG)) {
			// The module keeps this body as its config; stConf is the detector's licence key.
			String root = store.baseUrl.substring(0, store.baseUrl.length() - "/jykt/".length());
			return map("uiconfigure", map("stConf", "stand-in-licence", "appRootUrl", root, "bgPic", "",
					"inAd", "0||", "outAd", "0||"),
					"banner", map("interval", 5, "background", "#ffffff", "transition", 0, "ratio", 0.3,
							"banners", new ArrayList<Object>()),
					"marquee", map("direction", "left", "marquees", new ArrayList<Object>()));
		}
		if (r.path.startsWith("ndtapp/user/getinfobyhappyfamilyid/")) {
			// The id and the timestamp run together in the path; the profile comes in the parameters.
			if (r.get("nickname").isEmpty()) {
				return map("user", map());
			}
			Map<String, Object> profile = map("nickname", r.get("nickname"), "userpic", r.get("userpic"));
			// The module reads the user's info under the key it names, which is blank as written.
			return map("user", map("", new com.google.gson.Gson().toJson(profile)));
		}
		if (r.path.startsWith("user/consumestone/")) {
			String uid = r.path.substring("user/consumestone/".length());
			Map<String, Object> reward = new LinkedHashMap<String, Object>(rewards.get(nextReward++ % rewards.size()));
			Home.list(won, uid).add(reward);
			return map("reward", reward);
		}
		if (r.path.startsWith("user/getrewards/")) {
			List<Map<String, Object>> all = Home.list(won, r.path.substring("user/getrewards/".length()));
			// The page number runs into the timestamp; the first page holds every prize won.
			return map("rewards", r.get("page").startsWith("0") ? all : new ArrayList<Object>());
		}
		String path = r.path.replaceAll("\\d+$", "");
		switch (path) {
		case "program/getallprograms":
			return map("programs", new ArrayList<Object>(programs.values()));
		case "program/getallprogramversions": {
			List<Object> versions = new ArrayList<Object>();
			for (Map<String, Object> p : programs.values()) {
				versions.add(map("nmProgramId", Integer.parseInt((String) p.get("stProgramId")), "nmProgramVersion",
						p.get("nmProgramVersion")));
			}
			return map("programversions", versions);
		}
		case "program/getallprogramsbyids": {
			List<Object> found = new ArrayList<Object>();
			for (String id : r.get("ids").split(",")) {
				if (programs.containsKey(id)) {
					found.add(programs.get(id));
				}
			}
			return map("programs", found);
		}
		default:
			return null;
		}
	}
}
