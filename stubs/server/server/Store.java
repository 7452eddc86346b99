// Part of the backend stand-in (see BackendServer): the in-memory data and the work of each endpoint. Replies are flat
// JSON objects with an explicit "success", as the app's callbacks read them.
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
		public boolean unFinishRegist;
		public int credit, flowers;
		public final List<Map<String, Object>> children = new ArrayList<Map<String, Object>>();
	}

	public String baseUrl;
	public final Map<String, User> users = new LinkedHashMap<String, User>();
	/** Validation codes issued by getValidateCode, by phone and pictype. */
	public final Map<String, String> codes = new LinkedHashMap<String, String>();
	/** Phones whose validation code was checked, which may then set a password. */
	private final java.util.Set<String> checked = new java.util.HashSet<String>();
	public final List<Map<String, Object>> schools = new ArrayList<Map<String, Object>>();
	final Schedules schedules = new Schedules(this);
	final Content content = new Content();
	private final Map<String, byte[]> files = new LinkedHashMap<String, byte[]>();
	private int nextId = 1000;

	public Store() {
		schools.add(map("id", "1", "school_level", "1", "school_name", "Sunshine Primary School", "provice_name", "Beijing",
				"city_name", "Beijing", "area_name", "Haidian"));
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

	static Map<String, Object> fail(String msg) {
		return map("success", false, "msg", msg);
	}

	static String md5(String s) {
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

	/** The reply to one request, or null for a path this server does not serve. */
	Object answer(BackendServer.Request r) {
		User u = users.get(r.get("uid"));
		switch (r.path) {
		// bootstrap
		case "userRegister":
			return ok("newuid", newUser().uid);
		case "getSystemInitInfo":
			return ok("html5UrlPrex", map("html5UrlPrex", baseUrl + "h5/"), "userSetPlanHelpUrl", map("url", baseUrl + "h5/help"),
					"addFriendUrl", map("url", baseUrl + "h5/friend"), "punchTip", map("directions", ""));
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
			String code = String.valueOf(100000 + (nextId++ * 7919) % 900000);
			// There is no SMS gateway: the issued code is kept for whoever reads the phone's messages (the tests).
			codes.put(r.get("phone") + "/" + r.get("pictype"), code);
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
			User account = u != null && u.phone.isEmpty() ? u : newUser();
			account.phone = r.get("phone");
			account.password = r.get("");
			account.unFinishRegist = true;
			return userBean(account);
		}
		case "userRegistByUserAndPwd": {
			if (r.get("username").isEmpty() || userByPhone(r.get("username")) != null) {
				return fail("this name is taken");
			}
			User account = u != null && u.phone.isEmpty() ? u : newUser();
			account.phone = r.get("username");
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
			return ok();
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
			User found = userByPhone(r.get("username"));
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
		// children
		case "myChildren":
			return u == null ? fail("no such user") : ok("children", u.children);
		default:
			Object reply = schedules.answer(r, u);
			return reply != null ? reply : content.answer(r, u);
		}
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
		bean.put("dadFlag", found.dadFlag);
		bean.put("userName", found.nickName);
		bean.put("flowers", found.flowers);
		return bean;
	}
}
