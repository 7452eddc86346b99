// Part of the backend stand-in (see BackendServer): my home: profiles, children, addresses, messages, wishes and red
// flowers, settings (password, feedback, recommended apps), friends and requests, the star shop with its exchanges.
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.Store.fail;
import static server.Store.map;
import static server.Store.ok;
import static server.Store.page;
import static server.Store.parse;
import static server.Store.today;

/**
 * Answers my-home requests only for a signed-in user, giving null when there is none and for paths
 * no case names, and keeps every per-user record in maps keyed by uid whose lists are made on
 * first read. Confirming a friend request links both users and gives each FRIEND_AWARD stars
 * through earn, which also logs the change. A shop confirm checks stock, credit and a saved
 * address, takes the price only from goods with no cash part, and lets a lucky draw win only while
 * the user's count of orders is even. Wishes are paid for with a child's red flowers.
 */
public class Home implements Store.Part {

	/** Stars each side earns when a friend request is confirmed. */
	static final int FRIEND_AWARD = 2;

	private final Store store;
	/** The star shop's catalogue (seed data). */
	final List<Map<String, Object>> goods = new ArrayList<Map<String, Object>>();
	/** Recommended apps (seed data). */
	final List<Map<String, Object>> apps = new ArrayList<Map<String, Object>>();
	/** Per-user state, by uid. */
	public final Map<String, Map<String, Object>> addresses = new LinkedHashMap<String, Map<String, Object>>();
	public final Map<String, List<Map<String, Object>>> systemMessages = new LinkedHashMap<String, List<Map<String, Object>>>();
	public final Map<String, List<Map<String, Object>>> atMessages = new LinkedHashMap<String, List<Map<String, Object>>>();
	public final Map<String, List<Map<String, Object>>> wishes = new LinkedHashMap<String, List<Map<String, Object>>>();
	public final Map<String, List<Map<String, Object>>> feedbacks = new LinkedHashMap<String, List<Map<String, Object>>>();
	/** Friend requests: rowId, key, inviter, invitee, msg, and whether it was confirmed. */
	public final List<Map<String, Object>> requests = new ArrayList<Map<String, Object>>();
	/** Friends of each uid. */
	public final Map<String, List<String>> friends = new LinkedHashMap<String, List<String>>();
	public final Map<String, List<Map<String, Object>>> exchanges = new LinkedHashMap<String, List<Map<String, Object>>>();
	public final Map<String, List<String>> attentions = new LinkedHashMap<String, List<String>>();
	public final Map<String, List<Map<String, Object>>> creditLog = new LinkedHashMap<String, List<Map<String, Object>>>();

	Home(Store store) {
		this.store = store;
		// type 1: exchange for stars; 5: lottery; 7: stars with an activity discount; "pay": a cash part in yuan
		goods.add(goodsItem("1", 1, "Story book", "30", "", "12", "Post"));
		goods.add(goodsItem("4", 1, "Puzzle with a cash part", "10", "15", "8", "Post"));
		goods.add(goodsItem("2", 1, "Crayon box", "20", "", "5", "Post"));
		goods.add(goodsItem("3", 5, "Lucky draw: a kite", "10", "", "3", "Post"));
		apps.add(map("id", "1", "name", "Drawing Pad", "desc", "Draw and colour", "icon", "", "url", "http://apps.example/draw"));
		apps.add(map("id", "2", "name", "Number Train", "desc", "Count with trains", "icon", "", "url", "http://apps.example/train"));
	}

	private static Map<String, Object> goodsItem(String id, int type, String title, String stars, String pay, String remain,
			String delivery) {
		return map("id", id, "type", type, "title", title, "priceCredit", stars, "finalPriceCredit", stars, "pay", pay,
				"remain", remain, "deliveryWay", delivery, "introduction", title + " from the star shop", "picSmall", "",
				"picLarge", "", "startTime", 0L, "focus", "0");
	}

	static <T> List<T> list(Map<String, List<T>> byUid, String uid) {
		return byUid.computeIfAbsent(uid, k -> new ArrayList<T>());
	}

	/** Whether the two users are friends. */
	public boolean areFriends(String a, String b) {
		return list(friends, a).contains(b);
	}

	private Map<String, Object> goods(String id) {
		for (Map<String, Object> g : goods) {
			if (g.get("id").equals(id)) {
				return g;
			}
		}
		return null;
	}

	private Map<String, Object> child(Store.User u, String childId) {
		for (Map<String, Object> c : u.children) {
			if (String.valueOf(c.get("childId")).equals(childId)) {
				return c;
			}
		}
		return null;
	}

	private void earn(Store.User u, int stars, String why) {
		u.credit += stars;
		list(creditLog, u.uid).add(0, map("creditName", why, "credit", stars, "creditTime",
				new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date())));
	}

	private Map<String, Object> friendItem(Store.User o) {
		return map("uid", o.uid, "nickName", o.nickName, "headIcon", o.headIcon, "sex", o.sex, "grade", o.grade, "school",
				o.school, "schoolLevel", o.schoolLevel, "schoolDesc", o.schoolDesc, "creditLevel", String.valueOf(1 + o.credit / 10),
				"creditLevelDesc", "Lv" + (1 + o.credit / 10));
	}

	public Object answer(BackendServer.Request r, Store.User u) {
		if (u == null) {
			return null;
		}
		switch (r.path) {
		// profile and children
		case "modifyUserInfoForInfoV2":
			if (r.get("nickname").isEmpty()) {
				return fail("nickname is empty");
			}
			u.nickName = r.get("nickname");
			u.dadFlag = r.get("dadFlag");
			u.provinceName = r.get("provice");
			u.cityName = r.get("city");
			u.areaName = r.get("area");
			return ok();
		case "modifyUserInfoForPic":
			if (r.files.isEmpty()) {
				return fail("no picture");
			}
			u.headIcon = store.saveFile(r.files.get(0));
			return ok("headIcon", u.headIcon);
		case "modifyChildenInfo": {
			if (r.get("childName").isEmpty() || !r.get("childBirth").contains("-")) {
				return fail("the child's name and birthday are needed");
			}
			Map<String, Object> c = child(u, r.get("childId"));
			if (c == null) {
				c = map("childId", r.get("childId").isEmpty() ? store.newId() : r.get("childId"), "flowers", 0);
				u.children.add(c);
			}
			c.put("childName", r.get("childName"));
			c.put("childBirth", r.get("childBirth"));
			c.put("childSex", r.get("childSex"));
			int years = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - parse(r.get("childBirth").split("-")[0], 0);
			c.put("agedesc", years + "年");
			return ok("childId", c.get("childId"));
		}
		case "setReceiverInfo":
			if (r.get("rUName").isEmpty() || r.get("rPhone").isEmpty() || r.get("rUAddress").isEmpty()) {
				return fail("name, phone and address are needed");
			}
			addresses.put(u.uid, map("rcvName", r.get("rUName"), "rcvAddress", r.get("rUAddress"), "rcvPhone", r.get("rPhone"),
					"rProvice", r.get("rProvice"), "rCity", r.get("rCity"), "rArea", r.get("rArea"), "rQq", r.get("rQq")));
			return ok();
		// messages
		case "viewMyPicFlowersV2": {
			List<Map<String, Object>> all = list(systemMessages, u.uid);
			int unwatched = 0;
			for (Map<String, Object> m : all) {
				unwatched += Boolean.TRUE.equals(m.get("watched")) ? 0 : 1;
			}
			return ok("flowerinfos", page(all, r, 0), "messageSysCount", unwatched, "firstPageCreateTime", System.currentTimeMillis(),
					"page", parse(r.get("page"), 1));
		}
		case "messageAtMe": {
			List<Map<String, Object>> all = list(atMessages, u.uid);
			int unwatched = 0;
			for (Map<String, Object> m : all) {
				unwatched += Boolean.TRUE.equals(m.get("isWatched")) ? 0 : 1;
			}
			return ok("messages", page(all, r, 0), "unwatchednum", unwatched, "firstRecTime", System.currentTimeMillis(), "page",
					parse(r.get("page"), 1));
		}
		case "updateWatchedFlag":
		case "updateWatchedFlagMessage": {
			long tick = Long.parseLong(r.get("timetick").isEmpty() ? "0" : r.get("timetick"));
			boolean sys = r.path.equals("updateWatchedFlag");
			for (Map<String, Object> m : list(sys ? systemMessages : atMessages, u.uid)) {
				Object t = m.get(sys ? "sendTime" : "createDate");
				if (t instanceof Long && (Long) t <= tick) {
					m.put(sys ? "watched" : "isWatched", true);
				}
			}
			return ok();
		}
		// wishes and red flowers
		case "myWishList":
		case "myExchangeList": {
			List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> w : list(wishes, u.uid)) {
				if ((w.get("exchangeDate") != null) == r.path.equals("myExchangeList")) {
					found.add(w);
				}
			}
			return ok("wishList", page(found, r, 0), "page", parse(r.get("page"), 1));
		}
		case "addMyWish": {
			if (r.get("title").isEmpty() || parse(r.get("needSpendFlower"), 0) <= 0) {
				return fail("a wish needs a name and its flowers");
			}
			Map<String, Object> w = map("wishId", store.newId(), "title", r.get("title"), "needSpendFlower", r.get("needSpendFlower"),
					"pic", r.files.isEmpty() ? "" : store.saveFile(r.files.get(0)));
			list(wishes, u.uid).add(0, w);
			return ok(w);
		}
		case "exchangeMyFlower": {
			Map<String, Object> wish = null;
			for (Map<String, Object> w : list(wishes, u.uid)) {
				if (w.get("wishId").equals(r.get("wishId")) && w.get("exchangeDate") == null) {
					wish = w;
				}
			}
			Map<String, Object> c = child(u, r.get("childId"));
			if (wish == null || c == null) {
				return fail("no such wish or child");
			}
			int need = parse((String) wish.get("needSpendFlower"), 0);
			int has = c.get("flowers") instanceof Number ? ((Number) c.get("flowers")).intValue() : 0;
			if (has < need) {
				return fail("not enough red flowers: " + has + " of " + need);
			}
			c.put("flowers", has - need);
			u.flowers = Math.max(0, u.flowers - need);
			wish.put("exchangeDate", System.currentTimeMillis());
			return ok("flowers", has - need);
		}
		// settings
		case "restPwd":
			if (!u.password.equals(r.get("oldpwd"))) {
				return fail("the old password is wrong");
			}
			if (r.get("newFirstPwd").isEmpty() || !r.get("newFirstPwd").equals(r.get("newSecondPwd"))) {
				return fail("the new passwords differ");
			}
			u.password = r.get("newFirstPwd");
			return ok();
		case "recommandApp":
			return page(apps, r, 0);
		case "raiseProblem":
			if (r.get("problem").trim().isEmpty()) {
				return fail("the feedback is empty");
			}
			list(feedbacks, u.uid).add(0, map("problem", r.get("problem"), "problemType", r.get("problemType"), "phone",
					r.get("phone"), "feedbackTime", System.currentTimeMillis(), "answer", "", "answerTime", 0L));
			return ok();
		case "viewMyFeedback":
			return ok("opinions", list(feedbacks, u.uid));
		// friends
		case "getFriends": {
			List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
			for (String id : list(friends, u.uid)) {
				items.add(friendItem(store.user(id)));
			}
			return ok("friends", items, "likeWallDate", 0L, "inviterCode", u.inviterCode, "friendInviterCode", u.inviterCode);
		}
		case "addF/addFriendInit": {
			// people to add: everyone with a name who is neither this user nor a friend yet
			List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
			long applyTime = 0;
			for (Store.User o : store.users.values()) {
				if (o != u && !o.nickName.isEmpty() && !areFriends(u.uid, o.uid)) {
					Map<String, Object> item = friendItem(o);
					item.put("desc", o.schoolDesc);
					items.add(item);
				}
			}
			for (Map<String, Object> q : requests) {
				if (q.get("invitee").equals(u.uid)) {
					applyTime = Math.max(applyTime, (Long) q.get("time"));
				}
			}
			return ok("friends", items, "inviterCode", u.inviterCode, "friendInviterCode", u.inviterCode, "applyTime", applyTime);
		}
		case "addF/applyToAddFriend": {
			Store.User o = store.user(r.get("inviteeId"));
			if (o == null || o == u) {
				return fail("no such user");
			}
			if (areFriends(u.uid, o.uid)) {
				return fail("you are friends already");
			}
			for (Map<String, Object> q : requests) {
				if (q.get("inviter").equals(u.uid) && q.get("invitee").equals(o.uid) && !Boolean.TRUE.equals(q.get("confirmed"))) {
					return fail("the request was sent already");
				}
			}
			requests.add(map("rowId", store.newId(), "key", Integer.toHexString(r.get("inviteeId").hashCode() * 31 + requests.size()),
					"inviter", u.uid, "invitee", o.uid, "msg", r.get("applyMsg"), "way", r.get("way"), "confirmed", false, "time",
					System.currentTimeMillis()));
			return ok();
		}
		case "addF/friendApplyList": {
			List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> q : requests) {
				if (q.get("invitee").equals(u.uid)) {
					Map<String, Object> item = friendItem(store.user((String) q.get("inviter")));
					item.put("rowId", q.get("rowId"));
					item.put("key", q.get("key"));
					item.put("inviterId", q.get("inviter"));
					item.put("msg", q.get("msg"));
					item.put("enableAdd", !Boolean.TRUE.equals(q.get("confirmed")));
					items.add(item);
				}
			}
			return ok("friends", items);
		}
		case "addF/confirmTobeFriends": {
			for (Map<String, Object> q : requests) {
				if (q.get("rowId").equals(r.get("rowId")) && q.get("invitee").equals(u.uid) && q.get("key").equals(r.get("key"))
						&& q.get("inviter").equals(r.get("inviterId"))) {
					if (Boolean.TRUE.equals(q.get("confirmed")) || areFriends(u.uid, r.get("inviterId"))) {
						return fail("you are friends already");
					}
					q.put("confirmed", true);
					Store.User inviter = store.user(r.get("inviterId"));
					list(friends, u.uid).add(inviter.uid);
					list(friends, inviter.uid).add(u.uid);
					earn(u, FRIEND_AWARD, "new friend");
					earn(inviter, FRIEND_AWARD, "new friend");
					return ok("currentCredit", String.valueOf(FRIEND_AWARD));
				}
			}
			return fail("no such friend request");
		}
		case "addF/clearFriendApplyList":
			requests.removeIf(q -> q.get("invitee").equals(u.uid));
			return ok("currentCredit", String.valueOf(u.credit));
		case "addF/otherUserInfo": {
			Store.User o = store.user(r.get("otherUid"));
			if (o == null) {
				return fail("no such user");
			}
			Map<String, Object> info = friendItem(o);
			info.put("otherUid", o.uid);
			info.put("schoolClasses", o.schoolClasses);
			info.put("isAlreadyFriend", areFriends(u.uid, o.uid));
			info.put("success", true);
			return info;
		}
		// star shop
		case "creditShop": {
			List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> g : goods) {
				found.add(withAttention(g, u));
			}
			return ok("goods", page(found, r, 0), "page", parse(r.get("page"), 1));
		}
		case "creditShopDetail": {
			Map<String, Object> g = goods(r.get("goodsId"));
			if (g == null) {
				return fail("no such goods");
			}
			return ok(withAttention(g, u));
		}
		case "creditShopExchange":
		case "creditShopLucky": {
			Map<String, Object> g = goods(r.get("goodsId"));
			if (g == null || parse((String) g.get("remain"), 0) <= 0) {
				return fail("this goods is sold out");
			}
			if (u.credit < parse((String) g.get("priceCredit"), 0)) {
				return fail("not enough stars");
			}
			return ok();
		}
		case "creditShopExchangeConfirm":
		case "creditShopLuckyConfirm": {
			Map<String, Object> g = goods(r.get("goodsId"));
			int price = g == null ? 0 : parse((String) g.get("priceCredit"), 0);
			if (g == null || parse((String) g.get("remain"), 0) <= 0) {
				return fail("this goods is sold out");
			}
			if (u.credit < price) {
				return fail("not enough stars");
			}
			if (!addresses.containsKey(u.uid)) {
				return fail("please give a delivery address first");
			}
			boolean cash = !String.valueOf(g.get("pay")).isEmpty() && !"0".equals(g.get("pay"));
			// an order with a cash part takes its stars once it is paid; the payment stand-in pays nothing
			if (!cash) {
				earn(u, -price, (String) g.get("title"));
			}
			boolean lottery = r.path.equals("creditShopLuckyConfirm");
			// a draw wins while the stock lasts every other try
			boolean win = !lottery || list(exchanges, u.uid).size() % 2 == 0;
			String orderId = store.newId();
			if (win) {
				g.put("remain", String.valueOf(parse((String) g.get("remain"), 0) - 1));
				Map<String, Object> address = addresses.get(u.uid);
				list(exchanges, u.uid).add(0, map("orderId", orderId, "title", g.get("title"), "priceCredit", g.get("priceCredit"),
						"pay", g.get("pay"), "deliveryWay", g.get("deliveryWay"), "introduction", g.get("introduction"), "picSmall",
						g.get("picSmall"), "exchangeTime", today(),
						"goodsStatus", cash ? "0" : "1", "goodsStatusDesc", cash ? "unpaid" : "not sent yet", "receiveUsername",
						address.get("rcvName"), "receiveUserPhone", address.get("rcvPhone"), "receiveUserAddress",
						address.get("rCity") + " " + address.get("rcvAddress")));
			}
			return ok("result", win ? "1" : "0", "orderId", orderId, "currentCredit", u.credit);
		}
		case "creditShopAttention": {
			Map<String, Object> g = goods(r.get("goodsId"));
			if (g == null) {
				return fail("no such goods");
			}
			List<String> mine = list(attentions, u.uid);
			boolean on = "1".equals(r.get("attentionFlag"));
			if (on != mine.contains(g.get("id"))) {
				if (on) {
					mine.add((String) g.get("id"));
				} else {
					mine.remove(g.get("id"));
				}
				g.put("focus", String.valueOf(parse((String) g.get("focus"), 0) + (on ? 1 : -1)));
			}
			return ok("focus", g.get("focus"));
		}
		case "creditShopMyAttention": {
			List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
			for (String id : list(attentions, u.uid)) {
				Map<String, Object> g = goods(id);
				found.add(map("id", id, "title", g.get("title"), "picSmall", g.get("picSmall"), "focus", g.get("focus"), "type", "1"));
			}
			return ok("goods", page(found, r, 0));
		}
		case "creditShopMyExchange":
			return ok("myExchangeList", list(exchanges, u.uid));
		// the pages an award opens, with what sharing them says
		case "getShareDetailInfo": {
			String page = r.get("jumpType").equals("weixin_goods_activity") ? "goodsActivity?id=" + r.get("goodActivityId")
					: r.get("jumpType").equals("lanshen_game") ? "game" : null;
			if (page == null) {
				return fail("no such page");
			}
			return ok("title", r.get("jumpType").equals("lanshen_game") ? "Game" : "Goods activity", "openh5url",
					store.baseUrl + "h5/" + page, "shareTitle", "Come and play", "shareDesc", "A page to share", "shareImgUrl", "",
					"shareUrl", store.baseUrl + "h5/" + page);
		}
		case "myCredits":
			return ok("myCredits", u.credit, "creditList", page(list(creditLog, u.uid), r, 0));
		default:
			return null;
		}
	}

	private Map<String, Object> withAttention(Map<String, Object> g, Store.User u) {
		Map<String, Object> copy = new LinkedHashMap<String, Object>(g);
		copy.put("attentionFlag", list(attentions, u.uid).contains(g.get("id")) ? "1" : "0");
		return copy;
	}
}
