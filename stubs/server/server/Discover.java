// Part of the backend stand-in (see BackendServer): the newer home page's ads and features, shake, today's gifts and auctions.
package server;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.Store.fail;
import static server.Store.map;
import static server.Store.ok;

/**
 * Answers discover requests by path from in-memory lists that the constructor seeds: ads, the
 * feature grid with two H5 pages, shake results that cycle per uid, today's tasks, and three
 * auctions around today's midnight. A task counts as done by reading the punches, finished tasks,
 * joined events and friends kept by Tools, Content and Home. A user may draw the lottery once a
 * day, and only after every task is done; every tenth draw across all users gives the gift while
 * giftsLeft lasts, and any other draw adds 5 stars. A bid must beat the last bid, or the starting
 * price, and stay within the user's credit, but the credit is never taken. Once an auction closes,
 * its last bid shows as the winner. Paths matched by no case are looked up in the H5 pages map,
 * which gives null when nothing is there.
 */
public class Discover implements Store.Part {

	static final long DAY = 24L * 60 * 60 * 1000;
	/** Stars a lottery draw gives when it does not give the day's gift. */
	static final int LOTTERY_STARS = 5;
	/** Every this many draws, while gifts are left, gives the gift. */
	static final int PRIZE_EVERY = 10;

	private final Store store;
	final List<Map<String, Object>> ads = new ArrayList<Map<String, Object>>();
	/** The home page's feature grid: btnType is the feature the button opens. */
	public final List<Map<String, Object>> btns = new ArrayList<Map<String, Object>>();
	final List<Map<String, Object>> hotPrograms = new ArrayList<Map<String, Object>>();
	final List<Map<String, Object>> programs = new ArrayList<Map<String, Object>>();
	final List<Map<String, Object>> shakes = new ArrayList<Map<String, Object>>();
	/** Today's tasks, of kinds the other parts keep (see done). */
	final List<Map<String, Object>> tasks = new ArrayList<Map<String, Object>>();
	/** The H5 pages the feature grid opens, by path (seed data). */
	final Map<String, Store.Page> pages = new LinkedHashMap<String, Store.Page>();
	final List<Map<String, Object>> awards = new ArrayList<Map<String, Object>>();
	/** The auctions by id: brief fields, bid steps and, for a seeded past auction, its winner. */
	public final Map<String, Map<String, Object>> auctions = new LinkedHashMap<String, Map<String, Object>>();
	/** Bids by auction id, oldest first: uid, nickName, headIcon, star. */
	public final Map<String, List<Map<String, Object>>> bids = new LinkedHashMap<String, List<Map<String, Object>>>();
	/** Lottery draws by uid, oldest first: day, key, name, num, dateTime. */
	public final Map<String, List<Map<String, Object>>> draws = new LinkedHashMap<String, List<Map<String, Object>>>();
	/** The day's gift, units left. */
	public int giftsLeft = 3;
	private int drawCount;
	/** The partner network's picture ad (see "ydAd"). */
	private final String partnerPic;
	private final Map<String, Integer> shakeCount = new LinkedHashMap<String, Integer>();

	Discover(Store store) {
		this.store = store;
		// an ad of the partner network: the app fetches it from jumpParamOrUrl (see "ydAd")
		ads.add(map("id", "3", "pic", "", "jumpType", "yd_outurl", "jumpParamOrUrl", store.baseUrl + "ydAd",
				"jumpParamOrUrlTitle", "Partner's picture books", "browseType", "in"));
		Map<String, Object> event = map("activityId", "41", "activityType", "4", "activityTitle", "Spring sign-up");
		ads.add(map("id", "1", "pic", "", "jumpType", "activity", "jumpParamOrUrl", "41", "jumpParamOrUrlTitle",
				"Spring sign-up", "activityDetail", event));
		ads.add(map("id", "2", "pic", "", "jumpType", "interaction", "jumpParamOrUrl", "1", "pgId", "31",
				"jumpParamOrUrlTitle", "Question of the day"));
		String[] titles = { "Punch card", "Today's gifts", "Like wall", "Happy news", "Scan", "Toolbox", "H5 game",
				"Members' H5", "Auction" };
		for (int i = 0; i < titles.length; i++) {
			btns.add(map("id", String.valueOf(i + 1), "btnType", String.valueOf(i + 1), "btnTitle", titles[i], "btnPic",
					""));
		}
		// the H5 buttons (7: anyone, 8: signed-in users) open these pages
		h5(btns.get(6), "h5/starCatch", "Star catch", "Catch the falling stars before they reach the ground.",
				"Each star caught adds one to your score; three missed stars end the game.");
		h5(btns.get(7), "h5/members", "Members' corner", "Stories and songs for signed-in members.",
				"A new story is added every Friday.");
		hotPrograms.add(map("programId", "31", "programType", "1", "programTitle", "Question of the day", "programPic", ""));
		programs.add(map("programId", "32", "programType", "0", "programTitle", "Story stone", "programPic", ""));
		shakes.add(map("jumpType", 2, "programType", "1", "pgId", "31", "programTitle", "Question of the day",
				"shakeText", "You shook out today's question!"));
		shakes.add(map("jumpType", 3, "activityId", "42", "html5Title", "Shake party", "html5Url",
				store.baseUrl + "h5/shakeParty", "shakeText", "You shook out the shake party!"));
		shakes.add(map("jumpType", 1, "activityId", "41", "activityType", "4", "shakeText", "You shook out the spring sign-up!"));
		tasks.add(map("taskType", 1, "desc", "Punch the card", "pic", ""));
		tasks.add(map("taskType", 6, "desc", "Finish a helper task", "pic", ""));
		tasks.add(map("taskType", 8, "desc", "Join an event", "pic", ""));
		tasks.add(map("taskType", 10, "desc", "Add a friend", "pic", ""));
		awards.add(map("key", 2, "awardName", "Picture book", "pic", "", "awardSupport", "Sunshine Books", "jumpType",
				"outurl", "outUrl", "", "outUrlTitle", ""));
		long today = startOfDay(System.currentTimeMillis());
		auction("101", "Storybook set", 50, today - DAY, today - 1).putAll(
				map("winUid", "900", "winNickName", "Lily", "winStar", "80", "winHeadIcon", "", "showWinUserInfo", true));
		auction("102", "Drawing kit", 30, today, today + DAY - 1);
		auction("103", "Jigsaw puzzle", 40, today + DAY, today + 2 * DAY - 1);
		partnerPic = store.saveFile(Store.picture(0x3366cc));
	}

	private void h5(Map<String, Object> btn, String path, String title, String... paragraphs) {
		btn.put("html5Url", store.baseUrl + path);
		btn.put("html5Title", title);
		btn.put("isShowNavBar", true);
		pages.put(path, new Store.Page(title, java.util.Arrays.asList(paragraphs)));
	}

	/** Whether the user did a task of this type: punched today, finished a helper task, joined an event, has a friend. */
	private boolean done(String uid, int taskType) {
		switch (taskType) {
		case 1: {
			Map<String, Map<String, Object>> days = store.part(Tools.class).punches.get(uid);
			return days != null && days.containsKey(Store.today());
		}
		case 6: {
			java.util.Set<String> finished = store.part(Tools.class).finished.get(uid);
			return finished != null && !finished.isEmpty();
		}
		case 8:
			return !store.part(Content.class).joined(uid).isEmpty();
		case 10: {
			List<String> friends = store.part(Home.class).friends.get(uid);
			return friends != null && !friends.isEmpty();
		}
		default:
			return false;
		}
	}

	/** Today's tasks with what the user did of them. */
	private List<Map<String, Object>> tasks(Store.User u) {
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> t : tasks) {
			Map<String, Object> copy = new LinkedHashMap<String, Object>(t);
			copy.put("hasDone", u != null && done(u.uid, (Integer) t.get("taskType")));
			list.add(copy);
		}
		return list;
	}

	private static boolean allDone(List<Map<String, Object>> tasks) {
		for (Map<String, Object> t : tasks) {
			if (!Boolean.TRUE.equals(t.get("hasDone"))) {
				return false;
			}
		}
		return true;
	}

	private Map<String, Object> auction(String id, String title, int price, long open, long close) {
		Map<String, Object> a = map("auctionId", id, "title", title, "priceCredit", String.valueOf(price), "picLarge", "",
				"picSmall", "", "introduction", title + ", delivered by post", "openDate", open, "closeDate", close,
				"deliveryWay", "post", "add1", 5, "add2", 10, "add3", 20);
		auctions.put(id, a);
		bids.put(id, new ArrayList<Map<String, Object>>());
		return a;
	}

	static long startOfDay(long time) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(time);
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		return c.getTimeInMillis();
	}

	public Object answer(BackendServer.Request r, Store.User u) {
		long now = System.currentTimeMillis();
		switch (r.path) {
		case "getAdvertiseInfo":
			return ok("advertisements", new ArrayList<Object>(), "messageSysCount", 0, "messgeAtMeCount", 0);
		case "getAdvertiseInfoV22":
			return ok("advertisements", ads, "btns", btns, "hotRecPrograms", hotPrograms, "programs", programs,
					"showShakeBtun", true);
		case "ydAd":
			// Stands in for the partner ad network the yd_outurl ad names: one picture ad under the network's ad space key.
			return map("E82BA36FB85D7843", map("imgurl", partnerPic, "clickurl", store.baseUrl + "h5/partnerBooks",
					"imgtracking", new ArrayList<Object>(), "thclkurl", new ArrayList<Object>()));
		case "shake/getCurrentShakeInfo": {
			Integer n = shakeCount.get(r.get("uid"));
			n = n == null ? 0 : n;
			shakeCount.put(r.get("uid"), n + 1);
			return ok(shakes.get(n % shakes.size()));
		}
		case "getPresentTask": {
			// allowIn: 1 tasks left, 2 drawn today, 3 all done and not drawn yet
			List<Map<String, Object>> mine = tasks(u);
			int allowIn = u != null && drewOn(u.uid, startOfDay(now)) ? 2 : allDone(mine) ? 3 : 1;
			return ok("allowIn", allowIn, "taskDatas", mine, "awardsInfo", awards);
		}
		case "presentLottery":
			return lottery(u, now);
		case "myPresentAward":
			return myAwards(r.get("uid"), r.get("page"), r.get("pageNum"));
		case "everyAuction/beforeAuctionList":
			return auctionList(now, Long.MIN_VALUE, startOfDay(now), "closeDate");
		case "everyAuction/todayAuctionList":
			return auctionList(now, startOfDay(now), startOfDay(now) + DAY, "openDate");
		case "everyAuction/tomorrowAuctionList":
			return auctionList(now, startOfDay(now) + DAY, startOfDay(now) + 2 * DAY, "openDate");
		case "everyAuction/goIntoBidListPic": {
			Map<String, Object> a = auctions.get(r.get("auctionId"));
			if (a == null) {
				return fail("no such auction");
			}
			Map<String, Object> reply = ok(brief(a, now));
			reply.putAll(records(a));
			reply.put("myStar", u == null ? 0 : u.credit);
			reply.put("nowTime", now);
			return reply;
		}
		case "everyAuction/getBidList": {
			Map<String, Object> a = auctions.get(r.get("auctionId"));
			return a == null ? fail("no such auction") : records(a);
		}
		case "everyAuction/bidGoods":
			return bid(u, auctions.get(r.get("auctionId")), r.get("star"), now);
		default:
			return pages.get(r.path);
		}
	}

	private boolean drewOn(String uid, long day) {
		List<Map<String, Object>> list = draws.get(uid);
		if (list != null) {
			for (Map<String, Object> d : list) {
				if (((Long) d.get("day")) == day) {
					return true;
				}
			}
		}
		return false;
	}

	private Object lottery(Store.User u, long now) {
		if (u == null) {
			return fail("please log in first");
		}
		if (drewOn(u.uid, startOfDay(now))) {
			return fail("today's gift has been drawn already");
		}
		if (!allDone(tasks(u))) {
			return fail("finish today's tasks first");
		}
		drawCount++;
		Map<String, Object> draw;
		if (giftsLeft > 0 && drawCount % PRIZE_EVERY == 0) {
			giftsLeft--;
			draw = map("key", "2", "name", awards.get(0).get("awardName"), "num", "1");
		} else {
			u.credit += LOTTERY_STARS;
			draw = map("key", "1", "name", "Stars", "num", String.valueOf(LOTTERY_STARS));
		}
		draw.put("day", startOfDay(now));
		draw.put("dateTime", String.valueOf(now));
		draws.computeIfAbsent(u.uid, k -> new ArrayList<Map<String, Object>>()).add(draw);
		return ok("allowIn", false, "bidKey", Integer.parseInt((String) draw.get("key")), "num", draw.get("num"), "credit",
				String.valueOf(u.credit));
	}

	private Object myAwards(String uid, String pageText, String pageNumText) {
		List<Map<String, Object>> mine = draws.containsKey(uid) ? draws.get(uid) : new ArrayList<Map<String, Object>>();
		int page = pageText.isEmpty() ? 1 : Integer.parseInt(pageText);
		int size = pageNumText.isEmpty() ? 10 : Integer.parseInt(pageNumText);
		List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
		for (int i = mine.size() - 1 - (page - 1) * size; i >= 0 && out.size() < size; i--) {
			Map<String, Object> d = mine.get(i);
			out.add(map("key", d.get("key"), "name", d.get("name"), "num", d.get("num"), "dateTime", d.get("dateTime")));
		}
		return ok("awardInfos", out, "page", String.valueOf(page));
	}

	private Object auctionList(long now, long from, long to, String by) {
		List<Map<String, Object>> goods = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> a : auctions.values()) {
			long t = (Long) a.get(by);
			if (t >= from && t < to) {
				goods.add(brief(a, now));
			}
		}
		return ok("goods", goods, "page", 1, "pageNum", 1, "nowTime", now);
	}

	private static int status(Map<String, Object> a, long now) {
		if (now < (Long) a.get("openDate")) {
			return 1;
		}
		return now > (Long) a.get("closeDate") ? -1 : 0;
	}

	private Map<String, Object> brief(Map<String, Object> a, long now) {
		Map<String, Object> b = new LinkedHashMap<String, Object>(a);
		int status = status(a, now);
		b.put("status", status);
		List<Map<String, Object>> list = bids.get(a.get("auctionId"));
		if (status == -1 && !list.isEmpty()) {
			Map<String, Object> top = list.get(list.size() - 1);
			b.putAll(map("winUid", top.get("uid"), "winNickName", top.get("nickName"), "winHeadIcon", top.get("headIcon"),
					"winStar", String.valueOf(top.get("star")), "showWinUserInfo", true));
		}
		return b;
	}

	/** The highest bid so far, or the starting price while there is none. */
	private int maxStar(Map<String, Object> a) {
		List<Map<String, Object>> list = bids.get(a.get("auctionId"));
		return list.isEmpty() ? Integer.parseInt((String) a.get("priceCredit")) : (Integer) list.get(list.size() - 1).get("star");
	}

	private Map<String, Object> records(Map<String, Object> a) {
		return ok("maxStar", maxStar(a), "infos", bids.get(a.get("auctionId")));
	}

	private Object bid(Store.User u, Map<String, Object> a, String starText, long now) {
		if (u == null) {
			return fail("please log in first");
		}
		if (a == null) {
			return fail("no such auction");
		}
		if (status(a, now) != 0) {
			return fail("this auction is not open for bids");
		}
		int star;
		try {
			star = Integer.parseInt(starText);
		} catch (NumberFormatException e) {
			return fail("no bid given");
		}
		if (star <= maxStar(a)) {
			return fail("someone has bid as much already");
		}
		if (star > u.credit) {
			return fail("not enough stars for this bid");
		}
		bids.get(a.get("auctionId")).add(map("uid", u.uid, "nickName", u.nickName, "headIcon", u.headIcon, "star", star));
		return records(a);
	}
}
