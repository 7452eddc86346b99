/*
 * Returns a key's value from a JSON object string as text. A missing key gives an empty string;
 * unparseable input gives the fixed error text.
 */
package com.tornevel.eagle.util;

import org.json.JSONObject;

public class JsonUtils {
	public static String optJsonString(String jsonData, String key) {
		String value = "服务返回数据错误";
		try {
			JSONObject object = new JSONObject(jsonData);
			value = object.optString(key);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return value;
	}
}
