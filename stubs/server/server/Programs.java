// Part of the backend stand-in (see BackendServer): the TV programmes with their quizzes, answers and rankings, the
// free questions with their version, the daily question, the programme videos, nearby players and the H5 game.
package server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.Store.fail;
import static server.Store.map;
import static server.Store.ok;
import static server.Store.page;

public class Programs implements Store.Part {

	static final long MINUTE = 60000L;
	/** Quiz points for a right answer in a level; a level answered all right also earns a star. */
	public static final int POINTS_PER_RIGHT = 10;

	private final Store store;
	/** The server's clock when the seed was loaded: the quiz's times are set from it. */
	final long seeded = System.currentTimeMillis();
	final List<Map<String, Object>> programs = new ArrayList<Map<String, Object>>();
	/** The prizes of the quiz's best players (seed data), shown on the reward page. */
	final List<String> prizes = Arrays.asList("1st in the quiz's ranking: a storybook set",
			"2nd: a drawing kit", "3rd: a jigsaw puzzle");
	/** The live quiz: its id, times and groups (levels), each with its questions and their times. */
	public final Map<String, Object> quiz;
	/** Quiz points recorded per quiz and uid (seeded players have taken part in earlier quizzes). */
	public final Map<String, Map<String, Integer>> points = new LinkedHashMap<String, Map<String, Integer>>();
	/** Names of the players that are no accounts here (seed data), by uid. */
	final Map<String, String[]> players = new LinkedHashMap<String, String[]>();
	/** Answers recorded per uid: quizId/groupType/questionId -> "1" right or "0" wrong. */
	public final Map<String, Map<String, String>> answers = new LinkedHashMap<String, Map<String, String>>();

	/** Free questions, each with the version of the catalogue that added it. */
	final List<Map<String, Object>> freeQuestions = new ArrayList<Map<String, Object>>();
	public int freeVersion = 1;
	public long freeUpdateTime = seeded;
	/** uids in the order they cleared the free quiz. */
	public final List<String> freeFinished = new ArrayList<String>();

	final List<Map<String, Object>> daily = new ArrayList<Map<String, Object>>();
	/** Daily answers per uid: questionId -> "true"/"false". */
	public final Map<String, Map<String, String>> dailyAnswers = new LinkedHashMap<String, Map<String, String>>();

	final List<Map<String, Object>> videos = new ArrayList<Map<String, Object>>();
	public final Map<String, Integer> watchCounts = new LinkedHashMap<String, Integer>();

	/** Last reported positions by uid: {lon, lat}. */
	public final Map<String, double[]> positions = new LinkedHashMap<String, double[]>();

	/** H5 game: session keys by uid, best scores by uid. */
	final Map<String, String> gameSessions = new LinkedHashMap<String, String>();
	public final Map<String, Integer> gameScores = new LinkedHashMap<String, Integer>();

	Programs(Store store) {
		this.store = store;
		programs.add(map("programId", "1", "programTitle", "Stone quiz", "programDesc", "Answer and climb the levels",
				"programType", "0", "programPic", "", "htmlLink", ""));
		programs.add(map("programId", "2", "programTitle", "Everyday questions", "programDesc", "New questions every day",
				"programType", "1", "programPic", "", "htmlLink", ""));
		programs.add(map("programId", "3", "programTitle", "Sing along", "programDesc", "Sing and answer with the show",
				"programType", "2", "programPic", "", "htmlLink", ""));

		// The live quiz: level 1 is open now, the later ones open in turn.
		List<Map<String, Object>> groups = new ArrayList<Map<String, Object>>();
		groups.add(group("1", "Level 1", -10, 30, question("101", "Which animal says moo?", "A", "Cow", "Dog")));
		groups.add(group("2", "Level 2", 60, 90, question("201", "How many legs has a spider?", "B", "Six", "Eight")));
		groups.add(group("3", "Level 3", 120, 150, question("301", "Which colour is the sky?", "A", "Blue", "Green")));
		groups.add(group("4", "Level 4", 180, 210, question("401", "What is two and two?", "B", "Three", "Four")));
		quiz = map("quizId", "7", "quizStartTime", seeded - 60 * MINUTE, "quizEndtime", seeded + 240 * MINUTE, "groups", groups);

		// Players that took part before (seed data): their points in an earlier quiz and in this one.
		players.put("p1", new String[] { "Lily", "北京" });
		players.put("p2", new String[] { "Tom", "广东" });
		players.put("p3", new String[] { "Mia", "上海" });
		record("6", "p1", 120);
		record("6", "p2", 200);
		record("6", "p3", 60);
		record("7", "p1", 30);
		record("7", "p2", 10);
		record("7", "p3", 20);
		freeFinished.add("p2");
		gameScores.put("p1", 900);
		gameScores.put("p3", 1500);
		// Players near the studio (lon, lat).
		positions.put("p1", new double[] { 116.3975, 39.9087 });
		positions.put("p2", new double[] { 113.2644, 23.1291 });
		positions.put("p3", new double[] { 116.4100, 39.9200 });

		String[][] free = { { "Which fruit is yellow?", "Banana", "Cherry" }, { "Which one flies?", "Bird", "Fish" },
				{ "Which one is cold?", "Ice", "Fire" }, { "Which one swims?", "Fish", "Cat" },
				{ "Which one is a shape?", "Circle", "Apple" }, { "Which one is a number?", "Seven", "Table" },
				{ "Which one is a colour?", "Red", "Chair" }, { "Which one is a day?", "Monday", "Spoon" },
				{ "Which one grows?", "Tree", "Stone" }, { "Which one shines at night?", "Moon", "Sun" },
				{ "Which one is sweet?", "Honey", "Salt" }, { "Which one has wheels?", "Car", "Boat" } };
		for (int i = 0; i < free.length; i++) {
			freeQuestions.add(freeQuestion(String.valueOf(501 + i), free[i][0], free[i][1], free[i][2], 1));
		}

		daily.add(question("601", "Which season is the coldest?", "A", "Winter", "Summer"));
		daily.add(question("602", "Which one is a vegetable?", "B", "Bread", "Carrot"));

		// The videos are the store's files (one-second silent clips).
		String[] titles = { "Episode 1: the stone room", "Episode 2: the cave room", "Episode 3: the cliff" };
		for (int i = 0; i < titles.length; i++) {
			String id = String.valueOf(701 + i);
			store.putFile("vod" + id + ".mp4", Store.wav(1, 0));
			videos.add(map("id", id, "date", "2026-12-0" + (7 - 2 * i), "vodTitle", titles[i], "vodUrl",
					store.baseUrl + "files/vod" + id + ".mp4", "isNew", i == 0));
		}
	}

	private Map<String, Object> group(String type, String name, int fromMinutes, int toMinutes, Map<String, Object> question) {
		long start = seeded + fromMinutes * MINUTE, end = seeded + toMinutes * MINUTE;
		question.put("questionStarttime", start);
		question.put("questionEndtime", end);
		List<Map<String, Object>> questions = new ArrayList<Map<String, Object>>();
		questions.add(question);
		return map("groupType", type, "groupName", name, "groupStartTime", start, "groupEndTime", end, "status", "1",
				"quizId", "7", "currentTime", seeded, "questions", questions);
	}

	private static Map<String, Object> question(String id, String text, String answerKey, String a, String b) {
		return map("success", true, "questionId", id, "question", text, "questionType", "1", "questionImage", "",
				"answerKey", answerKey, "answerContent", "A".equals(answerKey) ? a : b, "chooseOptions", options(a, b),
				"teamGroup", new String[0]);
	}

	private static List<Map<String, Object>> options(String a, String b) {
		return Arrays.asList(map("questionOptionKey", "A", "questionOption", a, "questionOptionImage", ""),
				map("questionOptionKey", "B", "questionOption", b, "questionOptionImage", ""));
	}

	private void record(String quizId, String uid, int gained) {
		Map<String, Integer> byUser = points.computeIfAbsent(quizId, k -> new LinkedHashMap<String, Integer>());
		Integer had = byUser.get(uid);
		byUser.put(uid, (had == null ? 0 : had) + gained);
	}

	/** Adds a free question as a new version of the catalogue. */
	public void addFreeQuestion(String id, String text, String right, String wrong) {
		freeVersion++;
		freeUpdateTime = System.currentTimeMillis();
		freeQuestions.add(freeQuestion(id, text, right, wrong, freeVersion));
	}

	/** A free question (the right answer is A) with the version of the catalogue that added it. */
	private static Map<String, Object> freeQuestion(String id, String text, String right, String wrong, int ver) {
		return map("questionId", id, "question", text, "questionImage", "", "questionType", "1", "answerKey", "A",
				"answerContent", right, "chooseOptions", options(right, wrong), "ver", ver);
	}

	/** Today's question: the daily questions take turns, one a day, open from midnight to midnight (UTC). */
	public Map<String, Object> today() {
		long now = System.currentTimeMillis(), day = 24 * 60 * MINUTE;
		Map<String, Object> q = new LinkedHashMap<String, Object>(daily.get((int) ((now / day) % daily.size())));
		q.put("questionStarttime", now - now % day);
		q.put("questionEndtime", now - now % day + day);
		return q;
	}

	/** Whether the quiz is live: now is within its times. */
	boolean live(long now) {
		return (Long) quiz.get("quizStartTime") <= now && now <= (Long) quiz.get("quizEndtime");
	}

	/** The user's chances: the live quiz's questions the user has not answered yet. */
	@SuppressWarnings("unchecked")
	int chancesLeft(Store.User u, long now) {
		if (u == null || !live(now)) {
			return 0;
		}
		Map<String, String> mine = answers.containsKey(u.uid) ? answers.get(u.uid) : new LinkedHashMap<String, String>();
		int left = 0;
		for (Map<String, Object> g : groups()) {
			for (Map<String, Object> q : (List<Map<String, Object>>) g.get("questions")) {
				if (!mine.containsKey(quiz.get("quizId") + "/" + g.get("groupType") + "/" + q.get("questionId"))) {
					left++;
				}
			}
		}
		return left;
	}

	@SuppressWarnings("unchecked")
	List<Map<String, Object>> groups() {
		return (List<Map<String, Object>>) quiz.get("groups");
	}

	public Object answer(BackendServer.Request r, Store.User u) {
		long now = System.currentTimeMillis();
		switch (r.path) {
		case "getPrograms":
			return ok("currentTime", String.valueOf(now), "programs", programs);
		case "getQuiz":
			return ok("existQuiz", live(now), "quizId", quiz.get("quizId"), "updateTime", seeded, "freeUpdateTime",
					freeUpdateTime, "currentTime", now);
		case "getAllGroupAndQuestions": {
			if (!quiz.get("quizId").equals(r.get("quizId"))) {
				return fail("no such quiz");
			}
			Map<String, Object> reply = ok(quiz);
			reply.put("currentTime", now);
			return reply;
		}
		case "myCredit":
			return u == null ? fail("no such user") : ok("credit", u.credit);
		case "submitOneGroupQuestions":
			return submitGroup(r, u);
		case "isExistNewQuestions":
			return ok("lastUpdateTime", freeUpdateTime);
		case "getAllFreeQuestions": {
			int had = r.get("qVer").matches("\\d+") ? Integer.parseInt(r.get("qVer")) : 0;
			List<Map<String, Object>> changed = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> q : freeQuestions) {
				if ((Integer) q.get("ver") > had) {
					Map<String, Object> copy = new LinkedHashMap<String, Object>(q);
					copy.remove("ver");
					changed.add(copy);
				}
			}
			// No question is ever withdrawn here, so the deleted ids stay empty.
			return ok("id", 1, "qVer", freeVersion, "lastUpdateTime", freeUpdateTime, "deletedQuestionId", new ArrayList<String>(),
					"questions", changed);
		}
		case "submitFreeQuizResult":
			if (u == null) {
				return fail("no such user");
			}
			if (!freeFinished.contains(u.uid)) {
				freeFinished.add(u.uid);
			}
			return ok();
		case "getLatestRank":
			return rank(r, u, byPoints(points.get(quiz.get("quizId"))), "" + quiz.get("quizId"));
		case "getAllQuizRank":
			return rank(r, u, byPoints(totals()), "" + quiz.get("quizId"));
		case "getFreeRank": {
			List<Object[]> order = new ArrayList<Object[]>();
			for (String uid : freeFinished) {
				order.add(new Object[] { uid, 0 });
			}
			return rank(r, u, order, "" + quiz.get("quizId"));
		}
		case "awardDesc":
			return ok("awardDescUrl", store.baseUrl + "h5/award");
		case "h5/award": {
			// The rules this part applies, with the live quiz's levels.
			List<String> rules = new ArrayList<String>();
			for (Map<String, Object> g : groups()) {
				rules.add(g.get("groupName") + ": " + ((List<?>) g.get("questions")).size() + " question(s)");
			}
			rules.add("Each right answer earns " + POINTS_PER_RIGHT + " points.");
			rules.add("A level answered all right earns a star.");
			rules.addAll(prizes);
			return new Store.Page(programs.get(0).get("programTitle") + ": rewards", rules);
		}
		case "getVideos":
			return ok("videos", page(videos, r, 10));
		case "watchVod": {
			if (u == null) {
				return fail("no such user");
			}
			for (Map<String, Object> v : videos) {
				if (v.get("id").equals(r.get("vodId"))) {
					Integer had = watchCounts.get(r.get("vodId"));
					watchCounts.put(r.get("vodId"), had == null ? 1 : had + 1);
					return ok();
				}
			}
			return fail("no such video");
		}
		case "nearPersons":
			return near(r, u);
		case "getEverydayQuestion":
			return today();
		case "submitEveryDayResult": {
			if (u == null) {
				return fail("no such user");
			}
			Map<String, String> mine = dailyAnswers.computeIfAbsent(u.uid, k -> new LinkedHashMap<String, String>());
			if (mine.containsKey(r.get("questionId"))) {
				return fail("你已经答过这题了。");
			}
			mine.put(r.get("questionId"), r.get("isRight"));
			if ("true".equals(r.get("isRight"))) {
				u.credit++;
			}
			return ok();
		}
		case "html5gamesyn": {
			if (u == null) {
				return fail("no such user");
			}
			String key = "S" + store.newId();
			gameSessions.put(u.uid, key);
			return ok("gameurl", store.baseUrl + "h5/rush", "sessionkey", key, "callback", store.baseUrl + "html5gamescore",
					"activityname", "Rush forward together");
		}
		case "html5gamescore": {
			// The game page reports a score to the callback it was given, with its session key.
			for (Map.Entry<String, String> s : gameSessions.entrySet()) {
				if (s.getValue().equals(r.get("sessionkey")) && r.get("score").matches("\\d+")) {
					Integer best = gameScores.get(s.getKey());
					int score = Integer.parseInt(r.get("score"));
					gameScores.put(s.getKey(), best == null ? score : Math.max(best, score));
					return ok();
				}
			}
			return fail("no such game session");
		}
		case "getRunTogetherGameRank":
			return rank(r, u, byPoints(gameScores), "" + quiz.get("quizId"));
		default:
			return null;
		}
	}

	private Object submitGroup(BackendServer.Request r, Store.User u) {
		if (u == null) {
			return fail("no such user");
		}
		Map<String, Object> group = null;
		for (Map<String, Object> g : groups()) {
			if (quiz.get("quizId").equals(r.get("quizId")) && g.get("groupType").equals(r.get("groupType"))) {
				group = g;
			}
		}
		if (group == null) {
			return fail("no such level");
		}
		Map<String, String> mine = answers.computeIfAbsent(u.uid, k -> new LinkedHashMap<String, String>());
		String[] ids = r.get("qId").split(","), results = r.get("tOrF").split(",");
		int right = 0, answered = 0;
		@SuppressWarnings("unchecked")
		List<Map<String, Object>> questions = (List<Map<String, Object>>) group.get("questions");
		for (int i = 0; i < ids.length && i < results.length; i++) {
			for (Map<String, Object> q : questions) {
				String key = quiz.get("quizId") + "/" + group.get("groupType") + "/" + q.get("questionId");
				// Ids that are no question of this level are passed over; each question counts once.
				if (q.get("questionId").equals(ids[i].trim()) && !mine.containsKey(key)) {
					mine.put(key, results[i].trim());
					answered++;
					if ("1".equals(results[i].trim())) {
						right++;
					}
				}
			}
		}
		int fgCredit = r.get("fgCredit").matches("-?\\d+") ? Integer.parseInt(r.get("fgCredit")) : 0;
		int gained = right * POINTS_PER_RIGHT + (answered > 0 ? fgCredit : 0);
		record("" + quiz.get("quizId"), u.uid, gained);
		int stars = answered > 0 && right == questions.size() ? 1 : 0;
		u.credit += stars;
		return ok("myStar", stars, "gainCredit", gained, "successMsg", right + " of " + questions.size() + " right");
	}

	/** Each player's points over all quizzes, by uid. */
	private Map<String, Integer> totals() {
		Map<String, Integer> total = new LinkedHashMap<String, Integer>();
		for (Map<String, Integer> one : points.values()) {
			for (Map.Entry<String, Integer> e : one.entrySet()) {
				total.merge(e.getKey(), e.getValue(), Integer::sum);
			}
		}
		return total;
	}

	/** uids with their points, highest first (ties keep the order they were recorded in). */
	private static List<Object[]> byPoints(Map<String, Integer> scores) {
		List<Object[]> order = new ArrayList<Object[]>();
		if (scores != null) {
			for (Map.Entry<String, Integer> e : scores.entrySet()) {
				order.add(new Object[] { e.getKey(), e.getValue() });
			}
		}
		Collections.sort(order, new Comparator<Object[]>() {
			public int compare(Object[] a, Object[] b) {
				return (Integer) b[1] - (Integer) a[1];
			}
		});
		return order;
	}

	private Map<String, Object> player(String uid) {
		Store.User user = store.user(uid);
		if (user != null) {
			return map("uid", uid, "nickName", user.nickName, "headIcon", user.headIcon, "provinceName", user.provinceName,
					"childSex", user.sex);
		}
		String[] seed = players.get(uid);
		return map("uid", uid, "nickName", seed[0], "headIcon", "", "provinceName", seed[1], "childSex", "");
	}

	private Map<String, Object> rank(BackendServer.Request r, Store.User u, List<Object[]> order, String phase) {
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		String myRank = "", myCredit = "";
		for (int i = 0; i < order.size(); i++) {
			Map<String, Object> row = player((String) order.get(i)[0]);
			row.put("credit", String.valueOf(order.get(i)[1]));
			row.put("rankNum", String.valueOf(i + 1));
			rows.add(row);
			if (u != null && u.uid.equals(order.get(i)[0])) {
				myRank = String.valueOf(i + 1);
				myCredit = String.valueOf(order.get(i)[1]);
			}
		}
		return ok("currentPhase", phase, "currentUserCredit", myCredit, "currentUserRank", myRank, "leftTimes",
				String.valueOf(chancesLeft(u, System.currentTimeMillis())),
				"userinfos", page(rows, r, 10));
	}

	private Object near(BackendServer.Request r, Store.User u) {
		if (u == null) {
			return fail("no such user");
		}
		final double lon, lat;
		try {
			lon = Double.parseDouble(r.get("lon"));
			lat = Double.parseDouble(r.get("lat"));
		} catch (NumberFormatException e) {
			return fail("no position");
		}
		positions.put(u.uid, new double[] { lon, lat });
		Map<String, Integer> totals = totals();
		List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
		for (Map.Entry<String, double[]> p : positions.entrySet()) {
			if (p.getKey().equals(u.uid)) {
				continue;
			}
			Map<String, Object> row = player(p.getKey());
			row.put("credit", totals.getOrDefault(p.getKey(), 0));
			row.put("distance", (int) Math.round(metres(lon, lat, p.getValue()[0], p.getValue()[1])));
			found.add(row);
		}
		Collections.sort(found, new Comparator<Map<String, Object>>() {
			public int compare(Map<String, Object> a, Map<String, Object> b) {
				return (Integer) a.get("distance") - (Integer) b.get("distance");
			}
		});
		for (int i = 0; i < found.size(); i++) {
			found.get(i).put("rank", i + 1);
		}
		return ok("users", page(found, r, 10));
	}

	/** Great-circle distance in metres. */
	static double metres(double lon1, double lat1, double lon2, double lat2) {
		double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
		double dp = p2 - p1, dl = Math.toRadians(lon2 - lon1);
		double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
		return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
	}
}
