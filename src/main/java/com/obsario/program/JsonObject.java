package com.obsario.program;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * A modifiable set of name/value mappings. Names are unique, non-null strings
 * and values may be any mix of {@link JsonObject}s, {@link JsonArray}s,
 * Strings, Booleans, Numbers, or {@link #NULL}. Numbers are checked with
 * {@link JsonValues#checkDouble} when they are put.
 *
 * <p>This class can produce JSON text through its {@link #toString} method.
 */
public class JsonObject {

    /**
     * A sentinel value used to explicitly define a property with an empty value. This may be stored in
     * {@link JsonObject}s and {@link JsonArray}s. {@link #get} returns null for it.
     */
    public static final Object NULL = new NullSentinel();

    /**
     * The backing map of property values.
     */
    private final Map map;

    /**
     * Creates a {@code JSONObject} with no mappings.
     */
    public JsonObject() {
        map = new HashMap();
    }

    /**
     * Creates a new {@code JSONObject} with name/value mappings from the next
     * object in the tokener.
     * 
     * @param readFrom a tokener with a JSON string. This may have already been
     *        read.
     * @throws MessageException if the parse fails or doesn't yield a
     *         {@code JSONObject}.
     */
    public JsonObject(JsonTokenizer readFrom) throws MessageException {
        /*
         * Parse to a temporary JSONObject and then take over its data.
         */
        Object object = readFrom.nextValue();
        if (object instanceof JsonObject) {
        	map = ((JsonObject) object).map;
        } else {
        	throw JsonValues.typeMismatch(object, "JSONObject");
        }
    }

    /**
     * Creates a new {@code JSONObject} with name/value mappings from the JSON
     * string.
     * 
     * @param json A JSON-encoded string containing an object.
     * @throws MessageException if the parse fails or doesn't yield a {@code
     *         JSONObject}.
     */
    public JsonObject(String json) throws MessageException {
        this(new JsonTokenizer(json));
    }

    /**
     * Encode a Number for 对于数字编码
     * 
     * @throws MessageException if the Number is null or fails the double check.
     */
    public static String numberToString(final Number number) throws MessageException {
        if (number == null) {
            throw new MessageException("Number must be non-null");
        }

        double d = number.doubleValue();
        JsonValues.checkDouble(d);

        if (number.equals(NEGATIVE_ZERO)) {
            return "-0";
        }

        long l = number.longValue();
        if (d == l) {
            return Long.toString(l);
        }

        return number.toString();
    }

    // Negative zero, written as "-0".
    private static final Double NEGATIVE_ZERO = -0d;

    /**
     * Returns the value mapped by {@code name}, or null if no such mapping
     * exists or the value is {@link #NULL}.
     */
    public Object get(final String name) {
        Object result = null;
        result = map.get(name);
        return result == NULL ? null : result;
    }

    /**
     * Returns the value mapped by {@code name} if it exists and is a Number or
     * can be coerced to a Number, or {@code NaN} otherwise.
     */
    public double optDouble(String name) {
        return optDouble(name, Double.NaN);
    }

    /**
     * Returns the value mapped by {@code name} if it exists and is coercible
     * to a Number, or {@code fallback} otherwise.
     */
    public double optDouble(String name, final double fallback) {
        Object object = get(name);
        Double result = JsonValues.toDouble(object);
        return result != null ? result : fallback;
    }

    /**
     * Returns the value mapped by {@code name} if it exists, coercing it if
     * necessary, or {@code 0} if no such mapping exists.
     */
    public int optInt(String name) {
        return optInt(name, 0);
    }

    /**
     * Returns the value mapped by {@code name} if it exists, coercing it if
     * necessary, or {@code fallback} if no such mapping exists.
     */
    public int optInt(String name, int fallback) {
        Object object = get(name);
        Integer result = JsonValues.toInteger(object);
        return result != null ? result : fallback;
    }

    /**
     * Returns the value mapped by {@code name} if it exists, coercing it if necessary,
     * or the empty string if no such mapping exists.
     */
    public String optString(String name) {
        return optString(name, "");
    }

    /**
     * Returns the value mapped by {@code name} if it exists, coercing it if
     * necessary, or {@code fallback} if no such mapping exists.
     */
    public String optString(String name, final String fallback) {
        Object object = get(name);
        String result = JsonValues.toStringValue(object);
        return result != null ? result : fallback;
    }

    public JsonObject put(String name, boolean value) throws MessageException {
        map.put(checkName(name), value);
        return this;
    }

    public JsonObject put(String name, int value) throws MessageException {
        map.put(checkName(name), value);
        return this;
    }

    /**
     * Maps {@code name} to {@code value}, clobbering any existing name/value
     * mapping with the same name. A null value removes the mapping.
     * 
     * @return this object.
     */
    public JsonObject put(String name, Object value) throws MessageException {
        if (value == null) {
            // Remove the value if the null is used to signify deletion.
        	map.remove(name);
            return this;
        }
        if (value instanceof Number) {
            // Check every number before storing it
            double doubleValue = ((Number) value).doubleValue();
            JsonValues.checkDouble(doubleValue);
        }
        map.put(checkName(name), value);
        return this;
    }

    String checkName(String name) throws MessageException {
        if (name == null) {
            throw new MessageException("Names must be non-null");
        }
        return name;
    }

    /**
     * Returns true if this object has no mapping for {@code name} or if it has
     * a mapping whose value is {@link #NULL}.
     */
    public boolean isNull(String name) {
        Object value = map.get(name);
        return value == null || value == NULL;
    }

    /**
     * Returns an iterator of the {@code String} names in this object.
     */
    public Iterator keys() {
        return map.keySet().iterator();
    }

    //
    // Gets a JSONArray associated with the given key. Returns null if the
    // value is not a JSONArray.
    //
    public JsonArray optJsonArray(String key) {
        Object o = get(key);
        return o instanceof JsonArray ? (JsonArray) o : null;
    }

    //
    // Gets a JSONObject associated with the given key. Returns null if the
    // value is not a JSONObject.
    //
    public JsonObject optJsonObject(String key) {
        Object o = get(key);
        return o instanceof JsonObject ? (JsonObject) o : null;
    }

    /**
     * Encodes this object as a compact JSON string, such as: <code>{"query":"Pizza",
     * "locations":[94043,90210]}</code>. Returns null if encoding fails.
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

    void write(JsonTextBuilder stringer) throws MessageException {
        stringer.beginObject();
        for (Iterator it = map.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry) it.next();
            stringer.key((String) entry.getKey()).value(entry.getValue());
        }
        stringer.endObject();
    }
}
