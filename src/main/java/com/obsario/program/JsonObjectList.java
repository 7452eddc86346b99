/*
 * Presents a JsonArray as a read-only List of JsonObjects for JsonArrayAdapter, reading size and
 * elements from the array on each call.
 */
package com.obsario.program;

import java.util.AbstractList;

class JsonObjectList extends AbstractList {
  final JsonArrayAdapter source;
  final JsonArray jsonArray;
  JsonObjectList(JsonArrayAdapter source,JsonArray jsonArray) {
    this.source = source;
    this.jsonArray = jsonArray;
  }
  public JsonObject getObject(int location) {
    return jsonArray.optJsonObject(location);
  }
  @Override
  public Object get(int location) {
    return getObject(location);
  }
  @Override
  public int size() {
    return jsonArray.length();
  }
  
}
