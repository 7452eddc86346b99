/*
 * Gson type token for a list of provinces, used when RegionLoader parses the bundled asset.
 */
package com.tornevel.eagle.util;

import com.tornevel.eagle.model.ProvinceBean;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class AssetProvinceToken extends TypeToken<ArrayList<ProvinceBean>> {
    final RegionLoader loader;

    AssetProvinceToken(RegionLoader loader) {
        this.loader = loader;
    }
}
