// Part of the backend stand-in (see BackendServer): the sing-along levels, songs, kid singers and their rankings.
// The levels' questions, the live quiz, songs, singers, videos and earlier weeks' scores are seed data loaded here;
// each user's credits, revive and help cards, praises and answers are kept by uid. Sound and lyric files are the
// store's files (the server honours the Range requests of the app's multi-threaded download).
package server;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static server.Store.fail;
import static server.Store.map;
import static server.Store.ok;
import static server.Store.page;
import static server.Store.today;

public class Singing implements Store.Part {

	/** One user's sing-along state. */
	public static class Kid {
		public int creditCard, askForHelpCard = 1;
		/** Questions answered right, as "level/index"; each earns its credit once. */
		public final Set<String> answered = new HashSet<String>();
		public final Set<String> praisedSongs = new HashSet<String>(), praisedKids = new HashSet<String>();
		/** Levels a help card was given for sharing today, as "day/level". */
		final Set<String> shared = new HashSet<String>();
	}

	/** Credit earned: uid, nickName, headIcon, provinceName, credit, time. */
	public final List<Map<String, Object>> records = new ArrayList<Map<String, Object>>();
	public final Map<String, Kid> kids = new LinkedHashMap<String, Kid>();
	/** The level questions by level ("1".."3"), the live quiz, songs, singers and videos. */
	public final Map<String, List<Map<String, Object>>> levels = new LinkedHashMap<String, List<Map<String, Object>>>();
	public final Map<String, Object> liveQuiz;
	public final List<Map<String, Object>> liveQuestions = new ArrayList<Map<String, Object>>();
	public final List<Map<String, Object>> songs = new ArrayList<Map<String, Object>>();
	public final List<Map<String, Object>> singers = new ArrayList<Map<String, Object>>();
	public final List<Map<String, Object>> videos = new ArrayList<Map<String, Object>>();
	/** The show's phases, latest first. */
	static final List<String> PHASES = java.util.Arrays.asList("20261212", "20261205");
	/** Points for a right answer on each level. */
	static final int[] POINTS = { 0, 1, 2, 3 };
	/** The levels' questions, numbered 1-30 across the three levels of ten. */
	static final int LEVEL_QUESTIONS = 30;
	/** The video membership the paid videos need, bought by SMS to a made-up number (seed data). */
	public final Map<String, Object> videoPay = map("desc", "Members watch every video of the show", "price", "5 yuan",
			"dayInteval", "30 days", "sendCommand", "SKVIP", "sendTo", "10690077");

	private final Store store;

	Singing(Store store) {
		this.store = store;
		// Level 1: fill in a song's name after hearing it; level 2 (the notes to repeat) is drawn by the app itself;
		// level 3: timed choices.
		String[][] fill = { { "STAR", "S T A R M O" }, { "MOON", "M O O N S K" }, { "RAIN", "R A I N B W" },
				{ "SNOW", "S N O W L E" }, { "BIRD", "B I R D F X" }, { "TREE", "T R E E P A" }, { "BOAT", "B O A T C U" },
				{ "FISH", "F I S H G Y" }, { "WIND", "W I N D Q Z" }, { "CAKE", "C A K E J V" } };
		List<Map<String, Object>> one = new ArrayList<Map<String, Object>>();
		for (int i = 0; i < fill.length; i++) {
			one.add(question("1" + i, 6, "Which song is this?", fill[i][0], "", sound("tune" + i + ".mp3"),
					option("1" + i, "", fill[i][1])));
		}
		levels.put("1", one);
		levels.put("2", new ArrayList<Map<String, Object>>());
		levels.put("3", choices("3", 10, "Which instrument has keys?"));
		liveQuiz = map("quizId", "77", "updateTime", "1765000000000", "mode", "1", "videoReviewUrl", "");
		liveQuestions.addAll(choices("L", 3, "Who sang the opening song?"));
		// The last column names the song's file; a name may have a space in it.
		String[][] song = { { "1", "Little Star", "11", "Lily", "song1.mp3" }, { "2", "Moon River", "12", "Tom", "song2.mp3" },
				{ "3", "Rain Song", "11", "Lily", "rain song.mp3" } };
		for (int i = 0; i < song.length; i++) {
			String path = sound(song[i][4]);
			songs.add(map("id", song[i][0], "songName", song[i][1], "singerId", song[i][2], "singerName", song[i][3],
					"headIconSmall", "", "playPath", path, "songPath", path, "fileLength", store.file(song[i][4]).length,
					"songDetailPath", "", "lyric", lyric("song" + song[i][0] + ".lrc", song[i][1]), "downloadTimes", "0",
					"watchedTimes", "0", "praiseTimes", "0", "isChorus", "0", "birthDate", "1527811200000", "pic", "",
					"phase", PHASES.get(i < 2 ? 0 : 1)));
		}
		singers.add(map("id", "11", "chineseName", "Lily", "age", "8", "pic", "", "picSmall", "", "praiseNum", "0",
				"totalPraiseNum", "3"));
		singers.add(map("id", "12", "chineseName", "Tom", "age", "9", "pic", "", "picSmall", "", "praiseNum", "0",
				"totalPraiseNum", "5"));
		videos.add(map("id", "21", "desc", "Opening night", "pic", "", "videoPath", sound("v21.mp4"), "smallVideoPath", "",
				"videoTime", "03:10", "watchedTimes", "0", "isPay", false, "phase", PHASES.get(0)));
		videos.add(map("id", "22", "desc", "The final", "pic", "", "videoPath", sound("v22.mp4"), "smallVideoPath", "",
				"videoTime", "04:20", "watchedTimes", "0", "isPay", true, "phase", PHASES.get(0)));
		// Earlier players' scores, so the rankings and the weekly awards have others in them.
		long day = 24L * 3600 * 1000, now = System.currentTimeMillis();
		records.add(record("901", "Mia", "", "北京", 12, now - 8 * day));
		records.add(record("902", "Leo", "", "广东", 9, now - 8 * day));
		records.add(record("902", "Leo", "", "广东", 4, now));
	}

	public Kid kid(String uid) {
		return kids.computeIfAbsent(uid, k -> new Kid());
	}

	/** The user's chances: the level questions whose points the user has not earned yet. */
	int chancesLeft(Store.User u) {
		if (u == null) {
			return 0;
		}
		int left = LEVEL_QUESTIONS;
		for (String a : kid(u.uid).answered) {
			if (a.matches("\\d+") && Integer.parseInt(a) <= LEVEL_QUESTIONS) {
				left--;
			}
		}
		return left;
	}

	/** Whether the user asked for help (shared for a help card) today. */
	boolean askedForHelpToday(Store.User u) {
		if (u != null) {
			for (String s : kid(u.uid).shared) {
				if (s.startsWith(today() + "/")) {
					return true;
				}
			}
		}
		return false;
	}

	public int credit(String uid) {
		int sum = 0;
		for (Map<String, Object> r : records) {
			if (r.get("uid").equals(uid)) {
				sum += (Integer) r.get("credit");
			}
		}
		return sum;
	}

	private static Map<String, Object> record(String uid, String nickName, String headIcon, String province, int credit,
			long time) {
		return map("uid", uid, "nickName", nickName, "headIcon", headIcon, "provinceName", province, "credit", credit, "time",
				time);
	}

	private static Map<String, Object> question(String id, int type, String text, String answerContent, String answerKey,
			String musicPath, Map<String, Object>... options) {
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		Collections.addAll(list, options);
		return map("questionId", id, "question", text, "questionImage", "", "questionType", type, "musicPath", musicPath,
				"answerContent", answerContent, "answerKey", answerKey, "chooseOptions", list);
	}

	private static Map<String, Object> option(String questionId, String key, String text) {
		return map("questionId", questionId, "questionOptionKey", key, "questionOption", text, "questionOptionImage", "",
				"state", "");
	}

	@SuppressWarnings("unchecked")
	private static List<Map<String, Object>> choices(String prefix, int count, String text) {
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		for (int i = 0; i < count; i++) {
			String id = prefix + i;
			list.add(question(id, 1, text + " (" + (i + 1) + ")", "", "A", "", option(id, "A", "Piano"),
					option(id, "B", "Drum"), option(id, "C", "Flute"), option(id, "D", "Violin")));
		}
		return list;
	}

	/** A one-second silent sound, kept under name among the store's files; its address. */
	private String sound(String name) {
		store.putFile(name, Store.wav(1, 0));
		return store.baseUrl + "files/" + name;
	}

	private String lyric(String name, String title) {
		store.putFile(name, ("[00:00.00]" + title + "\n[00:00.50]la la la\n").getBytes(StandardCharsets.UTF_8));
		return store.baseUrl + "files/" + name;
	}

	/** The phase asked for, the latest when none is. */
	private static String phase(BackendServer.Request r) {
		return r.get("phase").isEmpty() ? PHASES.get(0) : r.get("phase");
	}

	/** The rows of the phase asked for. */
	private static List<Map<String, Object>> byPhase(List<Map<String, Object>> rows, BackendServer.Request r) {
		List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> row : rows) {
			if (row.get("phase").equals(phase(r))) {
				found.add(row);
			}
		}
		return found;
	}

	private static Map<String, Object> find(List<Map<String, Object>> rows, String id) {
		for (Map<String, Object> row : rows) {
			if (row.get("id").equals(id)) {
				return row;
			}
		}
		return null;
	}

	private static void add(Map<String, Object> row, String key) {
		row.put(key, String.valueOf(Integer.parseInt((String) row.get(key)) + 1));
	}

	private void earn(Store.User u, int credit) {
		records.add(record(u.uid, u.nickName, u.headIcon, u.provinceName, credit, System.currentTimeMillis()));
	}

	/** Start of the current week (Monday 00:00). */
	private static long weekStart(long time) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(Discover.startOfDay(time));
		c.setFirstDayOfWeek(Calendar.MONDAY);
		c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
		return c.getTimeInMillis();
	}

	/** Players ranked by the credit they earned from since to until, best first. */
	private List<Map<String, Object>> ranking(long since, long until) {
		Map<String, Map<String, Object>> byUid = new LinkedHashMap<String, Map<String, Object>>();
		for (Map<String, Object> r : records) {
			long time = (Long) r.get("time");
			if (time < since || time >= until) {
				continue;
			}
			Map<String, Object> row = byUid.get(r.get("uid"));
			if (row == null) {
				row = map("uid", r.get("uid"), "nickName", r.get("nickName"), "headIcon", r.get("headIcon"), "provinceName",
						r.get("provinceName"), "childSex", "", "credit", 0);
				byUid.put((String) r.get("uid"), row);
			}
			row.put("credit", (Integer) row.get("credit") + (Integer) r.get("credit"));
		}
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>(byUid.values());
		list.sort((a, b) -> (Integer) b.get("credit") - (Integer) a.get("credit"));
		for (int i = 0; i < list.size(); i++) {
			list.get(i).put("rankNum", String.valueOf(i + 1));
			list.get(i).put("credit", String.valueOf(list.get(i).get("credit")));
		}
		return list;
	}

	private Object rank(BackendServer.Request r, Store.User u, long since, String phase) {
		List<Map<String, Object>> all = ranking(since, Long.MAX_VALUE);
		String userRank = "0", userCredit = "0";
		for (Map<String, Object> row : all) {
			if (u != null && row.get("uid").equals(u.uid)) {
				userRank = (String) row.get("rankNum");
				userCredit = (String) row.get("credit");
			}
		}
		return ok("currentPhase", phase, "currentUserCredit", userCredit, "currentUserRank", userRank, "leftTimes",
				String.valueOf(chancesLeft(u)),
				"userinfos", page(all, r, 10));
	}

	private Object singers(Store.User u) {
		return ok("cheerNum", String.valueOf(u == null ? 0 : kid(u.uid).praisedKids.size()), "page", "0", "pageNum",
				String.valueOf(singers.size()), "singerList", singers);
	}

	@SuppressWarnings("unchecked")
	public Object answer(BackendServer.Request r, Store.User u) {
		switch (r.path) {
		case "singkidsEntranceData": {
			if (u == null) {
				return fail("no such user");
			}
			Kid k = kid(u.uid);
			String rank = "0";
			for (Map<String, Object> row : ranking(0, Long.MAX_VALUE)) {
				if (row.get("uid").equals(u.uid)) {
					rank = (String) row.get("rankNum");
				}
			}
			// cheerCard: the cheers the user gave, as the singers' list counts them (cheerNum)
			return ok("leftTimes", String.valueOf(chancesLeft(u)), "rank", rank, "totalCredit", String.valueOf(credit(u.uid)),
					"cheerCard", k.praisedKids.size(), "isAskForhelpToday", askedForHelpToday(u), "askForHelpCardCount", String.valueOf(k.askForHelpCard), "creditCard",
					String.valueOf(k.creditCard), "desc", "Sing along with us", "title", "Sing-along", "picUrl", "",
					"url", store.baseUrl + "h5/singkids", "adv", map("id", "1", "jumpType", "0", "pic", "", "browerType",
							"0", "url", "", "title", ""),
					// the kindergarten home reads the same entry data
					"isNewButtonExist", false, "kGAdvPic", "", "kGCheerPic", "", "tag", "kindergarten");
		}
		case "getSingKidsQuizForLevel": {
			List<Map<String, Object>> questions = levels.get(r.get("level"));
			// The questions come with no "success": Rock's reader (DailyQuizCallback) takes a body with "success": true
			// for a status-only reply; the app's envelope check takes a body without it as a success.
			return questions == null ? fail("no such level") : map("questions", questions);
		}
		case "submitSingkidsQuestion": {
			if (u == null) {
				return fail("no such user");
			}
			Kid k = kid(u.uid);
			String level = r.get("level");
			// The index numbers the questions of all levels (1-10, 11-20, 21-30): a right answer earns its level's
			// points once per question, so a level played again earns nothing.
			int index = r.get("index").matches("\\d+") ? Integer.parseInt(r.get("index")) : 0;
			if ("true".equals(r.get("isRight")) && index > 0 && k.answered.add(String.valueOf(index))) {
				earn(u, POINTS[Math.min(3, (index - 1) / 10 + 1)]);
			}
			// Clearing the first level earns a revive card.
			if ("1".equals(level) && "true".equals(r.get("isFinished"))) {
				k.creditCard++;
			}
			return ok("totalCredit", String.valueOf(credit(u.uid)), "creditCard", String.valueOf(k.creditCard));
		}
		case "useCreditCard": {
			if (u == null) {
				return fail("no such user");
			}
			Kid k = kid(u.uid);
			if (k.creditCard <= 0) {
				return fail("no revive cards left");
			}
			k.creditCard--;
			return ok("totalCredit", String.valueOf(credit(u.uid)), "creditCard", String.valueOf(k.creditCard));
		}
		case "singkidsUseAskForHelpCard": {
			if (u == null) {
				return fail("no such user");
			}
			Kid k = kid(u.uid);
			if (k.askForHelpCard <= 0) {
				return fail("no help cards left");
			}
			k.askForHelpCard--;
			return ok("askForHelpCard", String.valueOf(k.askForHelpCard), "askForHelpCardCount",
					String.valueOf(k.askForHelpCard));
		}
		case "shareToGetAskForHelpCard": {
			if (u == null) {
				return fail("no such user");
			}
			Kid k = kid(u.uid);
			// Sharing gives one help card per level and day.
			if (k.shared.add(today() + "/" + r.get("level"))) {
				k.askForHelpCard++;
			}
			return ok("level", r.get("level"), "creditCard", String.valueOf(k.creditCard), "askForHelpCardCount",
					String.valueOf(k.askForHelpCard));
		}
		case "getHtml5SingkidsUrl":
			return ok("urlInfo", map("programInfoUrl", store.baseUrl + "h5/singkids/info", "songDownUrl",
					store.baseUrl + "h5/singkids/songs", "videoUrl", store.baseUrl + "h5/singkids/videos", "votteryUrl",
					store.baseUrl + "h5/singkids/lottery", "praiseUrl", store.baseUrl + "h5/singkids/praise", "descUrl",
					store.baseUrl + "h5/singkids/rules"));
		case "getInterativeQuizForSingkids": {
			Map<String, Object> reply = ok(liveQuiz);
			reply.put("existQuiz", !liveQuestions.isEmpty());
			reply.put("currentTime", System.currentTimeMillis());
			if (liveQuestions.isEmpty()) {
				reply.put("msg", "no live quiz now");
			}
			return reply;
		}
		case "getInterativeQuestionsForSingkids": {
			long now = System.currentTimeMillis();
			if (!r.get("quizId").equals(liveQuiz.get("quizId"))) {
				return fail("no such quiz");
			}
			return ok("quizStartTime", now - 3600 * 1000L, "quizEndtime", now + 3600 * 1000L, "questions",
					liveQuestions);
		}
		case "submitInterativeAnswerForSingkids": {
			if (u == null) {
				return fail("no such user");
			}
			if ("true".equals(r.get("isRight")) && kid(u.uid).answered.add("live/" + r.get("quizId") + "/" + r.get("questionId"))) {
				earn(u, 1);
			}
			return ok("totalCredit", String.valueOf(credit(u.uid)));
		}
		case "getSongs":
			return ok("selectedPhases", phase(r), "phases", PHASES, "songs", byPhase(songs, r), "videos",
					new ArrayList<Object>());
		case "songDetail": {
			Map<String, Object> s = find(songs, r.get("songId"));
			if (s == null) {
				return fail("no such song");
			}
			return ok(s);
		}
		case "updateSongWatched":
		case "updateSongDownloadTimes":
		case "praiseForSongs": {
			Map<String, Object> s = find(songs, r.get("songId"));
			if (s == null) {
				return fail("no such song");
			}
			if (r.path.equals("praiseForSongs")) {
				// A user praises a song once.
				if (u == null || !kid(u.uid).praisedSongs.add(r.get("songId"))) {
					return fail("you praised this song already");
				}
				add(s, "praiseTimes");
			} else {
				add(s, r.path.equals("updateSongWatched") ? "watchedTimes" : "downloadTimes");
			}
			return ok();
		}
		case "singkidsList":
			return singers(u);
		case "praiseForKids": {
			Map<String, Object> s = find(singers, r.get("kidId"));
			if (s == null || u == null) {
				return fail("no such singer");
			}
			// A user praises a singer once.
			if (!kid(u.uid).praisedKids.add(r.get("kidId"))) {
				return fail("you praised this singer already");
			}
			add(s, "praiseNum");
			add(s, "totalPraiseNum");
			return singers(u);
		}
		case "singkidsDetail": {
			Map<String, Object> s = find(singers, r.get("kidId"));
			if (s == null) {
				return fail("no such singer");
			}
			List<Map<String, Object>> songList = new ArrayList<Map<String, Object>>(), videoList = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> song : songs) {
				if (song.get("singerId").equals(s.get("id"))) {
					songList.add(map("songId", song.get("id"), "songName", song.get("songName"), "musicPath", song.get("playPath"),
							"vodId", "", "videoName", "", "videoPath", ""));
				}
			}
			for (Map<String, Object> v : videos) {
				videoList.add(map("vodId", v.get("id"), "videoName", v.get("desc"), "videoPath", v.get("videoPath"),
						"songId", "", "songName", "", "musicPath", ""));
			}
			Map<String, Object> info = map("chineseName", s.get("chineseName"), "forignName", "", "country", "", "constellation",
					"", "blood", "", "height", "", "weight", "", "birthPlace", "", "birthDate", "", "occupation", "",
					"pic", s.get("pic"), "picSmall", s.get("picSmall"), "songpics", new ArrayList<Object>(), "aliaseName", "",
					"brokerageFirm", "", "praiseNum", s.get("praiseNum"), "desc", "A young singer");
			return ok("singerInfo", info, "songList", songList, "videosList", videoList);
		}
		case "singkidsVideos":
			return ok("selectedPhases", phase(r), "phases", PHASES, "songs", new ArrayList<Object>(), "videos",
					byPhase(videos, r));
		case "singkidsVideosUpdateWatchFlag": {
			Map<String, Object> v = find(videos, r.get("vodId"));
			if (v == null) {
				return fail("no such video");
			}
			// A paid video needs a membership, and payment always stays unpaid here.
			boolean allow = !Boolean.TRUE.equals(v.get("isPay"));
			if (allow) {
				add(v, "watchedTimes");
			}
			return ok("allowPlay", allow);
		}
		case "singkidsTodayRank":
			return rank(r, u, Discover.startOfDay(System.currentTimeMillis()), today());
		case "singkidsWeekRank":
			return rank(r, u, weekStart(System.currentTimeMillis()), PHASES.get(0));
		case "singkidsTotalRank":
			return rank(r, u, 0, PHASES.get(0));
		case "singkidsWeekAwardHistory": {
			// Each finished week with scores, latest first, with its three best players.
			SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
			long thisWeek = weekStart(System.currentTimeMillis()), week = 7L * 24 * 3600 * 1000;
			long first = thisWeek;
			for (Map<String, Object> rec : records) {
				first = Math.min(first, weekStart((Long) rec.get("time")));
			}
			List<String> dates = new ArrayList<String>(), weeks = new ArrayList<String>();
			Map<String, Object> reply = ok();
			int n = 0;
			for (long start = thisWeek - week; start >= first; start -= week) {
				List<Map<String, Object>> best = ranking(start, start + week);
				if (best.isEmpty()) {
					continue;
				}
				n++;
				dates.add(f.format(new Date(start)) + "~" + f.format(new Date(start + week - 1)));
				weeks.add(String.valueOf(n));
				reply.put("week_" + n, new ArrayList<Map<String, Object>>(best.subList(0, Math.min(3, best.size()))));
			}
			reply.put("dateInfo", dates);
			reply.put("weeks", weeks);
			return reply;
		}
		default:
			return null;
		}
	}
}
