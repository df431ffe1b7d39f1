/*
 * A process-wide singleton holds one loaded feed ad per ad id and renders it into a new container
 * on later calls instead of loading again.
 */
package com.zensario.ahkh.eggad.gromore.feed;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTFeedAd;

import java.util.HashMap;
import java.util.Map;

/**
 * 列表用的穿山甲信息流：每个广告位只加载一次，之后复用已加载的广告
 */
public final class CsjMediationFeedCache {

    private static final CsjMediationFeedCache INSTANCE = new CsjMediationFeedCache();

    private final Map<String, TTFeedAd> mCache = new HashMap<>();

    public static CsjMediationFeedCache getInstance() {
        return INSTANCE;
    }

    public void createCsjFeed(Activity activity, String adId, ViewGroup container, CsjFeedAdListener listener) {
        TTFeedAd cached = mCache.get(adId);
        if (cached != null) {
            CsjMediationFeed.show(cached, container, listener);
            return;
        }
        // Only the first ad is stored; calls made before a load finishes each start their own
        // load, and the last to finish owns the entry.
        CsjMediationFeed.load(activity, adId, container, listener, ads -> mCache.put(adId, ads.get(0)));
    }
}
