// Part of the backend stand-in (see BackendServer): each user's plans, their plantime version, the records
// (achievements) with their uploaded pictures, the plan templates and the subscribable plans.
package server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static server.Store.decode;
import static server.Store.fail;
import static server.Store.map;
import static server.Store.ok;
import static server.Store.page;
import static server.Store.today;

public class Schedules implements Store.Part {

	/** One user's plans and records. */
	public static class Book {
		public int plantime;
		public final Map<String, Map<String, Object>> plans = new LinkedHashMap<String, Map<String, Object>>();
		public final Map<String, List<Map<String, Object>>> records = new LinkedHashMap<String, List<Map<String, Object>>>();
		public final Set<String> ordered = new LinkedHashSet<String>();
	}

	private final Store store;
	public final Map<String, Book> books = new LinkedHashMap<String, Book>();
	public final List<Map<String, Object>> templates = new ArrayList<Map<String, Object>>();
	public final List<Map<String, Object>> subscribable = new ArrayList<Map<String, Object>>();

	Schedules(Store store) {
		this.store = store;
		Map<String, Object> group = map("id", 1, "itemPlanName", "Daily habits", "ageFrom", "0", "ageTo", "12", "pic", "");
		group.put("itemPlanDetail", Arrays.asList(map("id", 11, "planId", "11", "planName", "Read a book"),
				map("id", 12, "planId", "12", "planName", "Brush teeth")));
		templates.add(group);
		subscribable.add(map("title", "Morning reading", "orderTimes", "07:30", "orderType", "1"));
		subscribable.add(map("title", "Evening exercise", "orderTimes", "19:00", "orderType", "2"));
	}

	/** Stores a new plan for the user as arrangeDailyPlan does: type "1" with week-day codes, "2" with dates. */
	public Map<String, Object> addPlan(String uid, String name, String type, String remindTime, List<String> days) {
		Map<String, Object> plan = map("planId", store.newId(), "planName", name, "isUserDefined", true, "refTmpId", "",
				"hasDone", false, "achId", "", "pic", "", "days", "");
		put(book(uid), plan, type, remindTime, new ArrayList<String>(), days, days);
		return plan;
	}

	private static void put(Book b, Map<String, Object> plan, String type, String remindTime, List<String> childs,
			List<String> weekDays, List<String> dates) {
		plan.put("planType", type);
		plan.put("remindTime", remindTime);
		plan.put("childs", childs);
		plan.put("byWeekDays", "1".equals(type) ? weekDays : new ArrayList<String>());
		plan.put("byDateDays", "1".equals(type) ? new ArrayList<String>() : dates);
		b.plans.put((String) plan.get("planId"), plan);
		b.plantime++;
	}

	/** Stores a record of the plan done on a date (yyyy-MM-dd), as finishDailyPlan does, with its spent minutes and flag. */
	public Map<String, Object> addRecord(String uid, String planId, String date, String spendTime, String flag) {
		Map<String, Object> rec = newRecord(book(uid), book(uid).plans.get(planId), date);
		rec.put("spendTime", spendTime);
		rec.put("performanceFlag", flag);
		rec.put("comment", "");
		return rec;
	}

	private Map<String, Object> newRecord(Book b, Map<String, Object> plan, String date) {
		String achId = store.newId();
		Map<String, Object> rec = map("id", achId, "achId", achId, "date", date, "createDate", System.currentTimeMillis(), "planId",
				plan.get("planId"), "planName", plan.get("planName"), "pics", new ArrayList<Map<String, Object>>());
		b.records.computeIfAbsent((String) plan.get("planId"), k -> new ArrayList<Map<String, Object>>()).add(0, rec);
		return rec;
	}

	public Book book(String uid) {
		return books.computeIfAbsent(uid, k -> new Book());
	}

	public Object answer(BackendServer.Request r, Store.User u) {
		if (u == null) {
			return r.path.equals("getCommonPlans") ? ok("commplans", templates) : null;
		}
		Book b = book(u.uid);
		Map<String, Object> plan = b.plans.get(r.get("planId"));
		List<Map<String, Object>> records = b.records.get(r.get("planId"));
		switch (r.path) {
		case "viewTodayArrange":
			return ok("plantime", String.valueOf(b.plantime), "plans", todayPlans(b));
		case "myAllArrange":
			return ok("plantime", String.valueOf(b.plantime), "plans", new ArrayList<Object>(b.plans.values()));
		case "getCommonPlans":
			return ok("commplans", templates);
		case "arrangeDailyPlan":
		case "reArrangeDailyPlan": {
			if (r.path.equals("arrangeDailyPlan")) {
				String name = decode(r.get("planName")).trim();
				if (name.isEmpty()) {
					return fail("the plan has no name");
				}
				plan = map("planId", store.newId(), "planName", name, "isUserDefined", Boolean.parseBoolean(r.get("isUserDefine")),
						"refTmpId", r.get("refPlanTmpId"), "hasDone", false, "achId", "", "pic", "", "days", "");
			} else if (plan == null) {
				return fail("no such plan");
			}
			String type = r.get("type");
			// Week days come as Calendar day codes (1 = Sunday) in weekDayId or in the parameter that has no name;
			// dates as yyyy-MM-dd in "date".
			List<String> weekDays = codes(r.get("weekDayId") + "," + r.get(""), "[1-7]");
			List<String> dates = codes(r.get("date"), "\\d{4}-\\d{2}-\\d{2}");
			if ("1".equals(type) ? weekDays.isEmpty() : dates.isEmpty()) {
				return fail("the plan has no day");
			}
			put(b, plan, type, r.get("remindTime"), codes(r.get("childIds"), "[^,]+"), weekDays, dates);
			return ok("planId", plan.get("planId"), "plantime", String.valueOf(b.plantime), "needRefresh", true);
		}
		case "deleteByPlanId":
			if (b.plans.remove(r.get("planId")) == null) {
				return fail("no such plan");
			}
			b.records.remove(r.get("planId"));
			b.plantime++;
			return ok("plantime", String.valueOf(b.plantime), "needRefresh", true);
		case "renamePlanName":
			if (plan == null || decode(r.get("planName")).trim().isEmpty()) {
				return fail(plan == null ? "no such plan" : "the plan has no name");
			}
			// A plantime older than the book's means the app's copy is stale: it must refresh before renaming.
			if (!r.get("plantime").equals(String.valueOf(b.plantime))) {
				return ok("plantime", String.valueOf(b.plantime), "needRefresh", true);
			}
			plan.put("planName", decode(r.get("planName")).trim());
			b.plantime++;
			return ok("plantime", String.valueOf(b.plantime), "needRefresh", false);
		case "finishDailyPlan":
		case "updateMyAchievement": {
			if (plan == null) {
				return fail("no such plan");
			}
			Map<String, Object> rec = records == null ? null : find(records, r.get("achId"));
			if (rec == null) {
				if (r.path.equals("updateMyAchievement")) {
					return fail("no such record");
				}
				rec = newRecord(b, plan, today());
			}
			rec.put("spendTime", r.get("spendTime"));
			rec.put("comment", decode(r.get("comment")));
			rec.put("performanceFlag", r.get("performanceFlag"));
			@SuppressWarnings("unchecked")
			List<Map<String, Object>> pics = (List<Map<String, Object>>) rec.get("pics");
			List<String> deleted = codes(r.get("deletePicFileIds"), "[^,]+");
			pics.removeIf(pic -> deleted.contains(pic.get("picId")));
			for (byte[] f : r.files) {
				String url = store.saveFile(f);
				pics.add(map("picId", store.newId(), "picUrl", url, "bigPicUrl", url));
			}
			if ("2".equals(r.get("performanceFlag"))) {
				u.flowers++;
			}
			return ok("plantime", String.valueOf(b.plantime));
		}
		case "viewMyAchievementRec":
			return plan == null ? fail("no such plan") : ok("achievements",
					page(records == null ? new ArrayList<Map<String, Object>>() : records, r, 0), "needRefresh", false);
		case "viewMyAchievementRecByAchId": {
			Map<String, Object> rec = records == null ? null : find(records, r.get("achId"));
			return rec == null ? fail("no such record") : ok(rec);
		}
		case "allMyAchievementRec": {
			List<Map<String, Object>> all = new ArrayList<Map<String, Object>>();
			for (List<Map<String, Object>> list : b.records.values()) {
				all.addAll(list);
			}
			return ok("jyktUserDoneInfos", page(all, r, 0));
		}
		case "deleteMyAchievement": {
			Map<String, Object> rec = records == null ? null : find(records, r.get("achId"));
			if (rec == null) {
				return fail("no such record");
			}
			records.remove(rec);
			b.plantime++;
			return ok("plantime", String.valueOf(b.plantime), "needRefresh", records.isEmpty());
		}
		case "countByPlanId": {
			if (plan == null) {
				return fail("no such plan");
			}
			List<String> done = new ArrayList<String>();
			int total = 0, flowers = 0;
			String from = today();
			for (Map<String, Object> rec : records == null ? new ArrayList<Map<String, Object>>() : records) {
				if (!done.contains(rec.get("date"))) {
					done.add((String) rec.get("date"));
				}
				total += Integer.parseInt("0" + rec.get("spendTime"));
				flowers += "2".equals(rec.get("performanceFlag")) ? 1 : 0;
				from = ((String) rec.get("date")).compareTo(from) < 0 ? (String) rec.get("date") : from;
			}
			return ok("from", from, "persistDays", String.valueOf(done.size()), "totalTime", String.valueOf(total), "flowerNum",
					String.valueOf(flowers), "doneDate", done, "children", u.children, "selectChidId", r.get("childId"));
		}
		case "refPlanList": {
			List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> p : subscribable) {
				Map<String, Object> row = new LinkedHashMap<String, Object>(p);
				row.put("hasDone", b.ordered.contains(p.get("orderType")));
				list.add(row);
			}
			return ok("currentTime", System.currentTimeMillis(), "orderPlans", list);
		}
		case "orderPlan":
		case "unOrderPlan":
			if (r.path.equals("orderPlan") ? !b.ordered.add(r.get("orderType")) : !b.ordered.remove(r.get("orderType"))) {
				return fail("nothing to change");
			}
			b.plantime++;
			return ok("plantime", String.valueOf(b.plantime));
		default:
			return null;
		}
	}

	private static Map<String, Object> find(List<Map<String, Object>> records, String achId) {
		for (Map<String, Object> rec : records) {
			if (rec.get("achId").equals(achId)) {
				return rec;
			}
		}
		return null;
	}

	/** Weekly plans whose days hold today's Calendar day code, and dated plans that hold today's date, with today's record. */
	@SuppressWarnings("unchecked")
	static List<Map<String, Object>> todayPlans(Book b) {
		String weekday = String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_WEEK));
		List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> plan : b.plans.values()) {
			boolean weekly = "1".equals(plan.get("planType"));
			if (((List<String>) plan.get(weekly ? "byWeekDays" : "byDateDays")).contains(weekly ? weekday : today())) {
				Map<String, Object> row = new LinkedHashMap<String, Object>(plan);
				List<Map<String, Object>> records = b.records.get(plan.get("planId"));
				Map<String, Object> done = null;
				for (Map<String, Object> rec : records == null ? new ArrayList<Map<String, Object>>() : records) {
					done = done == null && today().equals(rec.get("date")) ? rec : done;
				}
				row.put("hasDone", done != null);
				row.put("achId", done == null ? "" : done.get("achId"));
				out.add(row);
			}
		}
		return out;
	}

	private static List<String> codes(String s, String pattern) {
		List<String> out = new ArrayList<String>();
		Matcher m = Pattern.compile(pattern).matcher(s);
		while (m.find()) {
			if (!m.group().trim().isEmpty() && !out.contains(m.group().trim())) {
				out.add(m.group().trim());
			}
		}
		return out;
	}
}
