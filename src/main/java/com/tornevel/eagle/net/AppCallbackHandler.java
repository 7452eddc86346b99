/*
 * Subclasses override onSuccess(Object) to receive the ResultExt and may override
 * onFailure(ResultExt) to replace the toast. The activity is held only as the context for that
 * toast.
 */
package com.tornevel.eagle.net;

import android.app.Activity;
import android.widget.Toast;

import com.tornevel.eagle.model.LearnItemVO;
import com.tornevel.eagle.model.LevelListGrade;
import com.tornevel.eagle.model.ResultExt;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * HttpCallback that wraps the body in a ResultExt: its data object is a LevelListGrade when the
 * body has "gradesAndBooks", the ArrayList of LearnItemVO under "learnItems" when it has that,
 * else null. Failures reach onFailure(ResultExt) with the message, shown as a toast by default.
 */
public class AppCallbackHandler extends HttpCallback {

	private Activity activity;

	public AppCallbackHandler(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String response) {
		ResultExt result = new ResultExt();
		try {
			JSONObject json = new JSONObject(response);
			Gson gson = new Gson();
			// gradesAndBooks is checked first, so a body with both keys gives a LevelListGrade.
			// That branch parses the whole body, while the learnItems branch parses only its
			// array.
			if (json.has("gradesAndBooks")) {
				result.setDataObject(gson.fromJson(response, LevelListGrade.class));
			} else if (json.has("learnItems")) {
				result.setDataObject(gson.fromJson(json.getJSONArray("learnItems").toString(),
						new TypeToken<java.util.ArrayList<LearnItemVO>>() {}.getType()));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Also reached after a JSONException, for example when learnItems is not an array, leaving
		// the data object null.
		onSuccess((Object) result);
	}

	/**
	 * Empty by default, so results are dropped unless a subclass overrides this.
	 */
	public void onSuccess(Object model) {
	}

	@Override
	public void onFailure(String errorMessage) {
		ResultExt result = new ResultExt();
		result.setMsg(errorMessage);
		onFailure(result);
	}

	public void onFailure(ResultExt model) {
		// Only a null message skips the toast, so an empty string is still shown.
		if (model.getMsg() != null) {
			Toast.makeText(activity, model.getMsg(), Toast.LENGTH_SHORT).show();
		}
	}
}
