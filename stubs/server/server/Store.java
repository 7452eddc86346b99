// Part of the backend stand-in (see BackendServer): the in-memory data and the work of each endpoint. Replies are mostly
// JSON objects with a "success" flag, as the app's callbacks read them; a few are bare arrays (orders, recommended apps),
// the H5 pages are HTML (Store.Page), the TV module's services answer plain JSON without the flag, and so does the
// sing-along's level questions reply.
package server;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Store {

	/** A user (a device account until it registers a phone and password). */
	public static class User {
		public String uid, phone = "", password = "", nickName = "", headIcon = "", sex = "", grade = "", school = "",
				schoolLevel = "", schoolDesc = "", schoolClasses = "", provinceName = "", cityName = "", areaName = "",
				inviterCode = "";
		public String dadFlag = "";
		/** yyyy-MM-dd; until the user gives one, the day the account was made. */
		public String birth = today();
		/** The name an account registered with a name instead of a phone logs in with. */
		public String userName = "";
		public boolean unFinishRegist;
		public int credit, flowers;
		public final List<Map<String, Object>> children = new ArrayList<Map<String, Object>>();
	}

	/** The server's address, http://127.0.0.1:PORT/jykt/, which the seed rows' addresses start with. */
	public final String baseUrl;
	public final Map<String, User> users = new LinkedHashMap<String, User>();
	/** Validation codes issued by getValidateCode, by phone and pictype. */
	public final Map<String, String> codes = new LinkedHashMap<String, String>();
	/** Phones whose validation code was checked, which may then set a password. */
	private final java.util.Set<String> checked = new java.util.HashSet<String>();
	/** How many codes each phone and pictype asked for. */
	private final Map<String, Integer> sent = new LinkedHashMap<String, Integer>();
	/** Friend invitations: rowId, inviter and invitee uids, and whether the award was claimed. */
	public final List<Map<String, Object>> invitations = new ArrayList<Map<String, Object>>();
	static final int INVITE_AWARD = 5;
	public final List<Map<String, Object>> schools = new ArrayList<Map<String, Object>>();
	/** The endpoints of one area of the app; answers null for a path it does not serve. */
	public interface Part {
		Object answer(BackendServer.Request r, User u);
	}

	/** An H5 page a part serves under baseUrl + "h5/": a title and its paragraphs, sent as HTML. */
	public static class Page {
		public final String html;

		Page(String title, List<String> paragraphs) {
			StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>").append(escape(title))
					.append("</title></head><body><h1>").append(escape(title)).append("</h1>");
			for (String p : paragraphs) {
				b.append("<p>").append(escape(p)).append("</p>");
			}
			html = b.append("</body></html>").toString();
		}

		private static String escape(String s) {
			return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
		}
	}

	/** Uploaded and seed files by name, sent at baseUrl + "files/" + name (built before the parts, which add theirs). */
	private final Map<String, byte[]> files = new java.util.concurrent.ConcurrentHashMap<String, byte[]>();
	private int nextId = 1000;
	final List<Part> parts;

	/** The part of this type, for tests that seed or read its data. */
	public <T extends Part> T part(Class<T> type) {
		for (Part part : parts) {
			if (type.isInstance(part)) {
				return type.cast(part);
			}
		}
		return null;
	}

	public Store(String baseUrl) {
		this.baseUrl = baseUrl;
		parts = java.util.Arrays.<Part>asList(new Schedules(this), new Content(this), new Programs(this), new Singing(this),
				new Home(this), new Discover(this), new Learning(this), new Tv(this), new Tools(this));
		schools.add(map("id", "1", "school_level", "1", "school_name", "Sunshine Primary School", "provice_name", "北京",
				"city_name", "市辖区", "area_name", "海淀区"));
		schools.add(map("id", "2", "school_level", "1", "school_name", "Riverside Primary School", "provice_name", "广东",
				"city_name", "广州", "area_name", "天河区"));
		schools.add(map("id", "3", "school_level", "2", "school_name", "Riverside Junior School", "provice_name", "广东",
				"city_name", "广州", "area_name", "天河区"));
	}

	byte[] file(String id) {
		return files.get(id);
	}

	public User user(String uid) {
		return users.get(uid);
	}

	public User userByPhone(String phone) {
		for (User u : users.values()) {
			if (u.phone.equals(phone)) {
				return u;
			}
		}
		return null;
	}

	/** The account that logs in with this phone or name. */
	User account(String login) {
		if (login.isEmpty()) {
			return null;
		}
		for (User u : users.values()) {
			if (u.phone.equals(login) || u.userName.equals(login)) {
				return u;
			}
		}
		return null;
	}

	static Map<String, Object> map(Object... kv) {
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		for (int i = 0; i < kv.length; i += 2) {
			m.put((String) kv[i], kv[i + 1]);
		}
		return m;
	}

	static Map<String, Object> ok(Object... kv) {
		Map<String, Object> m = map(kv);
		m.put("success", true);
		return m;
	}

	/** A copy of the row with "success" set. */
	static Map<String, Object> ok(Map<String, Object> row) {
		Map<String, Object> m = new LinkedHashMap<String, Object>(row);
		m.put("success", true);
		return m;
	}

	static Map<String, Object> fail(String msg) {
		return map("success", false, "msg", msg);
	}

	public static String md5(String s) {
		try {
			byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
			return String.format("%032x", new BigInteger(1, d));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private User newUser() {
		User user = new User();
		user.uid = newId();
		user.inviterCode = String.valueOf(10000000 + Integer.parseInt(user.uid));
		users.put(user.uid, user);
		return user;
	}

	private void profile(User account, BackendServer.Request r) {
		if (!r.get("nickname").isEmpty()) {
			account.nickName = r.get("nickname");
		}
		if (!r.files.isEmpty()) {
			account.headIcon = saveFile(r.files.get(0));
		}
	}

	String newId() {
		return String.valueOf(nextId++);
	}

	String saveFile(byte[] data) {
		String id = newId() + ".jpg";
		files.put(id, data);
		return baseUrl + "files/" + id;
	}

	/** Keeps a seed file under its name; the server sends it at baseUrl + "files/" + name. */
	void putFile(String name, byte[] data) {
		files.put(name, data);
	}

	static String today() {
		return new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
	}

	static int parse(String s, int def) {
		try {
			return Integer.parseInt(s.trim());
		} catch (NumberFormatException e) {
			return def;
		}
	}

	/** The page asked for by page (from 1) and pageNum; size rows a page when pageNum is not given (0: all of it). */
	static <T> List<T> page(List<T> all, BackendServer.Request r, int size) {
		int page = parse(r.get("page"), 1), rows = parse(r.get("pageNum"), size > 0 ? size : all.size());
		int from = Math.max(0, (page - 1) * rows);
		return new ArrayList<T>(all.subList(Math.min(from, all.size()), Math.min(from + rows, all.size())));
	}

	/** The text URL-decoded, or as it is when it is no valid encoding. */
	static String decode(String s) {
		try {
			return java.net.URLDecoder.decode(s, "UTF-8");
		} catch (Exception e) {
			return s;
		}
	}

	/** A WAV file of a plain tone (0 Hz: silence): 8 kHz, 8 bits, mono. */
	static byte[] wav(int seconds, int hz) {
		int n = 8000 * seconds;
		java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
		out.write('R'); out.write('I'); out.write('F'); out.write('F');
		le(out, 36 + n, 4);
		for (char c : "WAVEfmt ".toCharArray()) {
			out.write(c);
		}
		le(out, 16, 4); le(out, 1, 2); le(out, 1, 2); le(out, 8000, 4); le(out, 8000, 4); le(out, 1, 2); le(out, 8, 2);
		for (char c : "data".toCharArray()) {
			out.write(c);
		}
		le(out, n, 4);
		for (int i = 0; i < n; i++) {
			out.write((int) (128 + 60 * Math.sin(2 * Math.PI * hz * i / 8000.0)));
		}
		return out.toByteArray();
	}

	private static void le(java.io.ByteArrayOutputStream out, int v, int bytes) {
		for (int i = 0; i < bytes; i++) {
			out.write((v >> (8 * i)) & 0xff);
		}
	}

	/** A small one-colour PNG. */
	static byte[] picture(int rgb) {
		java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB);
		for (int x = 0; x < 8; x++) {
			for (int y = 0; y < 8; y++) {
				img.setRGB(x, y, rgb);
			}
		}
		java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
		try {
			javax.imageio.ImageIO.write(img, "png", out);
		} catch (java.io.IOException e) {
			throw new IllegalStateException(e);
		}
		return out.toByteArray();
	}

	/** The reply to one request, or null for a path this server does not serve. */
	Object answer(BackendServer.Request r) {
		User u = users.get(r.get("uid"));
		switch (r.path) {
		// bootstrap
		case "userRegister":
			return ok("newuid", newUser().uid);
		case "getSystemInitInfo":
			return ok("html5UrlPrex", map("html5UrlPrex", baseUrl + "h5/"), "userSetPlanHelpUrl", map("url", baseUrl + "h5/help"),
					"addFriendUrl", map("url", baseUrl + "h5/friend"), "punchTip", map("directions", ""),
					// the sing-along's video membership, bought by SMS (no SMS gateway here: nothing is paid)
					"videoPay", part(Singing.class).videoPay,
					// the shop's Alipay account: none here (the Alipay stand-in pays nothing)
					"taobaoInfo", map("partInId", "", "companyAlliPayId", "", "companyPrivateKey", "", "companyPublicKey", "",
							"callback", baseUrl + "payin"));
		case "getSerTime":
			return ok("currentTime", System.currentTimeMillis());
		case "commonlogs":
		case "chestlog":
		case "Aboutlog":
		case "countAdvClick":
			return ok();
		// accounts
		case "getValidateCode": {
			if (r.get("phone").isEmpty()) {
				return fail("phone is empty");
			}
			boolean exists = userByPhone(r.get("phone")) != null;
			if ("1".equals(r.get("pictype")) && exists) {
				return fail("this phone is registered already");
			}
			if ("2".equals(r.get("pictype")) && !exists) {
				return fail("this phone is not registered");
			}
			String key = r.get("phone") + "/" + r.get("pictype");
			Integer count = sent.get(key);
			sent.put(key, count == null ? 1 : count + 1);
			if (count != null && count >= 3) {
				// Past three codes the app offers registering by sending an SMS instead (its code "1").
				return map("success", false, "code", "1", "msg", "too many codes for this phone, register by SMS");
			}
			String code = String.valueOf(100000 + (nextId++ * 7919) % 900000);
			// There is no SMS gateway: the issued code is kept for whoever reads the phone's messages (the tests).
			codes.put(key, code);
			return ok();
		}
		case "checkValidateCodeRight":
			if (!codeMatches(r.get("phone"), r.get("pictype"), r.get("validateCode"))) {
				return fail("wrong validation code");
			}
			checked.add(r.get("phone"));
			return ok();
		case "gointoRegistPic":
			return ok();
		case "setUserInfoWithOutDetailInfo": {
			// The md5 password comes in the parameter that has no name.
			if (!checked.contains(r.get("phone")) || userByPhone(r.get("phone")) != null) {
				return fail("the phone is not validated");
			}
			User account = u != null && u.phone.isEmpty() && u.userName.isEmpty() ? u : newUser();
			account.phone = r.get("phone");
			account.password = r.get("");
			account.unFinishRegist = true;
			return userBean(account);
		}
		case "userRegistByUserAndPwd": {
			if (r.get("username").isEmpty() || account(r.get("username")) != null) {
				return fail("this name is taken");
			}
			User account = u != null && u.phone.isEmpty() && u.userName.isEmpty() ? u : newUser();
			account.userName = r.get("username");
			account.password = r.get("pwd");
			return ok("uid", account.uid, "headIcon", account.headIcon, "loginType", "1");
		}
		case "setUserInfoDetailInfoV2":
		case "setUserInfoDetailInfo": {
			User account = userByPhone(r.get("phone"));
			if (account == null || !account.password.equals(md5(r.get("pwd")))) {
				return fail("wrong phone or password");
			}
			profile(account, r);
			account.dadFlag = r.get("dadFlag");
			account.provinceName = r.get("provice");
			account.cityName = r.get("city");
			account.areaName = r.get("area");
			if (!r.get("childname").isEmpty()) {
				if (account.children.isEmpty()) {
					account.children.add(map("childId", newId()));
				}
				account.children.get(0).put("childName", r.get("childname"));
				account.children.get(0).put("childBirth", r.get("childBirth"));
				account.children.get(0).put("childSex", r.get("childSex"));
			}
			account.unFinishRegist = false;
			return userBean(account);
		}
		case "modifyUserInfoForRegist":
			if (u == null) {
				return fail("no such user");
			}
			profile(u, r);
			u.grade = r.get("grade");
			u.schoolLevel = r.get("schoolLevel");
			u.sex = r.get("sex");
			u.unFinishRegist = false;
			return userBean(u);
		case "checkNickNameExist":
			for (User other : users.values()) {
				if (other != u && other.nickName.equals(r.get("nickname"))) {
					return fail("this nickname is taken");
				}
			}
			return ok();
		case "getSendCommandAndNo":
			return u == null ? fail("no such user") : ok("command", "ZC" + u.uid, "longNum", "10690000");
		case "updateUserInfoById": {
			if (u == null) {
				return fail("no such user");
			}
			boolean firstSchool = u.schoolDesc.isEmpty() && !r.get("school_desc").isEmpty();
			String[][] fields = { { "school", "school" }, { "school_desc", "schoolDesc" }, { "provice_name", "provinceName" },
					{ "city_name", "cityName" }, { "area_name", "areaName" }, { "grade", "grade" }, { "schoolLevel", "schoolLevel" },
					{ "school_classes", "schoolClasses" } };
			for (String[] f : fields) {
				if (r.params.containsKey(f[0])) {
					try {
						User.class.getField(f[1]).set(u, r.get(f[0]));
					} catch (ReflectiveOperationException e) {
						throw new IllegalStateException(e);
					}
				}
			}
			// Telling the school for the first time earns a star.
			if (firstSchool) {
				u.credit++;
			}
			return ok("star", firstSchool ? "1" : "0", "msg", "saved");
		}
		case "getSchoolList": {
			List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> school : schools) {
				if (school.get("provice_name").equals(r.get("proviceName")) && school.get("city_name").equals(r.get("cityName"))
						&& (r.get("areaName").isEmpty() || school.get("area_name").equals(r.get("areaName")))
						&& (r.get("schoolLevel").isEmpty() || school.get("school_level").equals(r.get("schoolLevel")))) {
					found.add(school);
				}
			}
			return ok("list", found);
		}
		case "userLogin":
		case "userLoginV23": {
			User found = account(r.get("username"));
			if (found == null || found.password.isEmpty()) {
				return fail("this phone is not registered");
			}
			if (!found.password.equals(r.get("password"))) {
				return fail("wrong password");
			}
			return userBean(found);
		}
		case "resetPwdForForget": {
			User found = userByPhone(r.get("phoneid"));
			if (found == null || !codeMatches(r.get("phoneid"), "2", r.get("validateCd"))) {
				return fail("wrong validation code");
			}
			if (!r.get("firstpwd").equals(r.get("secondpwd"))) {
				return fail("the passwords differ");
			}
			found.password = r.get("firstpwd");
			return userBean(found);
		}
		case "userinfoV2":
			return u == null ? fail("no such user") : userBean(u);
		case "bindPhone":
			if (u == null || !codeMatches(r.get("phone"), r.get("pictype"), r.get("validateCode"))) {
				return fail("wrong validation code");
			}
			if (userByPhone(r.get("phone")) != null) {
				return fail("this phone is bound already");
			}
			u.phone = r.get("phone");
			return ok();
		// friend invitations: an invitee tells whose inviter code brought them, and once their phone is bound claims the award
		case "addF/searchFriend":
			for (User other : users.values()) {
				if (other != u && !other.inviterCode.isEmpty() && other.inviterCode.equals(r.get("cd"))) {
					return ok("inviteeId", other.uid, "uid", other.uid, "nickName", other.nickName, "headIcon", other.headIcon,
							"isFriend", u != null && part(Home.class).areFriends(u.uid, other.uid));
				}
			}
			return fail("no user has this inviter code");
		case "addF/setInviterCd": {
			User inviter = users.get(r.get("otherUid"));
			if (u == null || inviter == null || inviter == u || !inviter.inviterCode.equals(r.get("inviterCd"))) {
				return fail("wrong inviter code");
			}
			for (Map<String, Object> row : invitations) {
				if (row.get("invitee").equals(u.uid)) {
					return fail("an inviter code was given already");
				}
			}
			Map<String, Object> row = map("rowId", newId(), "inviter", inviter.uid, "invitee", u.uid, "awarded", false);
			invitations.add(row);
			return ok("detailRowId", row.get("rowId"));
		}
		case "addF/goToShareInviterGotAward": {
			Map<String, Object> row = invitation(r.get("rowId"), u);
			User inviter = row == null ? null : users.get(row.get("inviter"));
			if (inviter == null) {
				return fail("no such invitation");
			}
			return ok("uid", inviter.uid, "headIcon", inviter.headIcon, "nickName", inviter.nickName, "creditLevelDesc",
					"Lv" + (1 + inviter.credit / 10), "schoolDesc", inviter.schoolDesc, "grade", inviter.grade, "isGotAward",
					row.get("awarded"));
		}
		case "addF/setInviterCdGotAward": {
			Map<String, Object> row = invitation(r.get("detailRowId"), u);
			if (row == null) {
				return fail("no such invitation");
			}
			if (u.phone.isEmpty() || Boolean.TRUE.equals(row.get("awarded"))) {
				return ok("isGetStar", "false", "currentStar", String.valueOf(u.credit));
			}
			row.put("awarded", true);
			u.credit += INVITE_AWARD;
			users.get(row.get("inviter")).credit += INVITE_AWARD;
			return ok("isGetStar", "true", "currentStar", String.valueOf(INVITE_AWARD));
		}
		// children
		case "myChildren":
			return u == null ? fail("no such user") : ok("children", u.children);
		default:
			for (Part part : parts) {
				Object reply = part.answer(r, u);
				if (reply != null) {
					return reply;
				}
			}
			return null;
		}
	}

	private Map<String, Object> invitation(String rowId, User invitee) {
		for (Map<String, Object> row : invitations) {
			if (row.get("rowId").equals(rowId) && invitee != null && row.get("invitee").equals(invitee.uid)) {
				return row;
			}
		}
		return null;
	}

	private boolean codeMatches(String phone, String pictype, String code) {
		String issued = codes.get(phone + "/" + pictype);
		return issued != null && issued.equals(code);
	}

	private Map<String, Object> userBean(User found) {
		Map<String, Object> bean = ok("uid", found.uid, "phone", found.phone, "nickName", found.nickName, "headIcon", found.headIcon,
				"credit", found.credit, "sex", found.sex, "grade", found.grade, "school", found.school, "schoolLevel",
				found.schoolLevel, "schoolDesc", found.schoolDesc, "schoolClasses", found.schoolClasses, "proviceName",
				found.provinceName, "cityName", found.cityName, "areaName", found.areaName, "unFinishRegist", found.unFinishRegist,
				"friendInviterCode", found.inviterCode, "inviterCode", found.inviterCode, "children", found.children);
		bean.put("childid", found.children.isEmpty() ? "" : found.children.get(0).get("childId"));
		bean.put("childId", bean.get("childid"));
		bean.put("birth", found.birth);
		bean.put("dadFlag", found.dadFlag);
		bean.put("userName", found.nickName);
		bean.put("flowers", found.flowers);
		return bean;
	}
}
