// Part of the backend stand-in (see BackendServer): the tools tab: QR scan, helper tasks, show tickets and orders, featured videos, punch cards.
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import static server.Store.fail;
import static server.Store.map;
import static server.Store.ok;
import static server.Store.today;

public class Tools implements Store.Part {

	private final Store store;
	private final Random random = new Random();
	/** The QR codes printed on the show's goods, with the credit each is worth once to each user. */
	final Map<String, Integer> codes = new LinkedHashMap<String, Integer>();
	/** "code/uid" of each scan. */
	final Set<String> scanned = new LinkedHashSet<String>();
	/** The little-helper tasks, in the order they are given, and the ids each user finished. */
	final List<Map<String, Object>> helpTasks = new ArrayList<Map<String, Object>>();
	public final Map<String, Set<String>> finished = new LinkedHashMap<String, Set<String>>();
	final List<Map<String, Object>> tasks = new ArrayList<Map<String, Object>>();
	/** The day's draw of each user ("day/uid" to the stars drawn). */
	final Map<String, Integer> draws = new LinkedHashMap<String, Integer>();
	/** The show on sale, its goods, and the paid orders of each user. */
	final Map<String, Object> show;
	public final Map<String, List<Map<String, Object>>> orders = new LinkedHashMap<String, List<Map<String, Object>>>();
	/** The videos, the plays of each, and the paid videos each user ordered. */
	final List<Map<String, Object>> videos = new ArrayList<Map<String, Object>>();
	public final Map<String, Integer> plays = new LinkedHashMap<String, Integer>();
	public final Map<String, Set<String>> ordered = new LinkedHashMap<String, Set<String>>();
	/** Each user's punch days ("yyyy-MM-dd") with the card and stars of the day. */
	public final Map<String, Map<String, Map<String, Object>>> punches = new LinkedHashMap<String, Map<String, Map<String, Object>>>();

	Tools(Store store) {
		this.store = store;
		codes.put("SHOW-0001", 5);
		codes.put("SHOW-0002", 10);
		helpTasks.add(map("helpTaskId", "1", "taskDesc", "Put your toys back in their box", "stars", 2));
		helpTasks.add(map("helpTaskId", "2", "taskDesc", "Help lay the table for dinner", "stars", 3));
		tasks.add(map("taskId", "1", "taskNameIcon", "", "taskNameTitle", "Little helper", "taskNameDesc",
				"Do a small job at home for stars", "taskType", "1"));
		tasks.add(map("taskId", "2", "taskNameIcon", "", "taskNameTitle", "Daily punch", "taskNameDesc",
				"Turn a card each day", "taskType", "2"));
		long day = 24L * 3600 * 1000, now = System.currentTimeMillis();
		List<Map<String, Object>> goods = new ArrayList<Map<String, Object>>();
		goods.add(map("goodsItemId", "71", "goodsItemName", "Saturday 10:00", "goodsItemNum", "100", "goodsItemTicketDate",
				String.valueOf(now + 10 * day)));
		goods.add(map("goodsItemId", "72", "goodsItemName", "Sunday 15:00", "goodsItemNum", "100", "goodsItemTicketDate",
				String.valueOf(now + 11 * day)));
		show = map("purchaseActivityId", "70", "title", "Magical music show", "activityPic", "", "activitydetail", "A concert of songs for children", "mustknown",
				"Children under 1.2 m need a ticket too", "price", 80.0, "place", "City theatre", "servicePhone",
				"4000000000", "activityStarttime", String.valueOf(now + 10 * day), "activityEndtime",
				String.valueOf(now + 11 * day), "purchaseStartTime", now - day, "purchaseEndTime", now + 9 * day, "goods",
				goods);
		videos.add(map("id", "81", "desc", "Counting song", "pic", "", "videoPath", "", "smallVideoPath", "", "videoTime",
				"03:10", "isPay", false));
		videos.add(map("id", "82", "desc", "Alphabet dance", "pic", "", "videoPath", "", "smallVideoPath", "", "videoTime",
				"04:05", "isPay", true));
	}

	public Object answer(BackendServer.Request r, Store.User u) {
		switch (r.path) {
		case "scanTwoDim": {
			Integer credit = codes.get(r.get("twoDimNo"));
			if (u == null) {
				return fail("no such user");
			}
			if (credit == null) {
				return fail("this code is not ours");
			}
			if (!scanned.add(r.get("twoDimNo") + "/" + u.uid)) {
				return fail("you scanned this code already");
			}
			u.credit += credit;
			return ok("credit", credit, "totalCredit", u.credit);
		}
		case "getAllTask":
			return ok("tasks", tasks);
		case "getTaskForLittleHelp":
			// The first task the user has not done; none left, no task.
			for (Map<String, Object> task : helpTasks) {
				if (u != null && !finished(u.uid).contains(task.get("helpTaskId"))) {
					return ok("helpTaskId", task.get("helpTaskId"), "taskDesc", task.get("taskDesc"));
				}
			}
			return ok("helpTaskId", "", "taskDesc", "");
		case "finishTaskForLittleHelp":
			for (Map<String, Object> task : helpTasks) {
				if (u != null && task.get("helpTaskId").equals(r.get("helpTaskId"))) {
					if (finished(u.uid).add(r.get("helpTaskId"))) {
						u.credit += (Integer) task.get("stars");
					}
					return ok();
				}
			}
			return fail("no such task");
		case "getTaskRankForV12": {
			// One draw a day, of 0 to 10 stars.
			if (u == null) {
				return fail("no such user");
			}
			String key = today() + "/" + u.uid;
			boolean again = draws.containsKey(key);
			if (!again) {
				draws.put(key, random.nextInt(11));
				u.credit += draws.get(key);
			}
			return ok("todayCredit", draws.get(key), "totalCredit", u.credit, "msg",
					(again ? "You drew today already: " : "You drew ") + draws.get(key) + " stars");
		}
		case "singKidsPurchaseticketsDetail": {
			int people = 0;
			for (List<Map<String, Object>> list : orders.values()) {
				people += list.size();
			}
			Map<String, Object> reply = ok(show);
			reply.put("joinPerson", people);
			reply.put("activitydetailhtml5", store.baseUrl + "h5/show");
			reply.put("serverTime", System.currentTimeMillis());
			return reply;
		}
		case "payin": {
			// The payment service's notice of a paid order: uid,vsn,ctype,goodsItemId,activityId,price,quantity.
			String[] v = r.params.isEmpty() ? new String[0] : r.params.keySet().iterator().next().split(",");
			if (v.length < 7 || store.user(v[0]) == null) {
				return fail("not an order");
			}
			addOrder(v[0], v[3], Double.parseDouble(v[5]), Integer.parseInt(v[6]));
			return ok();
		}
		case "myOrder":
			// A bare array, as the orders screen parses it.
			return u == null || !orders.containsKey(u.uid) ? new ArrayList<Object>() : orders.get(u.uid);
		case "getTransTwoDim":
			if (u != null && orders.containsKey(u.uid)) {
				for (Map<String, Object> order : orders.get(u.uid)) {
					if (order.get("id").equals(r.get("id"))) {
						return ok("tickets", order.get("tickets"));
					}
				}
			}
			return fail("no such order");
		case "videos/getBestVideos":
			return ok("videos", videoRows(videos, u));
		case "videos/myVideos": {
			List<Map<String, Object>> mine = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> v : videos) {
				if (u != null && ordered(u.uid).contains(v.get("id"))) {
					mine.add(v);
				}
			}
			return ok("videos", videoRows(mine, u));
		}
		case "videos/updateVideoWatchTimes": {
			// A paid video plays for those who ordered it; every play is counted.
			Map<String, Object> v = video(r.get("vodId"));
			if (v == null) {
				return fail("no such video");
			}
			boolean allow = !"1".equals(r.get("vType")) && !Boolean.TRUE.equals(v.get("isPay"))
					|| u != null && ordered(u.uid).contains(v.get("id"));
			if (allow) {
				plays.put((String) v.get("id"), plays(v) + 1);
			}
			return ok("allowPlay", allow);
		}
		case "dailyPunch": {
			if (u == null) {
				return fail("no such user");
			}
			Map<String, Object> punch = punches(u.uid).get(today());
			return ok("isPunched", punch != null, "cardIndex", punch == null ? 0 : punch.get("cardIndex"), "baseStars",
					punch == null ? 0 : punch.get("baseStars"), "starCardsArray", new int[6], "starCardsArrayIndex", 0,
					"directions", "Turn one card a day to collect its stars.");
		}
		case "dailyPunchSubmit": {
			// One card a day.
			int card = r.get("cardIndex").matches("[1-6]") ? Integer.parseInt(r.get("cardIndex")) : 0;
			if (u == null || card == 0) {
				return fail("no such user or card");
			}
			if (punches(u.uid).containsKey(today())) {
				return fail("you punched today already");
			}
			int stars = 1 + random.nextInt(10);
			punches(u.uid).put(today(), map("cardIndex", card, "baseStars", stars));
			u.credit += stars;
			return ok("baseStars", stars, "continueStars", 0, "timeDouble", 0, "totalStars", stars, "totalCredit", u.credit,
					"punchTips", "You got " + stars + " stars");
		}
		case "dailyPunchRank": {
			List<Map<String, Object>> rank = new ArrayList<Map<String, Object>>();
			for (String uid : punches.keySet()) {
				Store.User user = store.user(uid);
				rank.add(map("uid", uid, "nickName", user.nickName, "headIcon", user.headIcon, "totalPunchCount",
						String.valueOf(punches(uid).size()), "cmPunchCount", String.valueOf(thisMonth(uid))));
			}
			rank.sort((a, b) -> Integer.parseInt((String) b.get("totalPunchCount"))
					- Integer.parseInt((String) a.get("totalPunchCount")));
			int mine = rank.size() + 1;
			for (int i = 0; i < rank.size(); i++) {
				if (u != null && rank.get(i).get("uid").equals(u.uid)) {
					mine = i + 1;
				}
			}
			return ok("myRank", String.valueOf(mine), "totalPunchCount", String.valueOf(u == null ? 0 : punches(u.uid).size()),
					"cmPunchCount", String.valueOf(u == null ? 0 : thisMonth(u.uid)), "rankList", rank);
		}
		case "hp/uploadPicForApp":
			if (u == null || r.files.isEmpty()) {
				return fail("no such user, or no picture");
			}
			uploads.add(map("uid", u.uid, "mstId", r.get("mstId"), "desc", r.get("desc"), "url", store.saveFile(r.files.get(0))));
			return ok();
		default:
			return null;
		}
	}

	/** Pictures uploaded for H5 pages: uid, mstId, desc, url. */
	public final List<Map<String, Object>> uploads = new ArrayList<Map<String, Object>>();

	/** A paid order of one of the show's goods, with one ticket code for each ticket. */
	public Map<String, Object> addOrder(String uid, String goodsItemId, double price, int quantity) {
		String name = "";
		for (Object g : (List<?>) show.get("goods")) {
			if (((Map<?, ?>) g).get("goodsItemId").equals(goodsItemId)) {
				name = (String) ((Map<?, ?>) g).get("goodsItemName");
			}
		}
		String id = store.newId();
		List<Map<String, Object>> tickets = new ArrayList<Map<String, Object>>();
		for (int i = 0; i < quantity; i++) {
			tickets.add(map("code", "T" + id + "-" + (i + 1), "pic", "", "title", show.get("title"), "goodsItemName", name,
					"place", show.get("place")));
		}
		Map<String, Object> order = map("id", id, "orderNo", "NO" + id, "goodName", show.get("title") + " " + name, "price",
				price, "quantity", quantity, "payTime", System.currentTimeMillis(), "tickets", tickets);
		orders.computeIfAbsent(uid, k -> new ArrayList<Map<String, Object>>()).add(order);
		return order;
	}

	private List<Map<String, Object>> videoRows(List<Map<String, Object>> list, Store.User u) {
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> v : list) {
			Map<String, Object> row = new LinkedHashMap<String, Object>(v);
			row.put("watchedTimes", String.valueOf(plays(v)));
			// A paid video the user ordered is no longer marked paid for them.
			row.put("isPay", Boolean.TRUE.equals(v.get("isPay")) && (u == null || !ordered(u.uid).contains(v.get("id"))));
			rows.add(row);
		}
		return rows;
	}

	private int plays(Map<String, Object> v) {
		Integer n = plays.get(v.get("id"));
		return n == null ? 0 : n;
	}

	private Map<String, Object> video(String id) {
		for (Map<String, Object> v : videos) {
			if (v.get("id").equals(id)) {
				return v;
			}
		}
		return null;
	}

	private int thisMonth(String uid) {
		int n = 0;
		for (String day : punches(uid).keySet()) {
			if (day.startsWith(today().substring(0, 7))) {
				n++;
			}
		}
		return n;
	}

	public Set<String> finished(String uid) {
		return finished.computeIfAbsent(uid, k -> new LinkedHashSet<String>());
	}

	public Set<String> ordered(String uid) {
		return ordered.computeIfAbsent(uid, k -> new LinkedHashSet<String>());
	}

	public Map<String, Map<String, Object>> punches(String uid) {
		return punches.computeIfAbsent(uid, k -> new LinkedHashMap<String, Map<String, Object>>());
	}
}
