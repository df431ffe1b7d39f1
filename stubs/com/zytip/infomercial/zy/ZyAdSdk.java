/*
 * Stand-in for the Zy ad network's SDK (com.zytip.infomercial.zy): an ad service that is not
 * rebuilt. It keeps each configured and each loaded slot by type, SDK-wide, so configuring,
 * loading and showing may each go through another caller. Showing puts a placeholder in the
 * container, reports the show, a reward's verify with the configured key, then the close of a
 * full-screen type.
 */
package com.zytip.infomercial.zy;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.zytip.infomercial.zy.adlistener.ZyGetAdListener;
import com.zytip.infomercial.zy.adlistener.ZyLoadAdListener;
import com.zytip.infomercial.zy.adlistener.ZyRewardBean;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import adsim.AdSim;

public final class ZyAdSdk {

    public static final String BANNER = "banner";
    public static final String FEED = "feed";
    public static final String REWARD = "reward";
    public static final String SPLASH = "splash";
    public static final String INSERT = "insert";

    private static final Map<String, String[]> CONFIGS = new ConcurrentHashMap<>();
    private static final Set<String> LOADED = ConcurrentHashMap.newKeySet();

    public static void setAdConfig(String type, Activity activity, String adId, String key, ZyLoadAdListener listener) {
        if (!AdSim.fills(adId)) {
            AdSim.post(() -> listener.callLoadFail(AdSim.NO_FILL_CODE, AdSim.NO_FILL_MESSAGE));
            return;
        }
        CONFIGS.put(type, new String[]{adId, key});
        LOADED.remove(type);
        AdSim.post(listener::callLoadSuccess);
    }

    public static void loadAd(String type, Activity activity, ZyLoadAdListener listener) {
        if (!CONFIGS.containsKey(type)) {
            AdSim.post(() -> listener.callLoadFail(4002, type + " slot not configured"));
            return;
        }
        LOADED.add(type);
        AdSim.post(listener::callLoadSuccess);
    }

    public static void showAd(String type, Activity activity, ViewGroup container, ZyGetAdListener listener) {
        String[] config = CONFIGS.get(type);
        if (!LOADED.remove(type)) {
            AdSim.post(() -> listener.callShowFail(4003, type + " slot not loaded"));
            return;
        }
        boolean fullScreen = REWARD.equals(type) || SPLASH.equals(type) || INSERT.equals(type);
        View adView = container == null ? null : AdSim.adView(container.getContext(), config[0]);
        AdSim.post(AdSim.showIn(container, adView, () -> listener.callAdShow(100)));
        if (REWARD.equals(type)) {
            AdSim.post(() -> listener.callRewardVerify(new ZyRewardBean(config[1])));
        }
        if (fullScreen) {
            AdSim.post(AdSim.removeFrom(container, adView, listener::callAdClose));
        }
    }
}
