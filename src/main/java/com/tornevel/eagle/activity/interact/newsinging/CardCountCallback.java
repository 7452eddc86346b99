/*
 * Handles the card-count reply for a Rock: parses the JSON, stores both counts in preferences as
 * strings, copies creditCard into rock.retryCount and shows the help-card count in rock.countText.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.util.Log;

import com.tornevel.eagle.activity.NetBaseActivity;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.net.ActivityCallback;

import org.json.JSONException;
import org.json.JSONObject;

	class CardCountCallback extends ActivityCallback {

		final Rock rock;

		CardCountCallback(Rock rock, NetBaseActivity activity) {
			super(activity);
			this.rock = rock;
		}

		@Override
		public void onSuccess4(String result) {
			Log.e("result", new StringBuilder(String.valueOf(result.toString())).toString());
			try {
				JSONObject mJsonObject = new JSONObject(result);
				// A missing key falls back to "0", so the preference and the text view still get a
				// value.
				String askForHelpCardCount = mJsonObject.optString("askForHelpCardCount", "0");
				String creditCard = mJsonObject.optString("creditCard", "0");
				PreferenceUtil.putString("askForHelpCardCount", askForHelpCardCount);
				PreferenceUtil.putString("creditCard", creditCard);
				// creditCard is read again as an int, so a non-numeric value gives 0 here while
				// the preference keeps the raw string.
				rock.retryCount = mJsonObject.optInt("creditCard", 0);

				rock.countText.setText(askForHelpCardCount);
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}

	}
