/*
 * Thin wrapper over ZyAdSdk's static calls for five ad types: banner, feed, reward, splash and
 * insert. Each type has a configure, a load and a show method that pass the matching ZyAdSdk type
 * constant. The manager holds no fields, so all state lives in the SDK, keyed by that constant. A
 * caller must therefore run setAdConfig, then load, then Show for the same type.
 */
package com.zensario.ahkh.manager;

import android.app.Activity;
import android.view.ViewGroup;

import com.zytip.infomercial.zy.ZyAdSdk;
import com.zytip.infomercial.zy.adlistener.ZyGetAdListener;
import com.zytip.infomercial.zy.adlistener.ZyLoadAdListener;

/**
 * 住友量广告：配置 -> 加载 -> 展示。每一步可用新的实例，广告位状态由 SDK 保存
 */
public class LoadZyAdManager {

    public void setAdConfigBanner(Activity activity, String adId, ZyLoadAdListener listener) {
        // The non-reward types pass an empty string in the argument where the reward config passes
        // its key.
        ZyAdSdk.setAdConfig(ZyAdSdk.BANNER, activity, adId, "", listener);
    }

    public void setAdConfigFeed(Activity activity, String adId, ZyLoadAdListener listener) {
        ZyAdSdk.setAdConfig(ZyAdSdk.FEED, activity, adId, "", listener);
    }

    /**
     * 信息流的第二种配置入口，与 setAdConfigFeed 共用信息流广告位
     */
    public void setAdConfigFeed2(Activity activity, String adId, ZyLoadAdListener listener) {
        // Delegates unchanged, so both feed config methods configure the same FEED type in the
        // SDK.
        setAdConfigFeed(activity, adId, listener);
    }

    public void setAdConfigReward(Activity activity, String adId, String userId, String key, ZyLoadAdListener listener) {
        // The key goes to the SDK together with the slot id.
        ZyAdSdk.setAdConfig(ZyAdSdk.REWARD, activity, adId, key, listener);
    }

    public void setAdConfigSplash(Activity activity, String adId, ZyLoadAdListener listener) {
        ZyAdSdk.setAdConfig(ZyAdSdk.SPLASH, activity, adId, "", listener);
    }

    public void setAdConfigInsert(Activity activity, String adId, ZyLoadAdListener listener) {
        ZyAdSdk.setAdConfig(ZyAdSdk.INSERT, activity, adId, "", listener);
    }

    public void loadBanner(Activity activity, ZyLoadAdListener listener) {
        ZyAdSdk.loadAd(ZyAdSdk.BANNER, activity, listener);
    }

    public void loadFeed(Activity activity, ZyLoadAdListener listener) {
        ZyAdSdk.loadAd(ZyAdSdk.FEED, activity, listener);
    }

    public void loadReward(Activity activity, ZyLoadAdListener listener) {
        ZyAdSdk.loadAd(ZyAdSdk.REWARD, activity, listener);
    }

    public void loadSplash(Activity activity, ZyLoadAdListener listener) {
        ZyAdSdk.loadAd(ZyAdSdk.SPLASH, activity, listener);
    }

    public void loadInsert(Activity activity, ZyLoadAdListener listener) {
        ZyAdSdk.loadAd(ZyAdSdk.INSERT, activity, listener);
    }

    public void ShowBanner(ViewGroup container, ZyGetAdListener listener) {
        // Passes null for the activity and supplies only the container to render into.
        ZyAdSdk.showAd(ZyAdSdk.BANNER, null, container, listener);
    }

    public void ShowFeed(Activity activity, ViewGroup container, ZyGetAdListener listener) {
        ZyAdSdk.showAd(ZyAdSdk.FEED, activity, container, listener);
    }

    public void ShowReward(Activity activity, String userId, String extra, ZyGetAdListener listener) {
        // Passes a null container, so the activity is the only host given to the SDK.
        ZyAdSdk.showAd(ZyAdSdk.REWARD, activity, null, listener);
    }

    public void ShowSplash(Activity activity, ViewGroup container, ZyGetAdListener listener) {
        ZyAdSdk.showAd(ZyAdSdk.SPLASH, activity, container, listener);
    }

    public void ShowInsert(Activity activity, ZyGetAdListener listener) {
        // Like the reward ad, the insert ad is shown with a null container.
        ZyAdSdk.showAd(ZyAdSdk.INSERT, activity, null, listener);
    }
}
