/*
 * Wraps a JSONStringer so JSON text is written with the module's MessageException instead of
 * JSONException; every call returns the builder for chaining. Calls must nest properly: keys only
 * inside objects, and each begin matched by its end.
 */
package com.obsario.program;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

/**
 * Writes JSON text for {@link JsonObject#toString} and {@link JsonArray#toString}; the writing itself is org.json's
 * JSONStringer.
 */
public class JsonTextBuilder {
	private final JSONStringer stringer = new JSONStringer();

	public JsonTextBuilder beginObject() throws MessageException {
		try {
			stringer.object();
		} catch (JSONException e) {
			throw new MessageException(e.getMessage());
		}
		return this;
	}

	public JsonTextBuilder endObject() throws MessageException {
		try {
			stringer.endObject();
		} catch (JSONException e) {
			throw new MessageException(e.getMessage());
		}
		return this;
	}

	public JsonTextBuilder beginArray() throws MessageException {
		try {
			stringer.array();
		} catch (JSONException e) {
			throw new MessageException(e.getMessage());
		}
		return this;
	}

	public JsonTextBuilder endArray() throws MessageException {
		try {
			stringer.endArray();
		} catch (JSONException e) {
			throw new MessageException(e.getMessage());
		}
		return this;
	}

	public JsonTextBuilder key(String name) throws MessageException {
		try {
			stringer.key(name);
		} catch (JSONException e) {
			throw new MessageException(e.getMessage());
		}
		return this;
	}

	public JsonTextBuilder value(Object value) throws MessageException {
		// JsonObject and JsonArray write themselves back through this builder, so nested values
		// recurse into it.
		if (value instanceof JsonObject) {
			((JsonObject) value).write(this);
		} else if (value instanceof JsonArray) {
			((JsonArray) value).write(this);
		} else {
			try {
				// Both null and JsonObject.NULL become org.json's NULL, written as JSON null.
				stringer.value(value == null || value == JsonObject.NULL ? JSONObject.NULL : value);
			} catch (JSONException e) {
				throw new MessageException(e.getMessage());
			}
		}
		return this;
	}

	@Override
	public String toString() {
		return stringer.toString();
	}
}
