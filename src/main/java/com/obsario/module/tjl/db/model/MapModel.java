/*
 * Holds a string-keyed map of loosely typed values whose keys are lowercased on every put and
 * lookup, so access ignores case. Entries come from a Map, a JSON object or a Parcel, and the
 * first two letters of a key pick the value type: "st" string, "nm" int, "dt" date, anything else
 * string. writeToParcel packs the map into a Bundle by that prefix rule and the Parcel constructor
 * reads it back the same way.
 */
package com.obsario.module.tjl.db.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.obsario.program.NumberParser;
import com.obsario.program.JsonArray;
import com.obsario.program.JsonObject;
import com.obsario.program.MapModelCreator;
import com.obsario.program.StringUtils;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MapModel extends BaseModel implements Parcelable {

	public final static Parcelable.Creator CREATOR = new MapModelCreator();

	/**
	 * Writes through key() store lowercase keys; the Parcel constructor stores bundle keys as
	 * read, which writeToParcel has already lowercased.
	 */
	private HashMap mMap = new HashMap();
	
	public MapModel() {
		
	}
	
	@SuppressWarnings("unchecked")
	public MapModel(Map map) {
		for (Map.Entry<Object, Object> e : ((Map<Object, Object>) map)
				.entrySet()) {
			mMap.put(key((String)e.getKey()), e.getValue());
		}
	}
	
	public MapModel(Parcel parcel) {
		Bundle bundle = parcel.readBundle();
		Set<String> keys = bundle.keySet();
		for (String key : keys) {
			if (key.startsWith("st")) { // str
				mMap.put(key, bundle.getString(key));
			} else if (key.startsWith("nm")) { // num
				// Example: put("nmCount", 5) is stored as "nmcount", written with putInt and read
				// back here as an Integer.
				mMap.put(key, bundle.getInt(key));
			} else if (key.startsWith("dt")) { // datetime
				mMap.put(key, millisecondsToDate(bundle.getLong(key)));
			} else { // default
				mMap.put(key, bundle.getString(key));
			}
		}
	}
	
	public static MapModel fromJson(JsonObject json) {
		if (json == null) {
			return null;
		} else {
			MapModel mm = new MapModel();
			mm.initFromJson(json);
			return mm;
		}
	}

	public static List fromJson(JsonArray json) {
		List list = new ArrayList();
		if (json != null) {
			for (int i = 0; i < json.length(); i++) {
				// If optJsonObject gives null, fromJson returns null and that element is skipped,
				// so the list can be shorter than the array.
				MapModel mm = MapModel.fromJson(json.optJsonObject(i));
				if (mm != null) {
					list.add(mm);
				}
			}
		}
		return list;
	}
	
	private String key(String key) {
		return key==null ? null : key.toLowerCase();
	}
	
	public Date dateValue(String key) {
		// A missing key gives null; a key holding a non-Date value makes this cast throw
		// ClassCastException.
		return (Date) mMap.get(key(key));
	}

	@Override
	public int describeContents() {
		return 0;
	}
	
	public String formateDate(String key, DateFormat df) {
		return StringUtils.formatDate(df, dateValue(key));
	}

	@Override
	protected void initFromJson(JsonObject json) {
		if (json == null) {
			// An absent object still runs postInit, so the model finishes initialising empty.
			postInit();
			return;
		}
		String key;
		Iterator keys = json.keys();
		while (keys.hasNext()) {
			key = (String) keys.next();
			// If converting one key throws, only that key is dropped and the loop moves on to the
			// next.
			try {
				// The prefix test uses the lowercased key, as put stores it.
				if (key(key).startsWith("st")) { // str
					put(key, optStringValue(json, key));
				} else if (key(key).startsWith("nm")) { // num
					put(key, NumberParser.parseInt(optStringValue(json, key)));
				} else if (key(key).startsWith("dt")) { // datetime
					put(key, parseDate(optStringValue(json, key)));
				} else { // default
					put(key, optStringValue(json, key));
				}
			} catch (Exception e) {
			}
		}
		postInit();
	}
	
	public int intValue(String key) {
		return intValue(key, 0);
	}

	public int intValue(String key, int defVal) {
		// Parses the string form from value(), so a stored Integer and a numeric string are both
		// read; defVal is handed to NumberParser as the fallback.
		return NumberParser.parseInt(value(key), defVal);
	}

	public void put(String key, Object value) {
		mMap.put(key(key), value);
	}

	public void putDate(String key, String value) {
		mMap.put(key(key), parseDate(value));
	}
	
	public Object raw(String key) {
		return mMap.get(key(key));
	}

	public String value(String key) {
		return StringUtils.toStringOrEmpty(mMap.get(key(key)));
	}

	@SuppressWarnings("unchecked")
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		Bundle bundle = new Bundle();
		Set<Map.Entry<String, Object>> entries = mMap.entrySet();
		String key;
		for (Map.Entry<String, Object> entry : entries) {
			key = entry.getKey();
			// Each value is cast to its prefix's type, so an "nm" key must hold an Integer and a
			// "dt" key a Date, or writing throws ClassCastException.
			if (key.startsWith("st")) { // str
				bundle.putString(key, (String) entry.getValue());
			} else if (key.startsWith("nm")) { // num
				bundle.putInt(key, (Integer) entry.getValue());
			} else if (key.startsWith("dt")) { // datetime
				bundle.putLong(key,
						dateToMilliseconds((Date) entry.getValue()));
			} else { // default
				bundle.putString(key, (String) entry.getValue());
			}
		}
		parcel.writeBundle(bundle);
	}

}
