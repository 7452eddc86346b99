/*
 * Handles a tap on a displayed ad image. It opens the ad's URL, either through an ACTION_VIEW
 * intent or inside UrlDetailActivity, then reports a click and the impressions, and sends a GET
 * request to each click-tracking URL. The helper reached through owner.owner.owner supplies the
 * context used to start activities, the activity used for requests, and both report calls.
 */
package com.tornevel.eagle.advert;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.tornevel.eagle.activity.other.UrlDetailActivity;
import com.tornevel.eagle.model.AdvBean;
import com.tornevel.eagle.net.DefaultResponseCallback;
import com.tornevel.eagle.net.HttpUtil;
import com.tornevel.eagle.util.LogUtils;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Built by AdvertImageCallback only after the ad image has loaded, so every field comes from one
 * ad response.
 */
class AdvertClickListener implements View.OnClickListener {
    final AdvertImageCallback owner;
    private final AdvBean bean;
    private final String url;
    private final String title;
    private final JSONArray trackUrls;

    AdvertClickListener(AdvertImageCallback owner, AdvBean bean, String url, String title, JSONArray trackUrls) {
        this.owner = owner;
        this.bean = bean;
        this.url = url;
        this.title = title;
        this.trackUrls = trackUrls;

    }

    @Override
    public void onClick(View v) {

        // Only a browseType of exactly "out" leaves the app; any other value, including null,
        // opens the in-app page.
        if ("out".equals(bean.browseType)) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            owner.owner.owner.context.startActivity(intent);

        } else {
            Intent intent = new Intent(owner.owner.owner.context, UrlDetailActivity.class);
            intent.putExtra("url", url);
            // Title fallback order: the response's title, then bean.html5Title, then a single
            // space. For example, an empty title with html5Title "Sale" gives "Sale".
            if (!TextUtils.isEmpty(title)) {
                intent.putExtra("title", title);
            } else if (!TextUtils.isEmpty(bean.html5Title)) {
                intent.putExtra("title", bean.html5Title);
            } else {
                intent.putExtra("title", " ");
            }
            owner.owner.owner.context.startActivity(intent);
        }

        // Code "1" marks a click, while AdvertImageCallback sends "0" when the image loads;
        // impressions are reported again on every tap.
        owner.owner.owner.reportAdClick("1");
        owner.owner.owner.reportImpressions();
        // trackUrls is null when the response had no such array, so the count stays 0 and no
        // tracking request is sent.
        int thclkurlArrayLength = 0;

        if (trackUrls != null) {
            thclkurlArrayLength = trackUrls.length();
        }

        if (thclkurlArrayLength >= 1) {
            for (int i = 0; i < thclkurlArrayLength; i++) {
                try {

                    // This check only gates logging; the request below is still sent for every
                    // string entry.
                    if (!trackUrls.isNull(i)
                            && !TextUtils.isEmpty(trackUrls.getString(i))) {
                        LogUtils.logError("thclkurl", "thclkurlArray = "
                                + trackUrls.getString(i));

                    }

                    // Entries that are not strings (numbers, objects, JSON null) are skipped, and
                    // a JSONException on one index is caught so the later URLs are still
                    // requested.
                    Object trackUrl = trackUrls.get(i);
                    if (trackUrl instanceof String) {
                        HttpUtil.getRequest(owner.owner.owner.activity, (String) trackUrl,
                                new DefaultResponseCallback(), new HashMap<String, String>());
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
