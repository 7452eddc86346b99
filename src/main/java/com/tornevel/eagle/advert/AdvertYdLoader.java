/*
 * Handles the ad request's response. It reads one ad object out of the JSON and stores its
 * impression-tracking array on the helper. If an image URL is present, it starts loading the image
 * into the target view with an AdvertImageCallback that carries the click URL, the title and the
 * click-tracking URLs. The raw response is logged whether or not parsing succeeds.
 */
package com.tornevel.eagle.advert;

import android.text.TextUtils;
import android.widget.ImageView;

import com.tornevel.eagle.model.AdvBean;
import com.tornevel.eagle.net.DefaultResponseCallback;
import com.tornevel.eagle.util.LogUtils;
import com.lidroid.xutils.BitmapUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class AdvertYdLoader extends DefaultResponseCallback {

    final AdHelper owner;
    private final ImageView imageView;
    private final AdvBean bean;

    AdvertYdLoader(AdHelper owner, ImageView imageView, AdvBean bean) {
        this.owner = owner;
        this.imageView = imageView;
        this.bean = bean;
    }

    @Override
    public void onStart() {
       
        LogUtils.logError("yd JSON", "start reques yd");
    }

    @Override
    public void onSuccess(String data) {
       
        try {
            JSONObject jm1 = new JSONObject(data);

            // getJSONObject throws when this key is missing, jumping straight to the catch; the
            // opt reads below return "" or null for missing fields instead.
            JSONObject ydAdJson= jm1.getJSONObject("E82BA36FB85D7843");
            String imgurl = ydAdJson.optString("imgurl");

            String clickurl = ydAdJson.optString("clickurl");

            // The key is spelled with a trailing space; when it is absent optString gives "", and
            // the click listener then falls back to html5Title.
            String displaytitle = ydAdJson.optString("displaytitle ");

            // Stored on the helper before the image loads, and null when the response has no such
            // array.
            owner.urs = ydAdJson.optJSONArray("imgtracking");

            JSONArray thclkurlArray = ydAdJson.optJSONArray("thclkurl");

            // An empty imgurl means no image, no click handling and no "0" report.
            if (!TextUtils.isEmpty(imgurl)) {
                // The same BitmapUtils instance goes into the callback, so its failure retry
                // reuses this loader.
                BitmapUtils xUtils = new BitmapUtils(owner.context);
                xUtils.display(imageView, imgurl, new AdvertImageCallback(this, imageView, xUtils, bean,
                        clickurl, displaytitle, thclkurlArray));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        LogUtils.logError("yd JSON", data);
    }

}
