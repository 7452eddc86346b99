/*
 * Parses JSON text with org.json and rebuilds each value it reads as the program's own JsonObject
 * and JsonArray trees. Every nextValue call reads the next value from where the previous call
 * stopped. convert then walks that value depth-first and copies every member.
 */
package com.obsario.program;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.Iterator;

/**
 * Reads JSON text into {@link JsonObject}s and {@link JsonArray}s; the parsing itself is org.json's JSONTokener.
 */
public class JsonTokenizer {
	private final JSONTokener tokener;

	public JsonTokenizer(String in) {
		tokener = new JSONTokener(in);
	}

	public Object nextValue() throws MessageException {
		try {
			// Any org.json parse error comes out as a MessageException that carries only the
			// original message text.
			return convert(tokener.nextValue());
		} catch (JSONException e) {
			throw new MessageException(e.getMessage());
		}
	}

	private static Object convert(Object value) throws JSONException, MessageException {
		if (value instanceof JSONObject) {
			JSONObject source = (JSONObject) value;
			JsonObject result = new JsonObject();
			for (Iterator it = source.keys(); it.hasNext();) {
				String key = (String) it.next();
				Object v = source.get(key);
				// The org.json NULL marker becomes JsonObject.NULL, and nested objects and arrays
				// are converted recursively.
				result.put(key, v == JSONObject.NULL ? JsonObject.NULL : convert(v));
			}
			return result;
		}
		if (value instanceof JSONArray) {
			JSONArray source = (JSONArray) value;
			JsonArray result = new JsonArray();
			for (int i = 0; i < source.length(); i++) {
				result.put(convert(source.get(i)));
			}
			return result;
		}
		// Any other value passes through unchanged, except a top-level NULL marker, which is
		// swapped the same way.
		return value == JSONObject.NULL ? JsonObject.NULL : value;
	}
}
