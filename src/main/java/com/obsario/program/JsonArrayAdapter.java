/*
 * List adapter base whose rows come from a JsonArray; the array is converted to a list of
 * JsonObject entries before it goes to the base adapter on construction and on reset.
 */
package com.obsario.program;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 基于JsonArray的适配器，类型为JsonObject
 * 
 */
public abstract class JsonArrayAdapter extends BaseListAdapter {

	public JsonArrayAdapter(Context context, JsonArray jsonResults) {
		super(context, toList(jsonResults));
	}
	
	//目前只支持JsonObject的遍历
	private static List toList(JsonArray jsonResults){
		List result;
		// Null or empty input gives an empty list, so the base adapter never receives null.
		if(jsonResults == null || jsonResults.length() == 0){
			result = new ArrayList();
		}else{
			result = new ArrayList();
			int size = jsonResults.length();
			for(int i=0; i<size; i++){
				// Entries that are not objects become null rows, because optJsonObject returns
				// null for them, so the row count equals the array length.
				JsonObject obj = jsonResults.optJsonObject(i);
				result.add(obj);
			}
		}
		return result;
	}
	
	/**
	 * 重置源，并且刷新
	 */
	public void resetData(JsonArray jsonResults){
	    super.resetData(toList(jsonResults));
	}

	public void appendData(JsonArray jsonResults){
		// A null or empty array is ignored on append, which leaves the data unchanged.
		if(jsonResults != null && jsonResults.length() != 0){
			JsonObjectList jsonResultsList = new JsonObjectList(this, jsonResults);
			super.appendData(jsonResultsList);
		}
	}
}
