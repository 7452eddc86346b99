package com.obsario.program;

import java.util.ArrayList;
import java.util.List;

/**
 * A dense indexed sequence of values. Values may be any mix of
 * {@link JsonObject}s, other {@code JSONArray}s, Strings, Booleans, Numbers,
 * or {@link JsonObject#NULL}.
 * 
 * <p>Warning: this class represents null in two incompatible ways: the
 * standard Java {@code null} reference, and the sentinel value {@link
 * JsonObject#NULL}.
 * 
 * <p>Instances of this class are not thread safe.
 */
public class JsonArray {

    private final List values;

    /**
     * Creates a {@code JSONArray} with no values.
     */
    public JsonArray() {
        values = new ArrayList<>();
    }

    void write(JsonTextBuilder stringer) throws MessageException {
        stringer.beginArray();
        for (Object o : values) {
            stringer.value(o);
        }
        stringer.endArray();
    }

    /**
     * Creates a new {@code JSONArray} with values from the next array in the
     * tokener.
     * 
     * @param readFrom a tokener whose next value should be a
     *            {@code JSONArray}.
     * @throws MessageException if the parse fails or doesn't yield a
     *             {@code JSONArray}.
     */
    public JsonArray(JsonTokenizer readFrom) throws MessageException {
        Object object = readFrom.nextValue();
        if (object instanceof JsonArray) {
            this.values = ((JsonArray) object).values;
        } else {
            throw JsonValues.typeMismatch(object, "");
        }
    }

    /**
     * Creates a new {@code JSONArray} with values from the JSON string.
     * 
     * @param json A JSON-encoded string containing an array.
     * @throws MessageException if the parse fails or doesn't yield a
     *             {@code JSONArray}.
     */
    public JsonArray(String json) throws MessageException {
        this(new JsonTokenizer(json));
    }

    /**
     * Returns the number of values in this array.
     */
    public int length() {
        return values.size();
    }

    /**
     * Appends {@code value} to the end of this array.
     * 
     * @return this array.
     */
    public JsonArray put(Object value) {
        values.add(value);
        return this;
    }

    /**
     * Returns true if this array has no value at {@code index}, or if its value
     * is the {@code null} reference or {@link JsonObject#NULL}.
     */
    public boolean isNull(int index) {
        Object value = get(index);
        return value == null || value == JsonObject.NULL;
    }

    /**
     * Returns the value at {@code index}, or null if the array has no value
     * at {@code index}.
     */
    public Object get(int index) {
        return (index >= 0 && index < values.size()) ? values.get(index) : null;
    }

    /**
     * Returns the value at {@code index} if it exists, coercing it if
     * necessary. Returns the empty string if no such value exists.
     */
    public String optString(int index) {
        return optString(index, "");
    }

    /**
     * Returns the value at {@code index} if it exists, coercing it if
     * necessary. Returns {@code fallback} if no such mapping exists.
     */
    public String optString(int index, final String fallback) {
        Object object = get(index);
        String result = JsonValues.toStringValue(object);
        return result != null ? result : fallback;
    }

    /**
     * Returns the value at {@code index} if it exists and is a {@code
     * JSONObject}. Returns null otherwise.
     */
    public JsonObject optJsonObject(int index) {
        Object object = get(index);
        return object instanceof JsonObject ? (JsonObject) object : null;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof JsonArray && ((JsonArray) o).values.equals(this.values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    /**
     * Encodes this array as a compact JSON string, such as: <code>[94043,
     * 90210]</code>. Returns null if encoding fails.
     */
    @Override
    public String toString() {
        try {
            JsonTextBuilder stringer = new JsonTextBuilder();
            write(stringer);
            return stringer.toString();
        } catch (MessageException e) {
            return null;
        }
    }
}
