/*
 * A process-wide singleton keeps one loaded banner ad per ad id and renders it again on later
 * calls instead of loading again.
 */
package com.zensario.ahkh.eggad.gromore.banner;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.HashMap;
import java.util.Map;

/**
 * 列表用的穿山甲横幅：每个广告位只加载一次，之后复用已加载的横幅
 */
public final class CsjMediationBannerCache {

    private static final CsjMediationBannerCache INSTANCE = new CsjMediationBannerCache();

    private final Map<String, TTNativeExpressAd> mCache = new HashMap<>();

    public static CsjMediationBannerCache getInstance() {
        return INSTANCE;
    }

    public void createCsjFeed(Activity activity, String adId, ViewGroup container, CsjBannerAdListener listener) {
        TTNativeExpressAd cached = mCache.get(adId);
        if (cached != null) {
            CsjMediationBanner.show(activity, cached, container, listener);
            return;
        }
        // Only the first ad is kept; until a load for this id finishes, each call starts its own
        // load, and the last to finish owns the entry.
        CsjMediationBanner.load(activity, adId, container, listener, ads -> mCache.put(adId, ads.get(0)));
    }
}
