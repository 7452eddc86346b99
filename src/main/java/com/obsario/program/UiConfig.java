/*
 * Parses a JSON configuration into a UiConfig. The uiconfigure object supplies URLs, a background
 * picture and two ad slots, while the optional banner and marquee objects supply carousel and
 * scrolling-text entries. parse wraps parseOrThrow and turns any exception into a default instance
 * whose fields are unset, so callers check isValid, which only requires a non-empty config URL.
 */
package com.obsario.program;

import android.graphics.Color;

public class UiConfig
{
    public static UiConfig parse(String content)
    {
        try
        {
            return parseOrThrow(content);
        }
        catch (Exception exception)
        {

        }
        // Reached on any failure, including malformed JSON.
        return new UiConfig();
    }

    private static UiConfig parseOrThrow(String content)
        throws MessageException
    {
        JsonObject jsonobject1 = new JsonObject(content);
        UiConfig uiconfig = new UiConfig();
        // uiconfigure is dereferenced without a null check, unlike banner and marquee. If it is
        // absent and optJsonObject returns null, the resulting exception sends parse to its
        // default instance.
        JsonObject jsonobject2 = jsonobject1.optJsonObject("uiconfigure");
        uiconfig.configUrl = jsonobject2.optString("stConf");
        uiconfig.appRootUrl = jsonobject2.optString("appRootUrl");
        uiconfig.backgroundPic = jsonobject2.optString("bgPic");
        // Ad strings are pipe-separated as type|url|label, so "3|a|b" gives type 3, url "a" and
        // label "b". Indexes 0 to 2 are read, so the helper must return at least three entries.
        String[] types = StringUtils.splitIntoThreeByString(jsonobject2.optString("inAd"), "|");
        uiconfig.inAd.type = NumberParser.parseInt(types[0]);
        uiconfig.inAd.url = types[1];
        uiconfig.inAd.label = types[2];
        types = StringUtils.splitIntoThreeByString(jsonobject2.optString("outAd"), "|");
        uiconfig.outAd.type = NumberParser.parseInt(types[0]);
        uiconfig.outAd.url = types[1];
        uiconfig.outAd.label = types[2];

        JsonObject jsonobject3 = jsonobject1.optJsonObject("banner");
        // The banner and marquee sections are optional; when either is missing, the pre-built
        // empty object stays in place.
        if(jsonobject3 != null)
        {
            Banner banner = uiconfig.banner;
            banner.interval = jsonobject3.optInt("interval");
            banner.background = parseColor(jsonobject3.optString("background"));
            banner.transition = jsonobject3.optInt("transition");
            banner.ratio = (float)jsonobject3.optDouble("ratio");
            JsonArray jsonarray = jsonobject3.optJsonArray("banners");
            if(jsonarray != null)
            {
                int length = jsonarray.length();
                for (int i = 0; i < length; i++)
                {
                    JsonObject jsonobject4 = jsonarray.optJsonObject(i);
                    BannerItem banneritem = new BannerItem();
                    banneritem.imageUrl = jsonobject4.optString("src");
                    banneritem.linkUrl = jsonobject4.optString("href");
                    // Items are appended, so the list keeps the array's order.
                    banner.items.add(banneritem);
                }

            }
        }

        jsonobject3 = jsonobject1.optJsonObject("marquee");
        if(jsonobject3 != null)
        {
            Marquee marquee = uiconfig.marquee;
            marquee.direction = jsonobject3.optString("direction");
            JsonArray jsonarray2 = jsonobject3.optJsonArray("marquees");
            if(jsonarray2 != null)
            {
                int len = jsonarray2.length();
                for (int j = 0; j < len; j++)
                {
                    JsonObject jsonobject5 = jsonarray2.optJsonObject(j);
                    MarqueeItem marqueeitem = new MarqueeItem();
                    marqueeitem.color = parseColor(jsonobject5.optString("color"));
                    marqueeitem.background = parseColor(jsonobject5.optString("background"));
                    marqueeitem.href = jsonobject5.optString("href");
                    marqueeitem.text = jsonobject5.optString("text");
                    marquee.marquees.add(marqueeitem);
                }

            }
        }
        return uiconfig;
    }

    /**
     * Returns 0, a fully transparent ARGB value, for blank or unparsable input. Otherwise
     * Color.parseColor reads forms such as #RRGGBB, so #FF0000 becomes 0xFFFF0000.
     */
    private static int parseColor(String content)
    {
        String color = StringUtils.trimOrEmpty(content);
        if(color.length() == 0)
        {
            return 0;
        }
        try
        {
            return Color.parseColor(color);
        }
        catch (Exception exception)
        {
        }
        return 0;
    }

    public boolean isValid()
    {
        return StringUtils.isNotEmpty(configUrl);
    }

    public AdSlot inAd;
    public AdSlot outAd;
    public Banner banner;
    public Marquee marquee;

    public String appRootUrl;
    public String backgroundPic;
    public String configUrl;

    /**
     * The sub-objects are created here so that parseOrThrow can write into them directly and a
     * failed parse still yields non-null parts.
     */
    public UiConfig()
    {
        inAd = new AdSlot();
        outAd = new AdSlot();
        banner = new Banner();
        marquee = new Marquee();
    }
}
