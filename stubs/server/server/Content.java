// Part of the backend stand-in (see BackendServer): the catalogue the server publishes to every user (the interact
// events), with the user's own sign-ups, the photos uploaded to photo events with their flowers, the votes of vote
// events and the sign-up forms of sign-up events.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

import static server.Store.decode;
import static server.Store.fail;
import static server.Store.map;
import static server.Store.ok;

public class Content implements Store.Part {

	final List<Map<String, Object>> events = new ArrayList<Map<String, Object>>();
	/** Event ids each user signed up for. */
	final Map<String, Set<String>> joined = new LinkedHashMap<String, Set<String>>();
	/** The photos of each photo event, in upload order. */
	public final Map<String, List<Map<String, Object>>> pics = new LinkedHashMap<String, List<Map<String, Object>>>();
	/** "picId/uid" of each flower given. */
	final Set<String> flowers = new LinkedHashSet<String>();
	/** Photos reported: uid, activityId, picId. */
	public final List<Map<String, Object>> reports = new ArrayList<Map<String, Object>>();
	/** The choices of each vote event, and the choice each user voted for, by event. */
	final Map<String, List<Map<String, Object>>> choices = new LinkedHashMap<String, List<Map<String, Object>>>();
	public final Map<String, Map<String, String>> votes = new LinkedHashMap<String, Map<String, String>>();
	/** The form fields of each sign-up event, and what each user sent, by event and uid. */
	final Map<String, List<Map<String, Object>>> fields = new LinkedHashMap<String, List<Map<String, Object>>>();
	public final Map<String, Map<String, Map<String, Object>>> forms = new LinkedHashMap<String, Map<String, Map<String, Object>>>();
	private final Store store;

	Content(Store store) {
		this.store = store;
		long day = 24L * 3600 * 1000, now = System.currentTimeMillis();
		// status: 1 not started, 2 open, 3 over.
		events.add(map("activityId", "1", "activityAreaType", "1", "activityType", "1", "activityTitle", "Drawing contest",
				"activityPic", "", "activityPicSmall", "", "activityAddress", "", "activityStartdate", now - day,
				"activityEndtime", now + 7 * day, "activityDetail", "Upload your best drawing", "status", "2"));
		events.add(map("activityId", "2", "activityAreaType", "2", "activityType", "3", "activityTitle", "Park picnic",
				"activityPic", "", "activityPicSmall", "", "activityAddress", "City park", "activityStartdate", now + day,
				"activityEndtime", now + 2 * day, "activityDetail", "Bring a snack", "status", "2"));
		events.add(map("activityId", "3", "activityAreaType", "1", "activityType", "2", "activityTitle", "Favourite fruit",
				"activityPic", "", "activityPicSmall", "", "activityAddress", "", "activityStartdate", now - day,
				"activityEndtime", now + 7 * day, "activityDetail", "Vote for the fruit you like best", "status", "2"));
		events.add(map("activityId", "4", "activityAreaType", "2", "activityType", "4", "activityTitle", "Story telling",
				"activityPic", "", "activityPicSmall", "", "activityAddress", "City library", "activityStartdate", now + day,
				"activityEndtime", now + 3 * day, "activityDetail", "Sign up to tell a story", "status", "2"));
		choices.put("3", new ArrayList<Map<String, Object>>());
		for (String fruit : new String[] { "Apple", "Banana", "Cherry" }) {
			choices.get("3").add(map("id", "3" + choices.get("3").size(), "activityContent", fruit));
		}
		fields.put("4", new ArrayList<Map<String, Object>>());
		fields.get("4").add(map("fieldName", "childName", "fieldDesc", "Child's name", "fieldType", 1, "isRequired", true,
				"displayOrder", 1));
		fields.get("4").add(map("fieldName", "story", "fieldDesc", "Story title", "fieldType", 2, "isRequired", false,
				"displayOrder", 2));
	}

	public Object answer(BackendServer.Request r, Store.User u) {
		switch (r.path) {
		case "getAllActivity":
		case "myActivities": {
			Set<String> mine = u == null ? new LinkedHashSet<String>() : joined(u.uid);
			List<Map<String, Object>> net = new ArrayList<Map<String, Object>>(), spot = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> e : events) {
				if (r.path.equals("getAllActivity") || mine.contains(e.get("activityId"))) {
					Map<String, Object> row = new LinkedHashMap<String, Object>(e);
					row.put("hasDone", mine.contains(e.get("activityId")));
					("1".equals(e.get("activityAreaType")) ? net : spot).add(row);
				}
			}
			return ok("netActivitys", net, "spotActivitys", spot, "page", r.get("page"));
		}
		case "activityDetail":
			return event(r.get("activityId")) == null ? fail("no such event") : detail(r, u);
		case "participateUploadPicType1": {
			// The description comes in the parameter that has no name.
			if (u == null || event(r.get("activityId")) == null || r.files.isEmpty()) {
				return fail("no such user or event, or no picture");
			}
			byte[] data = r.files.get(0);
			int width = 0, height = 0;
			try {
				BufferedImage image = ImageIO.read(new ByteArrayInputStream(data));
				width = image.getWidth();
				height = image.getHeight();
			} catch (Exception e) {
				// not a picture ImageIO reads: its size stays unknown
			}
			String url = store.saveFile(data);
			picsOf(r.get("activityId")).add(map("id", store.newId(), "uid", u.uid, "nickname", u.nickName, "headIcon",
					u.headIcon, "picUrl", url, "bigPicUrl", url, "width", width, "height", height, "picDesc", r.get(""),
					"flowerNum", 0, "time", System.currentTimeMillis()));
			joined(u.uid).add(r.get("activityId"));
			return ok();
		}
		case "sendFlower": {
			// A user gives one picture one flower; the flower counts for the picture's owner.
			String picId = r.get("picId").isEmpty() ? r.get("") : r.get("picId");
			Map<String, Object> pic = pic(picId);
			if (u == null || pic == null) {
				return fail("no such picture");
			}
			if (!flowers.add(picId + "/" + u.uid)) {
				return fail("you gave this picture a flower already");
			}
			pic.put("flowerNum", (Integer) pic.get("flowerNum") + 1);
			Store.User owner = store.user((String) pic.get("uid"));
			if (owner != null) {
				owner.flowers++;
			}
			return ok("flowerNum", pic.get("flowerNum"));
		}
		case "reportPic":
			if (u == null) {
				return fail("no such user");
			}
			reports.add(map("uid", u.uid, "activityId", r.get("activityId"), "picId",
					r.get("picId").isEmpty() ? r.get("") : r.get("picId")));
			return ok();
		case "participateUploadPicType2": {
			List<Map<String, Object>> items = choices.get(r.get("activityId"));
			if (u == null || items == null || choice(items, r.get("voteId")) == null) {
				return fail("no such vote");
			}
			if (votesOf(r.get("activityId")).containsKey(u.uid)) {
				return fail("you voted already");
			}
			votesOf(r.get("activityId")).put(u.uid, r.get("voteId"));
			joined(u.uid).add(r.get("activityId"));
			return detail(r, u);
		}
		case "participateUploadPicType3":
			if (u == null) {
				return fail("no such user");
			}
			joined(u.uid).add(r.get("activityId"));
			return ok();
		case "participateUploadPicType4":
		case "subMitRegistrationAssistInfo": {
			List<Map<String, Object>> asked = fields.get(r.get("activityId"));
			if (u == null || event(r.get("activityId")) == null) {
				return fail("no such user or event");
			}
			Map<String, Object> form = map("uid", u.uid, "files", new ArrayList<String>());
			if (r.path.equals("subMitRegistrationAssistInfo")) {
				JsonObject info = new Gson().fromJson(r.get("jsonInfo"), JsonObject.class);
				JsonArray texts = info == null || !info.has("textInfos") ? new JsonArray() : info.getAsJsonArray("textInfos");
				for (JsonElement t : texts) {
					JsonObject text = t.getAsJsonObject();
					form.put(text.get("fieldName").getAsString(), decode(text.get("fieldValue").getAsString()));
				}
				for (byte[] file : r.files) {
					((List<String>) form.get("files")).add(store.saveFile(file));
				}
			}
			// A field the event asks for may not be left empty.
			for (Map<String, Object> field : asked == null ? new ArrayList<Map<String, Object>>() : asked) {
				Object value = form.get(field.get("fieldName"));
				if (Boolean.TRUE.equals(field.get("isRequired")) && (int) field.get("fieldType") <= 2
						&& (value == null || value.toString().trim().isEmpty())) {
					return fail(field.get("fieldDesc") + " is required");
				}
			}
			formsOf(r.get("activityId")).put(u.uid, form);
			joined(u.uid).add(r.get("activityId"));
			return detail(r, u);
		}
		case "registrationList": {
			List<Map<String, Object>> users = joinUsers(r.get("activityId"));
			return ok("users", page(users, r));
		}
		default:
			return null;
		}
	}

	/** The detail of an event as its screen reads it: photos, vote choices or sign-up fields and who joined. */
	private Map<String, Object> detail(BackendServer.Request r, Store.User u) {
		String id = r.get("activityId");
		Map<String, Object> e = event(id);
		boolean done = u != null && joined(u.uid).contains(id);
		List<Map<String, Object>> photos = new ArrayList<Map<String, Object>>(picsOf(id));
		if ("2".equals(r.get("picOrderType"))) {
			Collections.sort(photos, new Comparator<Map<String, Object>>() {
				public int compare(Map<String, Object> a, Map<String, Object> b) {
					return (Integer) b.get("flowerNum") - (Integer) a.get("flowerNum");
				}
			});
		} else if ("3".equals(r.get("picOrderType"))) {
			Collections.reverse(photos);
		}
		List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
		Map<String, String> voted = votesOf(id);
		for (Map<String, Object> c : choices.containsKey(id) ? choices.get(id) : new ArrayList<Map<String, Object>>()) {
			int count = Collections.frequency(voted.values(), c.get("id"));
			items.add(map("id", c.get("id"), "activityContent", c.get("activityContent"), "rate",
					voted.isEmpty() ? 0.0 : (double) count / voted.size(), "votedItem", u != null && c.get("id").equals(voted.get(u.uid))));
		}
		List<Map<String, Object>> joinUser = joinUsers(id);
		int people = choices.containsKey(id) ? voted.size() : fields.containsKey(id) ? joinUser.size() : distinctUploaders(id);
		return ok("activityId", id, "status", e.get("status"), "hasDone", done, "personNum", people, "pics", page(photos, r),
				"chooseItems", items, "fields", fields.containsKey(id) ? fields.get(id) : new ArrayList<Object>(), "joinUser",
				joinUser);
	}

	private int distinctUploaders(String id) {
		Set<Object> uids = new LinkedHashSet<Object>();
		for (Map<String, Object> p : picsOf(id)) {
			uids.add(p.get("uid"));
		}
		return uids.size();
	}

	private List<Map<String, Object>> joinUsers(String id) {
		List<Map<String, Object>> users = new ArrayList<Map<String, Object>>();
		for (String uid : formsOf(id).keySet()) {
			Store.User user = store.user(uid);
			users.add(map("uid", uid, "nickName", user.nickName, "headIcon", user.headIcon, "provinceName", user.provinceName));
		}
		return users;
	}

	/** One page of a list (Store.page); without both page and pageNum, all of it. */
	private static <T> List<T> page(List<T> all, BackendServer.Request r) {
		return r.get("page").isEmpty() || r.get("pageNum").isEmpty() ? all : Store.page(all, r, 0);
	}

	private Map<String, Object> event(String id) {
		for (Map<String, Object> e : events) {
			if (e.get("activityId").equals(id)) {
				return e;
			}
		}
		return null;
	}

	private Map<String, Object> pic(String id) {
		for (List<Map<String, Object>> list : pics.values()) {
			for (Map<String, Object> p : list) {
				if (p.get("id").equals(id)) {
					return p;
				}
			}
		}
		return null;
	}

	private static Map<String, Object> choice(List<Map<String, Object>> items, String id) {
		for (Map<String, Object> c : items) {
			if (c.get("id").equals(id)) {
				return c;
			}
		}
		return null;
	}

	public List<Map<String, Object>> picsOf(String activityId) {
		return pics.computeIfAbsent(activityId, k -> new ArrayList<Map<String, Object>>());
	}

	private Map<String, String> votesOf(String activityId) {
		return votes.computeIfAbsent(activityId, k -> new LinkedHashMap<String, String>());
	}

	public Map<String, Map<String, Object>> formsOf(String activityId) {
		return forms.computeIfAbsent(activityId, k -> new LinkedHashMap<String, Map<String, Object>>());
	}

	public Set<String> joined(String uid) {
		return joined.computeIfAbsent(uid, k -> new LinkedHashSet<String>());
	}
}
