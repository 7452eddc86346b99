/*
 * Parses each non-empty "key:value" piece into the shared map, so "a:1" stores a mapped to 1, and
 * returns SKIP for every piece.
 */
package com.obsario.program;

import java.util.List;
import java.util.Map;

final class KeyValueCollector extends SplitCallback {

final Map map;

  KeyValueCollector(Map map) {
    this.map = map;
  }

  @Override public Object map(String raw, int index, List totalList) {
    if (StringUtils.isNotEmpty(raw)) {
      String[] split = StringUtils.split(raw, ":");
      map.put(split[0], split[1]);
    }
    return SKIP;
  }
}
