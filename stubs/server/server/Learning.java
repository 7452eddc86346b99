// Part of the backend stand-in (see BackendServer): English learning and kindergarten tasks.
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.Store.fail;
import static server.Store.map;
import static server.Store.ok;
import static server.Store.today;
import static server.Store.wav;

class Learning implements Store.Part {

	/** Listening past this many seconds in a day earns LISTEN_AWARD stars once that day. */
	static final int LISTEN_GOAL = 15 * 60, LISTEN_AWARD = 5;
	/** Cheers a user may give the kids each day. */
	static final int CHEERS_PER_DAY = 3;

	private final Store store;
	/** Seed catalogue. */
	private final List<Map<String, Object>> grades = new ArrayList<Map<String, Object>>();
	private final Map<String, List<Map<String, Object>>> modules = new LinkedHashMap<String, List<Map<String, Object>>>();
	private final List<Map<String, Object>> questions = new ArrayList<Map<String, Object>>();
	private final List<Map<String, Object>> kids = new ArrayList<Map<String, Object>>();
	/** Each kid's own record (seed data), by kid id: the details the kid's card shows. */
	private final Map<String, Map<String, Object>> records = new LinkedHashMap<String, Map<String, Object>>();
	private final String startPic;

	/** Per user: seconds listened by day, days awarded, questions done, cheers by day. */
	final Map<String, Integer> listened = new LinkedHashMap<String, Integer>();
	final Map<String, Boolean> listenAwarded = new LinkedHashMap<String, Boolean>();
	final Map<String, Integer> questionsDone = new LinkedHashMap<String, Integer>();
	final Map<String, Integer> cheersGiven = new LinkedHashMap<String, Integer>();

	Learning(Store store) {
		this.store = store;
		String[][] books = { { "1", "Grade 1", "11", "English 1A", "12", "English 1B" }, { "2", "Grade 2", "21", "English 2A" } };
		int tone = 0;
		for (String[] g : books) {
			List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
			for (int i = 2; i < g.length; i += 2) {
				list.add(map("bookId", g[i], "bookName", g[i + 1], "bookPic", picture(0x3366cc), "bookDateDesc", "2014-09",
						"bookVDesc", g[i + 1] + " (new edition)"));
				List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
				String[][] parts = { { "Module 1", "Hello", "Colours" }, { "Module 2", "Numbers" } };
				for (String[] part : parts) {
					items.add(item(part[0], "", 0, 0, true, items.size()));
					for (int k = 1; k < part.length; k++) {
						byte[] sound = wav(2, 440 + 110 * tone++);
						items.add(item(part[k], store.saveFile(sound), 2, sound.length, false, items.size()));
					}
				}
				modules.put(g[i], items);
			}
			grades.add(map("gradeId", g[0], "gradeDesc", g[1], "gradePic", picture(0x33aa55), "books", list));
		}
		startPic = picture(0xffcc00);
		String song = store.saveFile(wav(3, 523));
		// questionType picks the screen: 1 words, 2 pictures, 3 listen, 4 vote.
		questions.add(question("1", 1, "Which one is red?", "A", "", 30, option("A", "apple", ""), option("B", "banana", ""),
				option("C", "grape", "")));
		questions.add(question("2", 2, "Which picture shows a cat?", "B", "", 30, option("A", "dog", picture(0x996633)),
				option("B", "cat", picture(0x999999))));
		questions.add(question("3", 3, "Listen: is it a song about stars?", "A", song, 30, option("A", "yes", ""),
				option("B", "no", "")));
		questions.add(question("4", 4, "Which fruit do you like best?", "A", "", 30, option("A", "apple", ""),
				option("B", "pear", "")));
		String[][] kidSeed = { { "501", "Lily", "Lily Green", "5", "1230768000000" }, { "502", "Tom", "Tom Brown", "6", "1199145600000" },
				{ "503", "Mia", "Mia White", "5", "1235865600000" } };
		for (String[] k : kidSeed) {
			kids.add(map("id", k[0], "chineseName", k[1], "forignName", k[2], "age", k[3], "birthDate", k[4], "pic",
					picture(0xcc99ff), "picSmall", picture(0xcc99ff), "praiseNum", 0, "totalPraiseNum", 0));
		}
		// nationality, sign, blood group, height (cm), weight (kg), birthplace, likes
		String[][] recordSeed = { { "501", "China", "Capricorn", "A", "108", "18", "Shanghai", "Likes drawing cats" },
				{ "502", "China", "Capricorn", "O", "115", "21", "Beijing", "Likes football and singing" },
				{ "503", "Singapore", "Pisces", "B", "106", "17", "Singapore", "Likes dancing" } };
		for (String[] r : recordSeed) {
			records.put(r[0], map("country", r[1], "constellation", r[2], "blood", r[3], "height", r[4], "weight", r[5],
					"birthPlace", r[6], "desc", r[7]));
		}
	}

	private static Map<String, Object> item(String name, String url, int seconds, long length, boolean title, int index) {
		return map("id", "m" + index + name.hashCode(), "name", name, "audioUrl", url, "allTime", seconds, "totalLength", length,
				"index", index, "isTitle", title);
	}

	private static Map<String, Object> option(String key, String text, String image) {
		return map("questionOptionKey", key, "questionOption", text, "questionOptionImage", image, "partCount", 0);
	}

	private static Map<String, Object> question(String id, int type, String text, String key, String music, int seconds,
			Object... options) {
		List<Object> list = new ArrayList<Object>();
		for (Object o : options) {
			list.add(o);
		}
		return map("questionId", id, "questionType", type, "question", text, "questionImage", "", "musicPath", music,
				"answerKey", key, "inteval", seconds, "partCount", 0, "taskDesc", "Today's task: " + text, "chooseOptions", list);
	}

	/** A small one-colour picture, served. */
	private String picture(int rgb) {
		return store.saveFile(Store.picture(rgb));
	}

	public Object answer(BackendServer.Request r, Store.User u) {
		String uid = r.get("uid");
		switch (r.path) {
		// English learning
		case "gradeAndbook":
			return ok("gradesAndBooks", grades);
		case "getModuleAndSongs": {
			List<Map<String, Object>> items = modules.get(r.get("bookId"));
			return items == null ? fail("no such book") : ok("learnItems", items);
		}
		case "engSpendTimeIn":
			return ok();
		case "engSpendTime": {
			String key = uid + "/" + today();
			int seconds = 0;
			try {
				seconds = Math.max(0, Integer.parseInt(r.get("engStuSeconds")));
			} catch (NumberFormatException e) {
				return fail("bad seconds");
			}
			Integer before = listened.get(key);
			int total = (before == null ? 0 : before) + seconds;
			listened.put(key, total);
			if (u != null && total > LISTEN_GOAL && listenAwarded.get(key) == null) {
				listenAwarded.put(key, true);
				u.credit += LISTEN_AWARD;
			}
			return ok("isHasGain", listenAwarded.get(key) != null, "totalsecond", total);
		}
		case "askForTeachMat":
			// a textbook request names the book or sends its photo; nothing here keeps it
			if (r.get("book").isEmpty() && r.files.isEmpty()) {
				return fail("tell us the book");
			}
			return ok();
		// kindergarten
		case "getKdStartPic":
			return ok("path", startPic, "browerType", "0", "title", "Kindergarten", "outUrl", "");
		case "getKdQuestion": {
			int done = done(uid);
			if (done >= questions.size()) {
				return ok("existTask", false, "buttonType", 2, "teachHead", "");
			}
			return ok("existTask", true, "buttonType", 2, "teachHead", "", "task", questions.get(done));
		}
		case "submitKdQuestion": {
			Map<String, Object> q = null;
			for (Map<String, Object> each : questions) {
				if (each.get("questionId").equals(r.get("qId"))) {
					q = each;
				}
			}
			if (q == null) {
				return fail("no such question");
			}
			boolean right = q.get("answerKey").equals(r.get("chooseItem"));
			for (Object o : (List<?>) q.get("chooseOptions")) {
				@SuppressWarnings("unchecked")
				Map<String, Object> option = (Map<String, Object>) o;
				if (option.get("questionOptionKey").equals(r.get("chooseItem"))) {
					option.put("partCount", (Integer) option.get("partCount") + 1);
					q.put("partCount", (Integer) q.get("partCount") + 1);
				}
			}
			// A right answer finishes the question; a wrong one leaves it to try again.
			if (right && questions.indexOf(q) == done(uid)) {
				questionsDone.put(uid, done(uid) + 1);
			}
			return ok("rightFlag", right ? "1" : "0");
		}
		case "kGSingkidsList":
			return ok("cheerNum", String.valueOf(CHEERS_PER_DAY - cheers(uid)), "page", r.get("page"), "pageNum",
					r.get("pageNum"), "singerList", kids);
		case "kGPraiseForKids": {
			Map<String, Object> kid = kid(r.get("kidId"));
			if (kid == null) {
				return fail("no such kid");
			}
			if (cheers(uid) >= CHEERS_PER_DAY) {
				return fail("no cheers left today");
			}
			cheersGiven.put(uid + "/" + today(), cheers(uid) + 1);
			kid.put("praiseNum", (Integer) kid.get("praiseNum") + 1);
			kid.put("totalPraiseNum", (Integer) kid.get("totalPraiseNum") + 1);
			return ok();
		}
		case "kGSingkidsDetail": {
			Map<String, Object> kid = kid(r.get("kidId"));
			if (kid == null) {
				return fail("no such kid");
			}
			Map<String, Object> info = map("chineseName", kid.get("chineseName"), "forignName", kid.get("forignName"),
					"birthDate", kid.get("birthDate"), "pic", kid.get("pic"), "picSmall", kid.get("picSmall"), "praiseNum",
					String.valueOf(kid.get("praiseNum")));
			info.putAll(records.get(kid.get("id")));
			return ok("singerInfo", info, "songList", new ArrayList<Object>(), "videosList", new ArrayList<Object>());
		}
		default:
			return null;
		}
	}

	private int done(String uid) {
		Integer n = questionsDone.get(uid);
		return n == null ? 0 : n;
	}

	private int cheers(String uid) {
		Integer n = cheersGiven.get(uid + "/" + today());
		return n == null ? 0 : n;
	}

	private Map<String, Object> kid(String id) {
		for (Map<String, Object> kid : kids) {
			if (kid.get("id").equals(id)) {
				return kid;
			}
		}
		return null;
	}
}
