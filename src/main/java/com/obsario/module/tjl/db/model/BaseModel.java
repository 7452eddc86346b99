/*
 * Maps JSON objects onto model instances by reflection. fromJson creates an instance through its
 * no-argument constructor and calls initFromJson. initFromJson matches each JSON key to a field of
 * the same name declared on the concrete class and converts the value by that field's type.
 * Subclasses can take over single keys in customFiledInit and finish setup in postInit, which runs
 * after all keys are handled. Static helpers parse dates from several text forms and read JSON
 * values as strings.
 */
package com.obsario.module.tjl.db.model;

import com.obsario.program.NumberParser;
import com.obsario.program.JsonArray;
import com.obsario.program.JsonObject;
import com.obsario.program.StringUtils;

import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Base model that fills its declared fields from JSON by reflection.
 */
public class BaseModel {

    public static final String COL_CACHE_TIME = "dtCacheTime";

    public static final char URLS_DELIM = '\n';

    /**
     * Separator used in initFromJson to split a plain JSON string into the items of a List field.
     */
    public static final char IMAGE_DELIM = '$';

    /**
     * @param clazz the model class
     * @param json  the JsonObject
     * @return the BaseModel or its sub-class
     */
    public static BaseModel fromJson(final Class clazz, final JsonObject json) {
        // A null JsonObject yields null, not an empty model; clazz must be a BaseModel subclass
        // with an accessible no-argument constructor, and failure to create or cast the instance
        // is rethrown as a RuntimeException.
        BaseModel ret = null;
        if (json != null) {
            try {
                ret = (BaseModel) clazz.newInstance();
                ret.initFromJson(json);
            } catch (final Exception e) {
                throw new RuntimeException(e);
            }
        }
        return ret;
    }

    /**
     * @param clazz the model class
     * @param array the JsonArray
     * @return the List
     */
    public static List fromJson(final Class clazz, final JsonArray array) {
        final List list = new ArrayList();
        if (array != null) {
            for (int i = 0; i < array.length(); ++i) {

                // Entries for which fromJson returns null are left out, so the list can be shorter
                // than the array.
                final BaseModel model = fromJson(clazz, array.optJsonObject(i));
                if (model != null) {
                    list.add(model);
                }
            }
        }
        return list;
    }

    public static String optStringValue(final JsonObject json, final String key) {
        // Keys the JsonObject reports as null become an empty string, which the numeric parsers in
        // initFromJson then reject.
        return json.isNull(key) ? "" : json.optString(key);
    }

    /**
     * Accepts yyyy.MM.dd, yyyy-MM-dd, yyyy.MM.dd HH:mm:ss, yyyy-MM-dd HH:mm:ss
     * or 13-digit milliseconds such as 1348668949168.
     */
    public static Date parseDate(final String value) {
        if (value == null || value.length() == 0) {
            return null;
        }
        final int len = value.length();
        String format = null;

        // Thirteen characters is the length of a millisecond timestamp; a value not above
        // 1000000000000 falls through to the date-time pattern below, because 13 is not 10.
        if (len == 13) {
            final long time = NumberParser.parseLong(value);
            if (time > 1000000000000L) {
                return new Date(time);
            }
        }
        // Length 10 picks a date-only pattern and any other length a date-time one; a hyphen picks
        // the hyphenated form, so "2012-09-26" uses yyyy-MM-dd and "2012.09.26 14:15:49" uses
        // yyyy.MM.dd HH:mm:ss.
        if (len == 10) {
            if (value.indexOf('-') != -1) {
                format = "yyyy-MM-dd";
            } else {
                format = "yyyy.MM.dd";
            }
        } else {
            format = "yyyy.MM.dd HH:mm:ss";
            if (value.indexOf('-') != -1) {
                format = "yyyy-MM-dd HH:mm:ss";
            }
        }
        // A new formatter is built on each call; text that does not match the chosen pattern lands
        // in the catch, and the method returns null.
        final SimpleDateFormat format2 = new SimpleDateFormat(format);
        try {
            return format2.parse(value);
        } catch (final ParseException e) {
        }
        return null;
    }

    /**
     * custom filed transform rule
     *
     * @param key   the key
     * @param value the JsonObject of array or object or value
     * @return is false then default is used otherwise is not used. default rule is object to
     * base-model or array to array-list or setting base-types directly
     */
    protected boolean customFiledInit(final String key, final Object value) {
        // Returning false hands the key to the default conversion; an override that stores the
        // value itself returns true, and then the field of that name is not touched.
        return false;
    }

    protected final long dateToMilliseconds(final Date date) {
        return date == null ? 0 : date.getTime();
    }

    protected void initFromJson(final JsonObject json) {
        if (json == null) {
            // postInit runs even for a null object, so subclasses see it after every initFromJson
            // call.
            postInit();
            return;
        }
        final Map<String, Field> map = new HashMap<String, Field>();
        // getDeclaredFields returns only fields declared on the runtime class, not inherited ones;
        // setAccessible lets private fields be read and written.
        final Field[] fields = getClass().getDeclaredFields();
        for (final Field field : fields) {
            field.setAccessible(true);
            map.put(field.getName(), field);
        }
        // parse all members
        final Iterator ite = json.keys();
        while (ite.hasNext()) {
            final String key = (String) ite.next();
            try {
                // Each key is handled in its own try, so a bad value leaves only that field
                // unchanged and the loop moves on.
                final Object value = json.get(key);
                if (customFiledInit(key, value)) {
                    continue;
                }
                final Field field = map.get(key);
                if (field == null) {
                    continue;
                }
                final Class<?> cls = field.getType();
                // A nested object becomes a new instance of the field's declared type, filled
                // recursively, and only when that type extends BaseModel.
                if (value instanceof JsonObject) {
                    if (BaseModel.class.isAssignableFrom(cls)) {
                        final BaseModel sub = (BaseModel) cls.newInstance();
                        sub.initFromJson((JsonObject) value);
                        field.set(this, sub);
                    }
                } else if (value instanceof JsonArray) {
                    if (List.class.isAssignableFrom(cls)) {
                        // 此处的BaseModel只处理String类型
                        final List list = (List) field.get(this);
                        final JsonArray temp = (JsonArray) value;
                        for (int i = 0; i < temp.length(); ++i) {
                            list.add(temp.isNull(i) ? "" : temp.optString(i));
                        }
                    }
                } else if (cls.equals(String.class) || cls.equals(CharSequence.class)) {
                    field.set(this, optStringValue(json, key));
                } else if (cls.equals(int.class) || cls.equals(Integer.class)) {
                    // A null JSON value gives "" here, parseInt throws, and the field keeps its
                    // previous value, 0 for a fresh int.
                    field.set(this, Integer.parseInt(optStringValue(json, key)));
                } else if (cls.equals(Date.class)) {
                    field.set(this, parseDate(optStringValue(json, key)));
                } else if (cls.equals(long.class) || cls.equals(Long.class)) {
                    field.set(this, Long.parseLong(optStringValue(json, key)));
                } else if (cls.equals(float.class) || cls.equals(Float.class)) {
                    field.set(this, Float.parseFloat(optStringValue(json, key)));
                } else if (cls.equals(double.class) || cls.equals(Double.class)) {
                    field.set(this, Double.parseDouble(optStringValue(json, key)));
                } else if (List.class.isAssignableFrom(cls)) {
                    // A plain string for a List field is split on IMAGE_DELIM, and the pieces are
                    // appended to the list already in the field.
                    if (value instanceof String) {
                        ((List) field.get(this)).addAll(StringUtils.splitByChar((String) value,
                                IMAGE_DELIM, true));
                    } else if (value != null) {
                        json.isNull(key);
                    }
                }
            } catch (final Exception ex) {
                // fields that fail to parse are skipped
            }
        }
        postInit();
    }

    protected final Date millisecondsToDate(final long millis) {
        // Zero or negative milliseconds map to null, and dateToMilliseconds maps null back to 0.
        return millis <= 0 ? null : new Date(millis);
    }

    /**
     * initFromJson done
     */
    public void postInit() {

    }

    public final void addInImageArrayList(final String image) {
    }

    public final void addInUptodateInfosArrayList(final String url) {
    }
}
